/*
 * Bridges an RxJava Consumer to PaymentMethodsPresenter.onListReceived. It passes the captured
 * presenter and each received value cast to a raw List.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PaymentMethodsListConsumer implements Consumer {
    private final PaymentMethodsPresenter presenter;

    public PaymentMethodsListConsumer(PaymentMethodsPresenter paymentMethodsPresenter) {
        this.presenter = paymentMethodsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentMethodsPresenter.onListReceived(this.presenter, (List) obj);
    }
}
