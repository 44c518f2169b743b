/*
 * Stateless shared predicate that lets only Boolean true through; both recovery presenters use it
 * to filter form validity.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class UsernameValidPredicate implements Predicate {
    public static final UsernameValidPredicate instance = new UsernameValidPredicate();

    public UsernameValidPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
