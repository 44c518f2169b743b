package com.meldalio.oneapp.cms.data.entity.modules.marketing;

import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettings;

/**
 * The marketing module of the CMS configuration ("moduleMap" / "marketing"): banners and campaigns
 * show only when the CMS turns it on.
 */
public class MarketingSettings implements IMarketingCmsSettings {

    protected boolean enable;

    @Override
    public boolean isEnabled() {
        return enable;
    }
}
