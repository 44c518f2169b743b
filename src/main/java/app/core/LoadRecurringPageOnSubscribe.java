/*
 * Observable source that asks the repository to load one history page each time it is subscribed
 * to, using the given page number, force flag and silent flag. It then completes without emitting,
 * so the page data has to arrive through another stream.
 */
package app.core;

import io.reactivex.ObservableEmitter;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.ObservableOnSubscribe;

public final class LoadRecurringPageOnSubscribe implements ObservableOnSubscribe<StreamData<HistoryPage>> {
    private final boolean forceRefresh;
    private final int page;
    private final boolean silent;
    private final RecurringStore store;

    public LoadRecurringPageOnSubscribe(RecurringStore recurringStore, int page, boolean forceRefresh, boolean silent) {
        this.store = recurringStore;
        this.page = page;
        this.forceRefresh = forceRefresh;
        this.silent = silent;
    }

    @Override
    public final void subscribe(ObservableEmitter<StreamData<HistoryPage>> emitter) {
        // The repository is taken from the lazy holder here, at subscription time, and the third
        // argument is always false.
        this.store.repositoryLazy.get().loadHistoryPage(this.page, this.forceRefresh, false, this.silent);
        emitter.onComplete();
    }
}
