/*
 * Returns the menu module's settings from the module map of the manager's current config each time
 * it is asked.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.menuinterface.cms.IMenuSettings;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;

import app.core.NetworkSettings;

public class MenuSettingsProvider implements IMenuSettingsProvider {

    /**
     * Protected and not final, unlike the sibling providers, so subclasses can read or reassign
     * it.
     */
    protected NetworkSettings mCmsDataManager;

    public MenuSettingsProvider(NetworkSettings cmsDataManager) {
        mCmsDataManager = cmsDataManager;
    }

    @Override
    public IMenuSettings getMenuSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getMenu();
    }
}
