package app.core;

import io.reactivex.functions.Function;

/**
 * Maps each SMS body to its code through extractOtp. It yields "" when there is no match, never
 * null.
 */
final class OtpExtractor implements Function {
    private final CallListOtpInteractor interactor;

    public OtpExtractor(CallListOtpInteractor callListOtpInteractor) {
        this.interactor = callListOtpInteractor;
    }

    @Override
    public final Object apply(Object obj) {
        return CallListOtpInteractor.extractOtp(this.interactor, (String) obj);
    }
}
