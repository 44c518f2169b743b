/*
 * Returns the marketing module's settings from the module map of the current CMS config, querying
 * the manager afresh on each call; the method is named provide rather than get because its
 * interface declares it that way.
 */
package com.meldalio.oneapp.cms.data.provider;

import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettings;
import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettingsProvider;

import app.core.NetworkSettings;

/** CmsSettingsProvider class to provide Marketing CmsSettings */
public class MarketingCmsSettingsProvider implements IMarketingCmsSettingsProvider {

    private final NetworkSettings mCmsDataManager;

    public MarketingCmsSettingsProvider(NetworkSettings cmsDataManager) {
        this.mCmsDataManager = cmsDataManager;
    }

    @Override
    public IMarketingCmsSettings provideMarketingCmsSettings() {
        return mCmsDataManager.getCmsConfig().getModuleMap().getMarketing();
    }
}
