/*
 * Action passed to deletePaymentMethod's subscribe; its run takes no value and closes the
 * presenter's view.
 */
package app.core;

import app.core.mvc;

final class AddressSavedRunnable implements mvc {

    private final AddBillingAddressPresenter presenter;

    public AddressSavedRunnable(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.mPresenter.close();
    }
}
