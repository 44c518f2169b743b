/*
 * Keeps only offer stream items that carry the requested key, which lets the store's single shared
 * subject answer requests for different keys.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

final class RecurringKeyPredicate implements Predicate<StreamData<List<TopUpOffer>>> {
    private final String key;

    public RecurringKeyPredicate(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(StreamData<List<TopUpOffer>> streamData) {
        return streamData.hasKey(this.key);
    }
}
