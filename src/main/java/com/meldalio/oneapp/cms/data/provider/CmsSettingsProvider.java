/*
 * Hands out the CMS module's settings by reading the module map of the manager's current config on
 * every call, with no caching.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;

import app.core.NetworkSettings;

public class CmsSettingsProvider implements ICmsSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public CmsSettingsProvider(NetworkSettings cmsDataManager) {
        mCmsDataManager = cmsDataManager;
    }

    @Override
    public ICmsSettings getCmsSettings() {
        // No null guard: a null module map throws NullPointerException.
        return mCmsDataManager.getCmsConfig().getModuleMap().getCms();
    }
}
