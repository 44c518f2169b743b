/*
 * Loads the benefit campaign for the current plan and delivers its offers to the
 * MagentaOffersPresenter as one sorted list. init turns loading on, fetches on the io scheduler,
 * returns to the main thread and routes errors to handleError. The presenter's close-action
 * transformer wraps the Single before the response is split into single offers, collected into a
 * list and sorted. On success MagentaOffersListConsumer calls onOffersLoaded, which turns loading
 * off and shows the list. The subscription is kept in the inherited CompositeDisposable.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import app.core.MagentaOffersContracts.MagentaOffersInteractor;
import app.core.MagentaOffersContracts.MagentaOffersPresenter;

import java.util.List;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class MagentaOffersInteractorImpl extends AbstractInteractor<MagentaOffersPresenter> implements MagentaOffersInteractor {
    /**
     * The source of the campaign fetch; only init reads it.
     */
    protected final CampaignBannerManager repository;

    public MagentaOffersInteractorImpl(CampaignBannerManager campaignBannerManager) {
        this.repository = campaignBannerManager;
    }

    /**
     * The presenter must be attached before init runs, because the first step calls setLoading on
     * it and the plan name comes from it.
     */
    @Override
    public final void init() {
        super.init();
        mPresenter.setLoading(true);
        CompositeDisposable disposables = this.mCompositeDisposable;
        // getPlanName returns the view's product offer id, so the fetch is keyed by that id.
        Single fetchBenefitCampaign = this.repository.fetchBenefitCampaign(mPresenter.getPlanName());
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribeOn = new io.reactivex.internal.operators.single.SingleSubscribeOn<>(fetchBenefitCampaign, ioScheduler);
        Single subscribedOn = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observeOn = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribedOn, mainScheduler);
        Single observedOn = RxJavaPlugins.onAssembly(observeOn);
        MagentaOffersErrorConsumer errorConsumer = new MagentaOffersErrorConsumer(this);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // handleError reports the error to the presenter's onLoadError. The error then continues
        // down the chain and also reaches OfferErrorLogger at the end.
        Single errorPeek = new io.reactivex.internal.operators.single.SingleDoOnError<>(observedOn, errorConsumer);
        Single withErrorHandler = RxJavaPlugins.onAssembly(errorPeek);
        Single transformed = Single.wrap(((SingleTransformer<MagentaOfferDetailResponse, MagentaOfferDetailResponse>) ObjectHelper.requireNonNull(mPresenter.observeCloseAction(), "transformer is null")).apply(withErrorHandler));
        Observable details;
        // A transformed Single that can fuse converts itself to an Observable. Otherwise
        // SingleToObservable adapts it, so that flatMapIterable can be applied.
        if (transformed instanceof io.reactivex.internal.fuseable.FuseToObservable) {
            details = ((io.reactivex.internal.fuseable.FuseToObservable) transformed).fuseToObservable();
        } else {
            io.reactivex.internal.operators.single.SingleToObservable toObservable = new io.reactivex.internal.operators.single.SingleToObservable<>(transformed);
            details = RxJavaPlugins.onAssembly(toObservable);
        }
        OfferDetailsMapper mapper = OfferDetailsMapper.INSTANCE;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // Each offer of the response's list goes on as an item of its own.
        Observable map = details.flatMapIterable(mapper);
        Observable offerDetails = RxJavaPlugins.onAssembly(map);
        // New offers are sorted to the end of the list.
        MagentaOfferComparator comparator = MagentaOfferComparator.INSTANCE;
        ObjectHelper.requireNonNull(comparator, "comparator is null");
        // 16 is only the initial capacity of the collecting list, not a limit. verifyPositive
        // throws for any value that is not above zero.
        ObjectHelper.verifyPositive(16, "capacityHint");
        // The collected list holds the offers of the one response once the upstream succeeds.
        Single toList = new io.reactivex.internal.operators.observable.ObservableToListSingle<>(offerDetails, 16);
        Single offerList = RxJavaPlugins.onAssembly(toList);
        // Functions.listSorter sorts the collected list in place with Collections.sort, which is
        // stable. For example, for the list A(new), B(old), C(old) the result is B, C, A, with B
        // still before C.
        Function sorter = Functions.listSorter(comparator);
        ObjectHelper.requireNonNull(sorter, "mapper is null");
        Single sorted = new io.reactivex.internal.operators.single.SingleMap<>(offerList, sorter);
        // Success goes to MagentaOffersListConsumer on the main thread, and errors that reach the
        // subscriber go to OfferErrorLogger.
        disposables.add((RxJavaPlugins.onAssembly(sorted)).subscribe(new MagentaOffersListConsumer(this), OfferErrorLogger.INSTANCE));
    }

    static void handleError(MagentaOffersInteractorImpl interactor, Throwable e) {
        interactor.mPresenter.onLoadError(e);
    }

    /**
     * Boolean.compare gives -1 when only the second offer is new, 1 when only the first is new,
     * and 0 when both or neither are.
     */
    static int compareNewOffer(MagentaOffer first, MagentaOffer second) {
        return Boolean.compare(first.isNewMagentaOffer(), second.isNewMagentaOffer());
    }

    /**
     * Loading is switched off before the offers are shown. An empty list still ends loading and
     * adds no widgets.
     */
    static void onOffersLoaded(MagentaOffersInteractorImpl interactor, List list) {
        interactor.mPresenter.setLoading(false);
        interactor.mPresenter.showOffers(list);
    }
}
