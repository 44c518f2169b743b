package app.core;

import com.google.gson.JsonElement;
import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.data.cms.ICampaignSettings;

/**
 * Tests each package against the source fixed at construction. A value that is not a
 * JsonElement fails the cast.
 */
final class CampaignSourceFilterMapper implements Function {
    private final CampaignBannerManager campaignBannerManager;
    private final ICampaignSettings.CampaignSource campaignSource;

    public CampaignSourceFilterMapper(CampaignBannerManager campaignBannerManager1, ICampaignSettings.CampaignSource source) {
        campaignBannerManager = campaignBannerManager1;
        campaignSource = source;
    }

    @Override
    public final Object apply(Object couponBenefitPackage) {
        return CampaignBannerManager.addUserId(campaignSource, (JsonElement)couponBenefitPackage);
    }
}
