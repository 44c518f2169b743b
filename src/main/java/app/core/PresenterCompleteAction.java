/*
 * First callback of loadPaymentMethod's subscription in PaymentPresenterImpl. It hides the
 * progress shown when that request started.
 */
package app.core;

import app.core.mvc;

final class PresenterCompleteAction implements mvc {

    private final PaymentPresenterImpl presenter;

    public PresenterCompleteAction(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.mPresenter.hideProgress();
    }
}
