/*
 * Stream filter that lets an item through only when it is Boolean true.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class BooleanPassPredicate implements Predicate {
    public static final BooleanPassPredicate INSTANCE;

    static {
        INSTANCE = new BooleanPassPredicate();
    }

    public BooleanPassPredicate() {
    }

    @Override
    public final boolean test(final Object obj) {
        // Unboxes the item; a null item throws NullPointerException.
        return (boolean)obj;
    }
}
