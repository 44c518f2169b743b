/*
 * Action passed to makeDefaultPaymentMethod's subscribe; running it calls showEditForm on the
 * presenter's view.
 */
package app.core;

import app.core.mvc;

final class ShowLoadingRunnable implements mvc {

    private final AddBillingAddressPresenter presenter;

    public ShowLoadingRunnable(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.mPresenter.showEditForm();
    }
}
