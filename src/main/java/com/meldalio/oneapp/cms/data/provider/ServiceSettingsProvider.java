/*
 * Returns the service module's settings by reading the module map of the manager's current config
 * on every call; a null module map would throw.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import app.core.NetworkSettings;

public class ServiceSettingsProvider implements IServiceCmsSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public ServiceSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public IServiceCmsSettings getServiceSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getService();
    }
}
