/*
 * Passes only history page stream items whose key equals the given one, so each page request sees
 * only its own results.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public final class RecurringListKeyPredicate implements Predicate<StreamData<HistoryPage>> {
    private final String key;

    public RecurringListKeyPredicate(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(StreamData<HistoryPage> streamData) {
        return streamData.hasKey(this.key);
    }
}
