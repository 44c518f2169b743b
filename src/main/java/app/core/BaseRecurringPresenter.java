package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

/**
 * Interactor that turns the store's recurring top-up stream into presenter calls through
 * RecurringStreamConsumer.
 */
public final class BaseRecurringPresenter extends AbstractInteractor<RecurringContract.RecurringPresenter> implements RecurringContract.RecurringPresenterHost {
    protected TopUpRepository repository;
    protected RecurringStore store;

    public BaseRecurringPresenter(TopUpRepository topUpRepository, RecurringStore recurringStore) {
        this.repository = topUpRepository;
        this.store = recurringStore;
    }

    @Override
    public final void init() {
        super.init();
        // Merge the cached stream with a one-shot load trigger, subscribe on the IO scheduler and observe on the main thread.
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        RecurringStore recurringStore = this.store;
        // The repository's recurring stream replays its latest value to each new subscriber. The
        // created observable only starts a non-forced load and completes, so every value comes
        // from that stream.
        Observable merged = Observable.merge(this.repository.streams.recurringTopUpsStream, Observable.create(new LoadRecurringsOnSubscribe(recurringStore)));
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(merged, ioScheduler);
        Observable hookedSubscribedOn = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Values are delivered on the main thread because the consumer ends in view calls.
        Observable observedOn = new ObservableObserveOn<>(hookedSubscribedOn, mainScheduler, false, bufferSize);
        // A stream onError goes to the global RxJava error handler. Load failures reach the
        // presenter only as ERROR status values.
        compositeDisposable.add((RxJavaPlugins.onAssembly(observedOn))
                .subscribe(new RecurringStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void refresh(boolean force) {
        super.refresh(force);
        // Nothing is returned here. Results reach the presenter only through the subscription made
        // in init.
        this.repository.loadRecurringTopUps(force);
    }
}
