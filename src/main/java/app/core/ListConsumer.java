/*
 * RxJava Consumer that hands each received List to distributeBanners on the manager captured at
 * construction, so the manager decides what happens to the banners.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListConsumer implements Consumer {
    private final CampaignBannerManager campaignBannerManager;

    public ListConsumer(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void accept(Object bannerList) {
        campaignBannerManager.distributeBanners((List) bannerList);
    }
}
