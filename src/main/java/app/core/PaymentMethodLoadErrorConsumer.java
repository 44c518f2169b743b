/*
 * Passes errors from an RxJava stream on to the payment screen: each value it receives is cast to
 * Throwable and handed to the mPresenter of the PaymentPresenterImpl given at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PaymentMethodLoadErrorConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PaymentMethodLoadErrorConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        // Error handler for loadPaymentMethod. The throwable goes to showLoadError.
        presenter.mPresenter.showLoadError((Throwable) throwable);
    }
}
