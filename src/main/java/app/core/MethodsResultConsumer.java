/*
 * Receives each StreamData item of the methods subscription and passes it, with the captured
 * interactor, to PaymentMethodsInteractor.handleMethodsResult. That method turns the item's status
 * into presenter calls.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class MethodsResultConsumer implements Consumer {
    private final PaymentMethodsInteractor interactor;

    public MethodsResultConsumer(PaymentMethodsInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        PaymentMethodsInteractor.handleMethodsResult(this.interactor, (StreamData) obj);
    }
}
