/*
 * Rx predicate that lets through only items equal to Boolean true; a non-Boolean item fails the
 * cast.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class IsTrueFilter implements Predicate {
    public static final IsTrueFilter INSTANCE = new IsTrueFilter();

    public IsTrueFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
