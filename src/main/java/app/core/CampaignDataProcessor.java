package app.core;

import com.meldalio.oneapp.bannerinterface.CampaignData;

import io.reactivex.functions.Consumer;

/** Hands fetched campaign data to the manager, which registers and distributes it. */
final class CampaignDataProcessor implements Consumer<CampaignData> {
    private final CampaignBannerManager manager;

    CampaignDataProcessor(CampaignBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(CampaignData campaignData) {
        CampaignBannerManager.processCampaignData(manager, campaignData);
    }
}
