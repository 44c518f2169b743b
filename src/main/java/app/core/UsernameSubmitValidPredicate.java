/*
 * Stateless predicate, shared through instance, that passes an item when it is Boolean true. A
 * non-Boolean item throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class UsernameSubmitValidPredicate implements Predicate {
    public static final UsernameSubmitValidPredicate instance = new UsernameSubmitValidPredicate();

    public UsernameSubmitValidPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
