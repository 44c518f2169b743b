/*
 * Predicate that passes only Boolean values equal to true. A shared INSTANCE is provided,
 * non-Boolean input throws ClassCastException, and null fails on unboxing.
 */
package app.core;

import io.reactivex.functions.Predicate;

/* package */ final class TrueBooleanPredicate implements Predicate {

    public static final TrueBooleanPredicate INSTANCE = new TrueBooleanPredicate();

    public TrueBooleanPredicate() {
    }

    @Override
    public boolean test(Object data) throws Exception {
        return (Boolean) data;
    }

}
