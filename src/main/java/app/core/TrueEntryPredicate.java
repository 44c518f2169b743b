/*
 * Shared predicate that passes only map entries whose Boolean value is true; setSelection uses it
 * to find any selected asset.
 */
package app.core;

import io.reactivex.functions.Predicate;

import java.util.Map;

@SuppressWarnings("rawtypes")
final class TrueEntryPredicate implements Predicate {
    public static final TrueEntryPredicate INSTANCE = new TrueEntryPredicate();

    @Override
    public final boolean test(Object entry) {

        return ((Boolean) ((Map.Entry) entry).getValue()).equals(true);

    }

    public TrueEntryPredicate() {

    }
}
