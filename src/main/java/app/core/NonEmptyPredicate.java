package app.core;

import io.reactivex.functions.Predicate;

/**
 * A stateless filter used in observeOtpSms that drops the "" that extractOtp returns for an SMS
 * without a code.
 */
final class NonEmptyPredicate implements Predicate {
    public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

    public NonEmptyPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return CallListOtpInteractor.isNonEmpty((String) obj);
    }
}
