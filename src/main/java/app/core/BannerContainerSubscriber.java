/*
 * Lets an RxJava Observable pull the containers from a CampaignBannerManager. Each subscription
 * passes its emitter to emitBannerContainers, which does all the emitting.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Replays the campaign containers the manager holds to a new subscriber. */
final class BannerContainerSubscriber implements ObservableOnSubscribe<BannerContainer> {
    private final CampaignBannerManager manager;

    BannerContainerSubscriber(CampaignBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<BannerContainer> emitter) {
        // Runs once per subscriber, so each subscriber gets its own pass over the manager's
        // containers.
        CampaignBannerManager.emitBannerContainers(manager, emitter);
    }
}
