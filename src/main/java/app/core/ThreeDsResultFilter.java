/*
 * Predicate that passes any value, uncast, to ThreeDsHelper.isValidResult. A single shared
 * instance is exposed.
 */
package app.core;

final class ThreeDsResultFilter implements ValueFilter {
    public static final ThreeDsResultFilter instance = new ThreeDsResultFilter();

    public ThreeDsResultFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ThreeDsHelper.isValidResult(obj);
    }
}
