/*
 * Stateless filter that unboxes each value as a Boolean and passes only true; a null value or a
 * non-Boolean value throws.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class TrueValuePredicate implements Predicate {
    public static final TrueValuePredicate INSTANCE = new TrueValuePredicate();

    public TrueValuePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
