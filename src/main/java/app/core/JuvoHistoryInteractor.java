package app.core;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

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

        // Page and title are read once here. The initial request is therefore for the page the
        // presenter holds at init time, normally 0. The stream is subscribed before the first page
        // is asked, so its states all arrive.
        int page = mPresenter.getPage();
        String title = mPresenter.getTitle();
        Observable<Object> history = Observable.<Object>merge(historyRepository.historyStream,
                Completable.fromAction(() -> historyService.fetchHistory(page, title, false)).<Object>toObservable());

        // HistoryDataConsumer runs on the main thread. Failures are handled only when they arrive
        // as ERROR-status items, because no onError handler is given here.
        mCompositeDisposable.add(history
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryDataConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    @Override public final void refresh(boolean flush) {
        super.refresh(flush);
        // Page and title are read when refresh is called, which is why loadNextPage advances the
        // page first.
        historyService.fetchHistory(mPresenter.getPage(), mPresenter.getTitle(), flush);
    }
}
