/*
 * RxJava mapping step that treats each item as a package id String and returns the result of
 * fetchBenefitCampaign on the captured manager.
 */
package app.core;

import io.reactivex.functions.Function;

final class CampaignNameMapper implements Function {
    private final CampaignBannerManager campaignBannerManager;

    public CampaignNameMapper(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final Object apply(Object packageId) {
        return campaignBannerManager.fetchBenefitCampaign((String)packageId);
    }
}
