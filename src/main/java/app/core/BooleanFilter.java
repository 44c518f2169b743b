/*
 * Predicate that casts its input to Boolean and returns ThreeDsHelper.isEnabled for it. A single
 * shared instance is exposed.
 */
package app.core;

final class BooleanFilter implements ValueFilter {
    public static final BooleanFilter instance = new BooleanFilter();

    public BooleanFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ThreeDsHelper.isEnabled((Boolean) obj);
    }
}
