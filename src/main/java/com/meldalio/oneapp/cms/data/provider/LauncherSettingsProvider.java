/*
 * Returns the launcher module's settings by reading the module map of the manager's current config
 * on each call; unlike the GDC readers it has no null guard.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.launcherinterface.cms.ILauncherSettingsProvider;
import com.meldalio.oneapp.launcherinterface.cms.settings.ILauncherSettings;

import app.core.NetworkSettings;

public class LauncherSettingsProvider implements ILauncherSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public LauncherSettingsProvider(NetworkSettings cmsDataManager) {
        mCmsDataManager = cmsDataManager;
    }

    @Override
    public ILauncherSettings getLauncherSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getLauncher();
    }
}
