/*
 * A raw Consumer that forwards each item it gets to the campaign banner manager as FMC banners.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.bannerinterface.CampaignData;

/**
 * Passes each CampaignData to the manager as FMC banners.
 */
final class FmcBannerConsumer implements Consumer {
    private final CampaignBannerManager campaignBannerManager;

    public FmcBannerConsumer(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void accept(Object fmcData) {
        // An item that is not a CampaignData makes the cast throw ClassCastException.
        campaignBannerManager.addFmcBanners((CampaignData) fmcData);
    }
}
