/*
 * Carries the campaign parameters given to the constructor; the field has no getter or setter in
 * this class, so it cannot change after construction.
 */
package com.meldalio.oneapp.billing.api.request;

import com.meldalio.oneapp.banner.data.entity.CampaignParameters;

public class UnpaidBillSummaryRequest {

    public UnpaidBillSummaryRequest(CampaignParameters params) {
        this.campaignParameters = params;
    }

    private CampaignParameters campaignParameters;
}
