/*
 * RxJava filter test that casts each item to Boolean and returns the unboxed value, shared through
 * INSTANCE.
 */
package app.core;

import io.reactivex.functions.Predicate;

// Lets only true values pass.
final class CheckedPredicate implements Predicate {


    public static final CheckedPredicate INSTANCE = new CheckedPredicate();

    public CheckedPredicate() {
    }


    @Override
    public final boolean test(Object obj) {
        return (Boolean) obj;
    }
}
