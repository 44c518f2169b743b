/*
 * Handles payment-provider stream updates for the "upfrontPayment,recurringPayment" path that the
 * interactor picks. A loading update is ignored. A success update passes its provider to the
 * presenter's onProviderLoaded. An error update only logs its throwable.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;

/**
 * Listener that handles the upfront and recurring payment provider status.
 */

final class SubscriptionUpfrontListener implements Consumer<StreamData<PaymentProvider>> {

    private final ShoppingCartPresenter presenter;

    public SubscriptionUpfrontListener(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(StreamData<PaymentProvider> paymentProviderStreamData) {
        // Loading updates are skipped, so the presenter hears only about a finished load.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.LOADING) {
            return;
        }
        if (paymentProviderStreamData.getStatus() == StreamData.Status.SUCCESS) {
            presenter.mPresenter.onProviderLoaded(paymentProviderStreamData.getData());
            return;
        }
        // Any status other than these three is ignored without logging.
        if (paymentProviderStreamData.getStatus() == StreamData.Status.ERROR) {
            ErrorLogger.log(paymentProviderStreamData.getThrowable());
        }
    }
}
