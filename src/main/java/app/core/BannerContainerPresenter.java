/*
 * Builds, on init, one RxJava chain that gathers banner containers from the banner manager and
 * shows each one on the view. Four branches each subscribe to getBannerSource(), filter by one
 * container type (banner, carousel, tile, offer) and take a single item. The branches are merged,
 * passed through a timed wrapper, subscribed on the io scheduler and observed on the main thread.
 * Each delivered container goes through BannerContainerConsumer to onBannerLoaded and then to the
 * inherited mPresenter's showBanner. Nothing is subscribed until init runs, and the subscription
 * lives in the inherited CompositeDisposable.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class BannerContainerPresenter extends BasePresenter {
    public BannerContainerPresenter(CampaignBannerManager campaignBannerManager) {
        super(campaignBannerManager);
    }

    @Override
    public final void init() {
        super.init();
        CompositeDisposable disposables = this.mCompositeDisposable;
        // Takes the first container of each type and delivers them on the main thread.
        Observable bannerSource = bannerManager.getBannerSource();
        // Each predicate is checked with ObjectHelper, so a null INSTANCE fails here with a
        // NullPointerException while the chain is being built, before anything is emitted.
        BannerTypePredicate bannerPredicate = BannerTypePredicate.INSTANCE;
        ObjectHelper.requireNonNull(bannerPredicate, "predicate is null");
        Observable bannerFilter = new FilterObservable<>(bannerSource, bannerPredicate);
        // RxJavaPlugins.onAssembly lets an installed assembly hook wrap or replace each new
        // operator. With no hook installed it returns the operator unchanged.
        Observable bannerFiltered = RxJavaPlugins.onAssembly(bannerFilter);
        // A count of 1 limits this branch to the first container that passes the BANNER test.
        Observable bannerTake = new TakeObservable<>(bannerFiltered, 1L);
        Observable banners = RxJavaPlugins.onAssembly(bannerTake);
        // Each branch calls getBannerSource() again and subscribes to the result on its own, so
        // each type filter sees the source independently.
        Observable carouselSource = bannerManager.getBannerSource();
        CarouselPredicate carouselPredicate = CarouselPredicate.INSTANCE;
        ObjectHelper.requireNonNull(carouselPredicate, "predicate is null");
        Observable carouselFilter = new FilterObservable<>(carouselSource, carouselPredicate);
        Observable carouselFiltered = RxJavaPlugins.onAssembly(carouselFilter);
        Observable carouselTake = new TakeObservable<>(carouselFiltered, 1L);
        Observable carousels = RxJavaPlugins.onAssembly(carouselTake);
        Observable tileSource = bannerManager.getBannerSource();
        TilePredicate tilePredicate = TilePredicate.INSTANCE;
        ObjectHelper.requireNonNull(tilePredicate, "predicate is null");
        Observable tileFilter = new FilterObservable<>(tileSource, tilePredicate);
        Observable tileFiltered = RxJavaPlugins.onAssembly(tileFilter);
        Observable tileTake = new TakeObservable<>(tileFiltered, 1L);
        Observable tiles = RxJavaPlugins.onAssembly(tileTake);
        Observable offerSource = bannerManager.getBannerSource();
        OfferPredicate offerPredicate = OfferPredicate.INSTANCE;
        ObjectHelper.requireNonNull(offerPredicate, "predicate is null");
        Observable offerFilter = new FilterObservable<>(offerSource, offerPredicate);
        Observable offerFiltered = RxJavaPlugins.onAssembly(offerFilter);
        Observable offerTake = new TakeObservable<>(offerFiltered, 1L);
        // merge subscribes to all four branches at once and forwards items as they arrive. The
        // order on screen therefore follows which type the source yields first, not the order of
        // the arguments.
        Observable merged = Observable.merge(banners, carousels, tiles, RxJavaPlugins.onAssembly(offerTake));
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // The merged stream is wrapped in TimedObservable with a duration of 2 seconds, timed on
        // the computation scheduler.
        Observable timed = new TimedObservable<>(merged, 2L, unit, timerScheduler);
        Observable timedHooked = RxJavaPlugins.onAssembly(timed);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // Subscription, and so the work of the banner sources, starts on an io thread rather than
        // on the thread that called init.
        Observable subscribeOn = new SubscribeOnObservable<>(timedHooked, ioScheduler);
        Observable subscribedOn = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler mainScheduler = MainSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Items cross to the main thread before the consumer runs, so showBanner is called on the
        // UI thread. bufferSize is RxJava's default queue size, and verifyPositive throws if it is
        // not above zero.
        Observable observeOn = new ObserveOnObservable<>(subscribedOn, mainScheduler, bufferSize);
        // The Disposable is added to mCompositeDisposable, so disposing that composite stops
        // delivery. Errors go to an empty consumer and produce no callback; completion and
        // subscription callbacks are no-ops.
        disposables.add((RxJavaPlugins.onAssembly(observeOn))
                .subscribe(new BannerContainerConsumer(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * The type tests compare enum constants by identity, and a null container throws a
     * NullPointerException from getType(). BannerTypePredicate uses isBanner and TilePredicate
     * uses isTile.
     */
    static boolean isBanner(BannerContainer container) {
        return container.getType() == BannerContainer.Type.BANNER;
    }

    static boolean isTileCarousel(BannerContainer container) {
        return container.getType() == BannerContainer.Type.TILE_CAROUSEL;
    }

    static boolean isTile(BannerContainer container) {
        return container.getType() == BannerContainer.Type.TILE;
    }

    static boolean isOffer(BannerContainer container) {
        return container.getType() == BannerContainer.Type.OFFER;
    }

    /**
     * Called from BannerContainerConsumer. Because of the observeOn step in init, it runs on the
     * main thread.
     */
    static void onBannerLoaded(BannerContainerPresenter presenter, BannerContainer container) {
        presenter.mPresenter.showBanner(container);
    }
}
