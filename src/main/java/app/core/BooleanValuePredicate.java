/*
 * Keeps only true items in an RxJava stream by casting each item to Boolean, so a non-Boolean item
 * throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class BooleanValuePredicate implements Predicate {
    public static final BooleanValuePredicate INSTANCE = new BooleanValuePredicate();

    public BooleanValuePredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return (Boolean) value;
    }
}
