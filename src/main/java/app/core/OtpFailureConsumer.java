package app.core;

import io.reactivex.functions.Consumer;

/**
 * The error callback that submitOtp attaches as a doOnError hook. It casts the item to Throwable
 * and reports it through onOtpFailed.
 */
final class OtpFailureConsumer implements Consumer {
    private final CallListOtpInteractor interactor;

    public OtpFailureConsumer(CallListOtpInteractor callListOtpInteractor) {
        this.interactor = callListOtpInteractor;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpInteractor.onOtpFailed(this.interactor, (Throwable) obj);
    }
}
