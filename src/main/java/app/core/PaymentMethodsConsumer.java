/*
 * Success handler for the placeOrder stream: it casts the emitted value to a List and hands it to
 * the view's showPaymentMethods.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PaymentMethodsConsumer implements Consumer {
    private final WalletPaymentPresenter presenter;

    public PaymentMethodsConsumer(WalletPaymentPresenter walletPaymentPresenter) {
        this.presenter = walletPaymentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.showPaymentMethods((List) obj);
    }
}
