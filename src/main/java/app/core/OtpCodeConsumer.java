package app.core;

import io.reactivex.functions.Consumer;

/**
 * Receives each code read from SMS and passes it to onOtpCodeRead, which shows it and revalidates
 * the form.
 */
final class OtpCodeConsumer implements Consumer {
    private final CallListOtpPresenter presenter;

    public OtpCodeConsumer(CallListOtpPresenter callListOtpPresenter) {
        this.presenter = callListOtpPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CallListOtpPresenter.onOtpCodeRead(this.presenter, (String) obj);
    }
}
