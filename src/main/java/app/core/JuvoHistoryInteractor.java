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

/**
 * Connects the history stream to the presenter. init sets up the subscription, and refresh asks
 * the service for data.
 */
public final class JuvoHistoryInteractor
        extends AbstractInteractor<JuvoHistoryContracts.HistoryPresenter>
        implements JuvoHistoryContracts.HistoryInteractor {

    protected AddonsRepository historyService;
    protected DataSource historyRepository;

    public JuvoHistoryInteractor(AddonsRepository historyService, DataSource historyRepository) {
        this.historyService = historyService;
        this.historyRepository = historyRepository;
    }

    @Override public final void init() {
        super.init();

        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        DataSource dataSource = historyRepository;
        // Page and title are read once here. The initial request is therefore for the page the
        // presenter holds at init time, normally 0.
        int page = mPresenter.getPage();
        String title = mPresenter.getTitle();
        Observable history = Observable.ॱ(dataSource.historyStream,
                Observable.ˋ(new HistoryPageRequest(dataSource, page, title)));

        // Subscribe on a worker scheduler, deliver the results on the main thread
        Scheduler subscribeScheduler = Schedulers.ˊ();
        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(history, subscribeScheduler);
        // Each operator passes through the RxJava assembly hook when one is installed, as RxJava's
        // own subscribeOn and observeOn do.
        Observable assembledSubscribedOn = RxJavaPlugins.onAssembly(subscribedOn);

        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        // bufferSize must be positive, or ObservableObserveOn cannot be built.
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable observedOn = new ObservableObserveOn<>(assembledSubscribedOn, mainScheduler, bufferSize);

        // HistoryDataConsumer runs on the main thread. Failures are handled only when they arrive
        // as ERROR-status items, because no onError handler is given here.
        compositeDisposable.ˊ((RxJavaPlugins.onAssembly(observedOn))
                .subscribe(new HistoryDataConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    @Override public final void refresh(boolean flush) {
        super.refresh(flush);
        // Page and title are read when refresh is called, which is why loadNextPage advances the
        // page first.
        historyService.fetchHistory(mPresenter.getPage(), mPresenter.getTitle(), flush);
    }
}
