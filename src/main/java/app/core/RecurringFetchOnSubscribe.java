/*
 * Trigger used by the recurring store. It calls the repository's setTopUpRepeatable with the key
 * and force flag, then completes without emitting, so offers only come from the store's subject it
 * is merged with.
 */
package app.core;

import io.reactivex.ObservableEmitter;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;
import io.reactivex.ObservableOnSubscribe;

final class RecurringFetchOnSubscribe implements ObservableOnSubscribe<StreamData<List<TopUpOffer>>> {
    private final boolean forceRefresh;
    private final String key;
    private final RecurringStore store;

    public RecurringFetchOnSubscribe(RecurringStore recurringStore, String key, boolean forceRefresh) {
        this.store = recurringStore;
        this.key = key;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void subscribe(ObservableEmitter<StreamData<List<TopUpOffer>>> emitter) {
        this.store.repositoryLazy.get().setTopUpRepeatable(this.key, this.forceRefresh);
        emitter.onComplete();
    }
}
