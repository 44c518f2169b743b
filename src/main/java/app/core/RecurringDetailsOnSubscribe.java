/*
 * Trigger that runs on subscription: it asks the repository to cancel the top-up with the given
 * id, then completes without emitting. The outcome has to be observed on a separate stream.
 */
package app.core;

import io.reactivex.ObservableEmitter;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import io.reactivex.ObservableOnSubscribe;

public final class RecurringDetailsOnSubscribe implements ObservableOnSubscribe<StreamData<Void>> {
    private final String id;
    private final RecurringStore store;

    public RecurringDetailsOnSubscribe(RecurringStore recurringStore, String id) {
        this.store = recurringStore;
        this.id = id;
    }

    @Override
    public final void subscribe(ObservableEmitter<StreamData<Void>> emitter) {
        this.store.repositoryLazy.get().cancelTopUp(this.id);
        emitter.onComplete();
    }
}
