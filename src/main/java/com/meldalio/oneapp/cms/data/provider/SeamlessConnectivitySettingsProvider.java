/*
 * Supplies the seamless connectivity settings by reading the CMS config held by the given
 * NetworkSettings, then its module map, then that map's settings entry, on every call with nothing
 * cached.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

import app.core.NetworkSettings;
import app.core.ProvidesSeamlessConnectivitySettings;

public class SeamlessConnectivitySettingsProvider implements ProvidesSeamlessConnectivitySettings {

    private final NetworkSettings mCmsDataManager;

    public SeamlessConnectivitySettingsProvider(NetworkSettings cmsDataManager) {
        mCmsDataManager = cmsDataManager;
    }

    @Override
    public ISeamlessConnectivitySettings provideSeamlessConnectivitySettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getSeamlessConnectivitySettings();
    }
}
