/*
 * Feeds the presenter with details for one top-up id and can fetch them again on demand. init
 * merges live updates from the data source with a deferred first fetch and keeps only items whose
 * id matches. It subscribes on the io scheduler and delivers on the main thread. Errors during the
 * first load are swapped for empty items, the presenter's composer is applied, and the result goes
 * to StreamResultConsumer. init, refresh and reload all read mPresenter, so the presenter must be
 * attached before any of them runs.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class RecurringDetailsInteractor extends AbstractInteractor<RecurringDetailsContract.Presenter> implements RecurringDetailsContract.Interactor {

    protected TopUpRepository repository;
    protected RecurringDataSource dataSource;

    public RecurringDetailsInteractor(TopUpRepository topUpRepository, RecurringDataSource dataSource) {
        this.repository = topUpRepository;
        this.dataSource = dataSource;
    }

    @Override
    public void init() {
        super.init();

        String detailId = mPresenter.getTopUpId();
        // defer runs DetailsSupplier only when something subscribes, so the first fetch starts on
        // the io scheduler set below, not while init is running.
        Observable source = Observable.merge(dataSource.detailsUpdates, Observable.defer(new DetailsSupplier(dataSource, detailId)));
        TopUpIdFilter idFilter = new TopUpIdFilter(detailId);
        ObjectHelper.requireNonNull(idFilter, "predicate is null");

        // every operator step is passed through the global assembly hook, if one is set
        Observable filtered = new ObservableFilter<>(source, idFilter);
        filtered = RxJavaPlugins.onAssembly(filtered);

        Scheduler subscribeScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        // subscribeOn moves the subscription, and with it the deferred fetch, onto the io
        // scheduler.
        Observable subscribed = new ObservableSubscribeOn<>(filtered, subscribeScheduler);
        subscribed = RxJavaPlugins.onAssembly(subscribed);

        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // observeOn the main thread with the default buffer size, so the mapper and the consumer
        // below touch the presenter only on the main thread.
        Observable observed = new ObserveOnObservable<>(subscribed, observeScheduler, bufferSize);
        observed = RxJavaPlugins.onAssembly(observed);

        // Each mapper result is a one-item Observable that emits at once, so the unbounded
        // concurrency still keeps the items in order.
        Observable mapped = observed.flatMap(new StreamDataMapper(this), Integer.MAX_VALUE, Observable.bufferSize());
        // The disposable goes into mCompositeDisposable. Errors that get past the composer reach
        // Functions.ON_ERROR_MISSING, which passes them to RxJavaPlugins.onError.
        mCompositeDisposable.add(Observable.wrap(((ObservableTransformer<StreamData<TopUpHistoryContact>, StreamData<TopUpHistoryContact>>) ObjectHelper.requireNonNull(mPresenter.getDataStream(),
                "composer is null")).apply(mapped))
                .subscribe(new StreamResultConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the base refresh, asks the repository to load payment details again for the
        // current top-up id.
        repository.loadPaymentDetails2(mPresenter.getTopUpId());
    }

    @Override
    @SuppressLint("CheckResult")
    public void reload() {
        Completable request = repository.fetchDetailsSingle(mPresenter.getTopUpId());
        RecurringDetailsLoadErrorConsumer errorConsumer = new RecurringDetailsLoadErrorConsumer(this);
        // Only the onError slot is filled, so the consumer sees a failure without stopping it from
        // reaching the subscriber below.
        Completable withErrorHandler = request.doOnLifecycle(Functions.emptyConsumer(), errorConsumer,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

        // The returned Disposable is not kept, which is why the CheckResult lint is suppressed;
        // errors that reach the subscriber go to RecurringDetailsCloseErrorLogger.
        Completable.wrap(((CompletableTransformer) ObjectHelper.requireNonNull(mPresenter.getCloseClicks(), "transformer is null")).apply(withErrorHandler))
                .subscribe(new CloseAction(this), RecurringDetailsCloseErrorLogger.INSTANCE);
    }

    /**
     * Package-private so helper classes in app.core can call it; hides progress first so the error
     * shows without a spinner.
     */
    void onReloadFailed(Throwable error) {
        mPresenter.hideProgress();
        mPresenter.showLoadError(error);
    }

    /**
     * Marks the repository as needing a refresh before it shows the content.
     */
    void onReloadCompleted() {
        repository.setRefreshNeeded(true);
        mPresenter.showContent();
    }
}
