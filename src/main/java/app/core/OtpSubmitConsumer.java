package app.core;

import io.reactivex.functions.Consumer;

/**
 * Runs on each submit event that passed TruthyPredicate. It starts verification through
 * submitOtp.
 */
final class OtpSubmitConsumer implements Consumer {
    private final CallListOtpPresenter presenter;

    public OtpSubmitConsumer(CallListOtpPresenter callListOtpPresenter) {
        this.presenter = callListOtpPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpPresenter.submitOtp(this.presenter);
    }
}
