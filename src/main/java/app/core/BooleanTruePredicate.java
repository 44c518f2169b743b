/*
 * Shared stateless predicate that casts each value to Boolean and lets PaymentFormPresenter.isTrue
 * decide the result. A non-Boolean value throws ClassCastException.
 */
package app.core;

import app.core.mvk;

final class BooleanTruePredicate implements mvk {
    public static final BooleanTruePredicate INSTANCE = new BooleanTruePredicate();

    public BooleanTruePredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return PaymentFormPresenter.isTrue((Boolean) value);
    }
}
