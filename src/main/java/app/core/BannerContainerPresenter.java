package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import com.meldalio.oneapp.bannerinterface.BannerContainer;

import java.util.concurrent.TimeUnit;

/**
 * Shows one banner container per type (BANNER, TILE_CAROUSEL, TILE, OFFER), taking each from the
 * manager's banner source.
 */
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
        BannerTypePredicate bannerPredicate = BannerTypePredicate.INSTANCE;
        ObjectHelper.requireNonNull(bannerPredicate, "predicate is null");
        Observable bannerFilter = new FilterObservable<>(bannerSource, bannerPredicate);
        // Every operator is passed through RxPlugins.onObservableAssembly when that hook is set.
        // Building an operator without this step would hide it from a global assembly hook.
        Function bannerFilterHook = RxPlugins.onObservableAssembly;
        Observable bannerFiltered = bannerFilterHook != null ? (Observable) RxPlugins.apply(bannerFilterHook, bannerFilter) : bannerFilter;
        // Take 1 lets at most one container of each type through. Later containers of the same
        // type are ignored, and that branch completes.
        Observable bannerTake = new TakeObservable<>(bannerFiltered, 1L);
        Function bannerTakeHook = RxPlugins.onObservableAssembly;
        Observable banners = bannerTakeHook != null ? (Observable) RxPlugins.apply(bannerTakeHook, bannerTake) : bannerTake;
        Observable carouselSource = bannerManager.getBannerSource();
        CarouselPredicate carouselPredicate = CarouselPredicate.INSTANCE;
        ObjectHelper.requireNonNull(carouselPredicate, "predicate is null");
        Observable carouselFilter = new FilterObservable<>(carouselSource, carouselPredicate);
        Function carouselFilterHook = RxPlugins.onObservableAssembly;
        Observable carouselFiltered = carouselFilterHook != null ? (Observable) RxPlugins.apply(carouselFilterHook, carouselFilter) : carouselFilter;
        Observable carouselTake = new TakeObservable<>(carouselFiltered, 1L);
        Function carouselTakeHook = RxPlugins.onObservableAssembly;
        Observable carousels = carouselTakeHook != null ? (Observable) RxPlugins.apply(carouselTakeHook, carouselTake) : carouselTake;
        Observable tileSource = bannerManager.getBannerSource();
        TilePredicate tilePredicate = TilePredicate.INSTANCE;
        ObjectHelper.requireNonNull(tilePredicate, "predicate is null");
        Observable tileFilter = new FilterObservable<>(tileSource, tilePredicate);
        Function tileFilterHook = RxPlugins.onObservableAssembly;
        Observable tileFiltered = tileFilterHook != null ? (Observable) RxPlugins.apply(tileFilterHook, tileFilter) : tileFilter;
        Observable tileTake = new TakeObservable<>(tileFiltered, 1L);
        Function tileTakeHook = RxPlugins.onObservableAssembly;
        Observable tiles = tileTakeHook != null ? (Observable) RxPlugins.apply(tileTakeHook, tileTake) : tileTake;
        Observable offerSource = bannerManager.getBannerSource();
        OfferPredicate offerPredicate = OfferPredicate.INSTANCE;
        ObjectHelper.requireNonNull(offerPredicate, "predicate is null");
        Observable offerFilter = new FilterObservable<>(offerSource, offerPredicate);
        Function offerFilterHook = RxPlugins.onObservableAssembly;
        Observable offerFiltered = offerFilterHook != null ? (Observable) RxPlugins.apply(offerFilterHook, offerFilter) : offerFilter;
        Observable offerTake = new TakeObservable<>(offerFiltered, 1L);
        Function offerTakeHook = RxPlugins.onObservableAssembly;
        // Items arrive in the order the branches emit them, not in the order the branches are
        // listed. The merged stream completes only after all four branches have completed.
        Observable merged = Observable.merge(banners, carousels, tiles, offerTakeHook != null ? (Observable) RxPlugins.apply(offerTakeHook, offerTake) : offerTake);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler timerScheduler = SchedulerProvider.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(timerScheduler, "scheduler is null");
        // TimedObservable is given 2 seconds, and its timer runs on the computation scheduler.
        Observable timed = new TimedObservable<>(merged, 2L, unit, timerScheduler);
        Function timedHook = RxPlugins.onObservableAssembly;
        Observable timedHooked = timedHook != null ? (Observable) RxPlugins.apply(timedHook, timed) : timed;
        Scheduler ioScheduler = SchedulerProvider.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // The subscription to the sources is made on the io scheduler, so the source work starts
        // off the main thread.
        Observable subscribeOn = new SubscribeOnObservable<>(timedHooked, ioScheduler);
        Function subscribeOnHook = RxPlugins.onObservableAssembly;
        Observable subscribedOn = subscribeOnHook != null ? (Observable) RxPlugins.apply(subscribeOnHook, subscribeOn) : subscribeOn;
        Scheduler mainScheduler = MainSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Delivery is switched to the main thread so that showBanner touches the view there. The
        // buffer size comes from Observable.bufferSize() and must be positive.
        Observable observeOn = new ObserveOnObservable<>(subscribedOn, mainScheduler, bufferSize);
        Function observeOnHook = RxPlugins.onObservableAssembly;
        // The subscription is added to mCompositeDisposable, so it is disposed together with the
        // presenter's other subscriptions.
        disposables.add((observeOnHook != null ? (Observable) RxPlugins.apply(observeOnHook, observeOn) : observeOn)
                .subscribe(new BannerContainerConsumer(this), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()));
    }

    /**
     * These type checks compare against the enum constants. A container with a null type matches
     * none of them, and a null container throws.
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
     * Forwards to the view presenter. This is called on the main thread because of the observeOn
     * above.
     */
    static void onBannerLoaded(BannerContainerPresenter presenter, BannerContainer container) {
        presenter.mPresenter.showBanner(container);
    }
}
