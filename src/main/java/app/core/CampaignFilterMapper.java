/*
 * RxJava mapping step that calls CampaignBannerManager.requestCampaigns for every upstream item,
 * using the manager, refresh flag and JSON package fixed at construction, so each emission
 * triggers the same request.
 */
package app.core;

import com.google.gson.JsonElement;
import io.reactivex.functions.Function;

final class CampaignFilterMapper implements Function {
    /**
     * Passed on unchanged as the refresh argument of every request.
     */
    private final boolean refresh;
    private final CampaignBannerManager campaignBannerManager;
    private final JsonElement campaign;

    public CampaignFilterMapper(CampaignBannerManager campaignBannerManager1, boolean flag, JsonElement couponBenefitPackage) {
        campaignBannerManager = campaignBannerManager1;
        refresh = flag;
        campaign = couponBenefitPackage;
    }

    @Override
    public final Object apply(Object campaignIndex) {
        // The incoming value is ignored; the stored package is used instead.
        return CampaignBannerManager.requestCampaigns(campaignBannerManager, refresh, campaign);
    }
}
