/*
 * Returns the loyalty module's settings straight from the module map of the manager's current
 * config, without caching or null checks.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider;

import app.core.NetworkSettings;

/** LoyaltySettingsProvider class to provide loyalty CmsSettings */
public class LoyaltySettingsProvider implements ILoyaltyCmsSettingsProvider {
    /**
     * The only state the provider holds; every call goes through it.
     */
    private final NetworkSettings mCmsDataManager;

    public LoyaltySettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public ILoyaltyCmsSettings getLoyaltyCmsSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getLoyalty();
    }
}
