/*
 * Request body that wraps one set of campaign parameters.
 */
package com.meldalio.oneapp.service.api.request;

import com.meldalio.oneapp.banner.data.entity.CampaignParameters;

public class ProfileRequest {
    /**
     * The field is private and has no getter, so it can only be read by reflection.
     */
    private CampaignParameters campaignParameters;

    public ProfileRequest(CampaignParameters campaignParameters) {
        this.campaignParameters = campaignParameters;
    }
}
