package com.meldalio.oneapp.core.data.cms;

/**
 * The campaign settings of the CMS: where the overview's campaigns come from.
 */
public interface ICampaignSettings {

    enum CampaignSource { BFF, DPS, BOTH }

    CampaignSource getOverviewCampaignSource();
}
