/*
 * Error consumer passed to addPaymentMethod's subscribe; it casts its argument to Throwable and
 * passes it to the view's showFailure.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PaymentErrorHandler implements Consumer {

    private final AddBillingAddressPresenter presenter;

    public PaymentErrorHandler(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.showFailure((Throwable) obj);
    }
}
