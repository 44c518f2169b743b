package app.core;

import io.reactivex.functions.Consumer;

/**
 * The error consumer for resendOtp. It ignores the Throwable and only triggers onResendFailed.
 */
final class OtpRetryConsumer implements Consumer {
    private final CallListOtpInteractor interactor;

    public OtpRetryConsumer(CallListOtpInteractor callListOtpInteractor) {
        this.interactor = callListOtpInteractor;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpInteractor.onResendFailed(this.interactor);
    }
}
