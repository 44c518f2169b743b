/*
 * Casts the received value to Throwable and passes it to the view's showThreeDsError. It is the
 * second subscription callback of determineThreeDs in PaymentPresenterImpl.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterFatalErrorConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterFatalErrorConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        presenter.mPresenter.showThreeDsError((Throwable) throwable);
    }
}
