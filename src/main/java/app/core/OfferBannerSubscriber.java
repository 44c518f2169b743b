/*
 * Bridges an ObservableOnSubscribe to the campaign banner manager: each subscription hands its own
 * emitter to subscribeOfferBanners, so every subscriber gets a separate call.
 */
package app.core;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * On subscribe, the manager drives the emitter for offer banners.
 */
final class OfferBannerSubscriber implements ObservableOnSubscribe {
    private final CampaignBannerManager campaignBannerManager;

    public OfferBannerSubscriber(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        campaignBannerManager.subscribeOfferBanners(emitter);
    }
}
