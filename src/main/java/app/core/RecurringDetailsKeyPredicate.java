/*
 * Filter that keeps only stream items whose key matches the one given at construction, so a shared
 * stream can serve one request.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.coreinterface.data.StreamData;

public final class RecurringDetailsKeyPredicate implements Predicate<StreamData<Void>> {
    private final String key;

    public RecurringDetailsKeyPredicate(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(StreamData<Void> streamData) {
        return streamData.hasKey(this.key);
    }
}
