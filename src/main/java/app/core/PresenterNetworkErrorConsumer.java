/*
 * Second subscription callback of submitPaymentMethod in PaymentPresenterImpl. It casts the value
 * to Throwable and calls showSubmitError, the same view method PresenterFailureConsumer uses.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterNetworkErrorConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterNetworkErrorConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        presenter.mPresenter.showSubmitError((Throwable) throwable);
    }
}
