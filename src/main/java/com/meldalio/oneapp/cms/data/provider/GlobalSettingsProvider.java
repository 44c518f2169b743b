/*
 * Reads global settings from the CMS config, obtaining the NetworkSettings instance through a
 * Dagger Lazy so it is only resolved on the first getGlobalSettings call.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import dagger.Lazy;

import app.core.NetworkSettings;

public class GlobalSettingsProvider implements IGlobalSettingsProvider {

    private final Lazy<NetworkSettings> mCmsDataManager;

    public GlobalSettingsProvider(Lazy<NetworkSettings> cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public IGlobalSettings getGlobalSettings() {
        return mCmsDataManager.get().getCmsConfig().getGlobalSettings();
    }
}
