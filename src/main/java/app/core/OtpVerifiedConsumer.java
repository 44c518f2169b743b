package app.core;

import io.reactivex.functions.Consumer;

/**
 * The success consumer for submitOtp. The emitted value is ignored, and only onOtpVerified is
 * triggered on the interactor held here.
 */
final class OtpVerifiedConsumer implements Consumer {
    private final CallListOtpInteractor presenter;

    public OtpVerifiedConsumer(CallListOtpInteractor callListOtpInteractor) {
        this.presenter = callListOtpInteractor;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpInteractor.onOtpVerified(this.presenter);
    }
}
