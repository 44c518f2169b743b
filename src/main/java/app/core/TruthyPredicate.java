package app.core;

import io.reactivex.functions.Predicate;

/**
 * A stateless filter on the form's submit stream that passes only true events and unboxes through
 * CallListOtpPresenter.isTrue.
 */
final class TruthyPredicate implements Predicate {
    public static final TruthyPredicate INSTANCE = new TruthyPredicate();

    public TruthyPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return CallListOtpPresenter.isTrue((Boolean) obj);
    }
}
