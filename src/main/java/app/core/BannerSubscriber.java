/*
 * Source for an RxJava Observable: each subscription passes its emitter and the captured manager
 * to CampaignBannerManager.emitServiceNotifications, which decides what is emitted.
 */
package app.core;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class BannerSubscriber implements ObservableOnSubscribe {
    private final CampaignBannerManager campaignBannerManager;

    public BannerSubscriber(CampaignBannerManager campaignBannerManager1) {
        campaignBannerManager = campaignBannerManager1;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        CampaignBannerManager.emitServiceNotifications(campaignBannerManager, emitter);
    }
}
