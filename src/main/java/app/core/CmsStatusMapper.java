/*
 * Zip combiner that discards its first input and returns the second cast to Long;
 * CmsStatusPresenter uses the shared INSTANCE.
 */
package app.core;

import io.reactivex.functions.BiFunction;

final class CmsStatusMapper implements BiFunction {
    public static final CmsStatusMapper INSTANCE = new CmsStatusMapper();

    public CmsStatusMapper() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return (Long) obj2;
    }
}
