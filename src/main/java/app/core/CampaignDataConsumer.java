/*
 * RxJava Consumer that passes each CampaignData it receives, together with the manager captured at
 * construction, to CampaignBannerManager.publishBannerAvailability; it holds no state beyond that
 * reference.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.bannerinterface.CampaignData;

final class CampaignDataConsumer implements Consumer {
    private final CampaignBannerManager campaignBannerManager;

    public CampaignDataConsumer(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void accept(Object campaignData) {
        CampaignBannerManager.publishBannerAvailability(campaignBannerManager, (CampaignData)campaignData);
    }
}
