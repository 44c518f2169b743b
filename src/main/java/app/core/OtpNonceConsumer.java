package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.core.data.entity.Pin;

/**
 * The success consumer for resendOtp. It keeps the Pin that was sent so onOtpResent can copy the
 * nonce from the response Pin back into it.
 */
final class OtpNonceConsumer implements Consumer {
    private final CallListOtpInteractor interactor;
    private final Pin pin;

    public OtpNonceConsumer(CallListOtpInteractor callListOtpInteractor, Pin pin) {
        this.interactor = callListOtpInteractor;
        this.pin = pin;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpInteractor.onOtpResent(this.interactor, this.pin, (Pin) obj);
    }
}
