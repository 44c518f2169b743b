/*
 * Trigger that runs on subscription: it asks the repository for a non-forced load of recurring
 * top-ups and completes at once, emitting nothing. Results reach subscribers through the stream it
 * is merged with.
 */
package app.core;

import com.meldalio.oneapp.topup.data.entity.recurring.RecurringTopUp;
import io.reactivex.ObservableEmitter;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;
import io.reactivex.ObservableOnSubscribe;

public final class LoadRecurringsOnSubscribe implements ObservableOnSubscribe<StreamData<List<RecurringTopUp>>> {
    private final RecurringStore store;

    public LoadRecurringsOnSubscribe(RecurringStore recurringStore) {
        this.store = recurringStore;
    }

    @Override
    public final void subscribe(ObservableEmitter<StreamData<List<RecurringTopUp>>> emitter) {
        this.store.repositoryLazy.get().loadRecurringTopUps(false);
        emitter.onComplete();
    }
}
