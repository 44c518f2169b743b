/*
 * Keeps only the selection entry whose key equals the given asset's id, so a checkbox can look up
 * its stored state; keys are compared with equals.
 */
package app.core;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class MatchingIdPredicate implements Predicate {
    private final SelectableAsset characteristic;

    public MatchingIdPredicate(SelectableAsset characteristic) {

        this.characteristic = characteristic;

    }

    @Override
    public final boolean test(Object entry) {

        return this.characteristic.getId().equals(((Map.Entry) entry).getKey());

    }
}
