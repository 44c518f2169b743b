package com.meldalio.oneapp.cms.data.entity.modules.gdc;

import com.meldalio.oneapp.core.data.cms.ICampaignSettings;

/** The campaign block of the CMS configuration's GDC settings ("gdcSettings" / "campaign"). */
public class CampaignSettings implements ICampaignSettings {

    protected CampaignSource overviewCampaignSource;

    @Override
    public CampaignSource getOverviewCampaignSource() {
        return overviewCampaignSource;
    }
}
