package com.meldalio.oneapp.billing.api.request;

import o.CampaignParameters;

/**
 * Only carries the campaign parameters; there is no getter for them.
 */
public class UnpaidBillSummaryRequest {

    public UnpaidBillSummaryRequest(CampaignParameters params) {
        this.campaignParameters = params;
    }

    private CampaignParameters campaignParameters;
}
