package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.bannerinterface.CampaignData;

/**
 * Passes each CampaignData to the manager as FMC banners.
 */
final class CampaignDataConsumer2 implements Consumer {
    private final CampaignBannerManager campaignBannerManager;

    public CampaignDataConsumer2(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void accept(Object fmcData) {
        campaignBannerManager.addFmcBanners((CampaignData) fmcData);
    }
}
