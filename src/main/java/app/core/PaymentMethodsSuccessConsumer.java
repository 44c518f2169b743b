/*
 * RxJava consumer that casts each value to WalletTopUp. It forwards the value, with the captured
 * presenter, to PaymentMethodsPresenter.onWalletTopUp.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PaymentMethodsSuccessConsumer implements Consumer {
    private final PaymentMethodsPresenter presenter;

    public PaymentMethodsSuccessConsumer(PaymentMethodsPresenter paymentMethodsPresenter) {
        this.presenter = paymentMethodsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentMethodsPresenter.onWalletTopUp(this.presenter, (WalletTopUp) obj);
    }
}
