package app.core;

import app.core.mvg;

/**
 * Error action placed inside addPaymentMethod's stream. It shows the throwable as a failure on the
 * view.
 */
final class SubmitErrorHandler implements mvg {

    private final AddBillingAddressPresenter presenter;

    public SubmitErrorHandler(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.showFailure((Throwable) obj);
    }
}
