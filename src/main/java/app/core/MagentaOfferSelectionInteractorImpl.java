/*
 * Runs the two network actions of the offer-selection screen and reports their outcome to the
 * OfferSelectionPresenter. loadOffers sends a delete request for the selection, clears the banner
 * cache once the request completes, and subscribes UpgradeSuccessAction. selectOffer fetches
 * service details, clears the banner cache, and passes the response to showOffer. Both chains run
 * on the io scheduler, return to the main thread, report errors to showError through
 * PresenterErrorConsumer, and then pass through a transformer the presenter supplies. The
 * presenter must be attached before either method is called, because each reads mPresenter while
 * building its chain.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import android.annotation.SuppressLint;

import app.core.OfferSelectionContracts.OfferSelectionInteractor;
import app.core.OfferSelectionContracts.OfferSelectionPresenter;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

public final class MagentaOfferSelectionInteractorImpl extends AbstractInteractor<OfferSelectionPresenter> implements OfferSelectionInteractor {
    /**
     * Used by both methods for the requests, and by ClearCacheMapper through clearCacheAndReturn
     * for clearing the banner cache.
     */
    protected final CampaignBannerManager repository;

    public MagentaOfferSelectionInteractorImpl(CampaignBannerManager campaignBannerManager) {
        this.repository = campaignBannerManager;
    }

    /**
     * The returned Disposable is not kept, which is what the CheckResult suppression permits, so
     * this class holds nothing that could cancel the chain.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void loadOffers(UpgradeBase serviceSelection) {
        Completable deleteRequest = this.repository.sendDeleteRequest(serviceSelection);
        CampaignBannerManager manager = this.repository;
        // fromAction defers clearBannerCache until subscription; the method reference only
        // captures manager at this point.
        Completable clearCache = Completable.fromAction(manager::clearBannerCache);
        ObjectHelper.requireNonNull(clearCache, "next is null");
        // andThen subscribes to the cache clearing only after the delete request completes. A
        // failed delete skips the clearing and goes straight to the error path.
        Completable andThen = new io.reactivex.internal.operators.completable.CompletableAndThenCompletable(deleteRequest, clearCache);
        Completable chained = RxJavaPlugins.onAssembly(andThen);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // The subscription, and so the start of the delete request, happens on an io thread.
        Completable subscribeOn = new io.reactivex.internal.operators.completable.CompletableSubscribeOn(chained, ioScheduler);
        Completable subscribedOn = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // Completion and errors move to the main thread, so the error handler and
        // UpgradeSuccessAction both run there.
        Completable observeOn = new io.reactivex.internal.operators.completable.CompletableObserveOn(subscribedOn, mainScheduler);
        Completable observedOn = RxJavaPlugins.onAssembly(observeOn);
        OfferSelectionPresenter presenter = this.mPresenter;
        PresenterErrorConsumer errorConsumer = new PresenterErrorConsumer(presenter);
        Consumer onSubscribe = Functions.emptyConsumer();
        Action onComplete = Functions.EMPTY_ACTION;
        Action onAfterTerminate = Functions.EMPTY_ACTION;
        // doOnError shows the error on the presenter and still lets the error continue to the
        // transformer and the subscriber.
        Completable withErrorHandler = observedOn.doOnError(errorConsumer);
        // The presenter's observeCards transformer wraps the chain, and Completable.wrap returns
        // the result as a Completable. A null transformer fails here with a NullPointerException
        // before anything is subscribed.
        Completable transformed = Completable.wrap(((io.reactivex.CompletableTransformer) ObjectHelper.requireNonNull(this.mPresenter.observeCards(), "transformer is null")).apply(withErrorHandler));
        OfferSelectionPresenter successPresenter = this.mPresenter;
        // UpgradeSuccessAction is subscribed as the completion action, so it runs only after both
        // the delete and the cache clearing succeed.
        transformed.subscribe(new UpgradeSuccessAction(successPresenter));
    }

    /**
     * As in loadOffers, the returned Disposable is not kept.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void selectOffer(UpgradeBase serviceSelection) {
        Single fetchServiceDetails = this.repository.fetchServiceDetails(serviceSelection);
        ClearCacheMapper clearCacheMapper = new ClearCacheMapper(this);
        ObjectHelper.requireNonNull(clearCacheMapper, "mapper is null");
        // SingleFlatMap hands the details response to ClearCacheMapper, so the banner cache is
        // cleared only after a successful fetch and the same response then continues downstream.
        Single flatMap = new io.reactivex.internal.operators.single.SingleFlatMap<>(fetchServiceDetails, clearCacheMapper);
        Single mapped = RxJavaPlugins.onAssembly(flatMap);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // Subscription runs on io. clearBannerCache runs on whichever thread the fetch emits its
        // success on, which is before the hop to the main thread below.
        Single subscribeOn = new io.reactivex.internal.operators.single.SingleSubscribeOn<>(mapped, ioScheduler);
        Single subscribedOn = RxJavaPlugins.onAssembly(subscribeOn);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observeOn = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribedOn, mainScheduler);
        Single observedOn = RxJavaPlugins.onAssembly(observeOn);
        OfferSelectionPresenter presenter = this.mPresenter;
        PresenterErrorConsumer errorConsumer = new PresenterErrorConsumer(presenter);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        // SingleDoOnError passes the error to showError on the main thread and still forwards it
        // downstream.
        Single errorPeek = new io.reactivex.internal.operators.single.SingleDoOnError<>(observedOn, errorConsumer);
        Single withErrorHandler = RxJavaPlugins.onAssembly(errorPeek);
        // observeSelectedOffer's transformer is applied last. The cast to SingleTransformer of
        // MagentaUpgradeRequestResponse matches the type the interface declares.
        Single transformed = Single.wrap(((SingleTransformer<MagentaUpgradeRequestResponse, MagentaUpgradeRequestResponse>) ObjectHelper.requireNonNull(this.mPresenter.observeSelectedOffer(), "transformer is null")).apply(withErrorHandler));
        OfferSelectionPresenter resultPresenter = this.mPresenter;
        // SelectionResultConsumer passes the response to showOffer. Functions.ON_ERROR_MISSING
        // sends any error that reaches this point to RxJavaPlugins.onError, wrapped in
        // OnErrorNotImplementedException.
        transformed.subscribe(new SelectionResultConsumer(resultPresenter), Functions.ON_ERROR_MISSING);
    }

    /**
     * Clears the cache as a side effect once per emitted response, then Single.just emits the same
     * response object unchanged.
     */
    static SingleSource clearCacheAndReturn(MagentaOfferSelectionInteractorImpl interactor, MagentaUpgradeRequestResponse offer) {
        interactor.repository.clearBannerCache();
        return Single.just(offer);
    }
}
