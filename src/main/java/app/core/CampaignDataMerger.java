package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

import io.reactivex.functions.BiFunction;

/** Merges the campaigns of the two campaign sources (the BFF's into the DPS's). */
final class CampaignDataMerger implements BiFunction<CampaignData, CampaignData, CampaignData> {
    static final CampaignDataMerger INSTANCE = new CampaignDataMerger();

    @Override
    public CampaignData apply(CampaignData bffData, CampaignData dpsData) {
        return CampaignBannerManager.mergeCampaignData(bffData, dpsData);
    }
}
