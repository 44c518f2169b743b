/*
 * Error consumer for makeDefaultPaymentMethod that logs the Throwable via Logger, then calls
 * hideProgress on the presenter's view.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AddressSaveErrorHandler implements Consumer {

    private final AddBillingAddressPresenter presenter;

    public AddressSaveErrorHandler(AddBillingAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Logger.log((Throwable) obj);
        this.presenter.mPresenter.hideProgress();
    }
}
