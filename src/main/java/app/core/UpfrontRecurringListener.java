/*
 * Handles payment-provider stream updates for the default load, which init uses for any payment
 * type that matches no named case. Loading is ignored. Success passes the provider to the
 * presenter's onProviderLoaded. Error only logs the throwable.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

/**
 * Listener that handles the default payment provider status.
 */

final class UpfrontRecurringListener implements Consumer<StreamData<PaymentProvider>> {

    private final ShoppingCartPresenter presenter;

    public UpfrontRecurringListener(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamData<PaymentProvider> paymentProviderStreamData) {
        // A loading update returns early, so nothing reaches the presenter yet.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.LOADING) {
            return;
        }
        if (paymentProviderStreamData.getStatus() == StreamData.Status.SUCCESS) {
            presenter.mPresenter.onProviderLoaded(paymentProviderStreamData.getData());
            return;
        }
        // A status that is none of the three checked here is ignored silently.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.ERROR) {
            ErrorLogger.log(paymentProviderStreamData.getThrowable());
        }
    }
}
