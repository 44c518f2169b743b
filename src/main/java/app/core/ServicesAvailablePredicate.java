package app.core;

import io.reactivex.functions.Predicate;

/**
 * Keeps a reset-host event whose value is true.
 */
final class ServicesAvailablePredicate implements Predicate {

    /**
     * Shared instance. The class holds no state.
     */
    public static final ServicesAvailablePredicate INSTANCE = new ServicesAvailablePredicate();

    public ServicesAvailablePredicate() {
    }

    @Override
    public boolean test(final Object value) {
        return Boolean.TRUE.equals(value);
    }
}
