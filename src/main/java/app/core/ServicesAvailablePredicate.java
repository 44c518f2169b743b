package app.core;

import io.reactivex.functions.Predicate;

/**
 * Ignores the tested value. The result depends only on ServicesAvailability.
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
        return ServicesAvailability.access$5500();
    }
}
