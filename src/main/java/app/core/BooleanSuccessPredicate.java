/*
 * Shared stateless predicate that casts each value to Boolean and lets ThreeDsPresenter.isTrue
 * decide the result. A non-Boolean value throws ClassCastException.
 */
package app.core;

import app.core.mvk;

final class BooleanSuccessPredicate implements mvk {
    public static final BooleanSuccessPredicate INSTANCE = new BooleanSuccessPredicate();

    public BooleanSuccessPredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return ThreeDsPresenter.isTrue((Boolean) value);
    }
}
