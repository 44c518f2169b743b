/*
 * Returns the settings module's configuration from the module map of the manager's current config
 * on every call, with no caching and no null guard.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettings;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;

import app.core.NetworkSettings;

public class SettingCmsSettingsProvider implements ISettingCmsSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public SettingCmsSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public ISettingCmsSettings getSettingSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getSetting();
    }
}
