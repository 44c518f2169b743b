/*
 * Handles payment-provider stream updates for the "orderUpfrontPayment" path that the interactor
 * picks. A loading update is ignored. A success update passes its provider to the presenter's
 * onProviderLoaded. An error update only logs its throwable.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

/**
 * Listener that handles the order upfront payment provider status.
 */

final class ShoppingCartPaymentListener implements Consumer<StreamData<PaymentProvider>> {

    private final ShoppingCartPresenter presenter;

    public ShoppingCartPaymentListener(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamData<PaymentProvider> paymentProviderStreamData) {
        // Loading is an interim state, so nothing reaches the presenter until a final status
        // arrives.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.LOADING) {
            return;
        }
        if (paymentProviderStreamData.getStatus() == StreamData.Status.SUCCESS) {
            presenter.mPresenter.onProviderLoaded(paymentProviderStreamData.getData());
            return;
        }
        // A status other than the three checked here falls through, and nothing happens.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.ERROR) {
            ErrorLogger.log(paymentProviderStreamData.getThrowable());
        }
    }
}
