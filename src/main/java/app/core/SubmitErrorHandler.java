/*
 * Error consumer that nbu wraps into addPaymentMethod's stream; it casts its argument to Throwable
 * and shows it through showFailure.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SubmitErrorHandler implements Consumer {

    private final AddBillingAddressPresenter presenter;

    public SubmitErrorHandler(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.showFailure((Throwable) obj);
    }
}
