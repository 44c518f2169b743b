/*
 * First subscription callback of makePaymentMethodDefault in PaymentPresenterImpl. When run, it
 * calls onSuccess on the presenter's view.
 */
package app.core;

import app.core.mvc;

final class PresenterInitAction implements mvc {

    private final PaymentPresenterImpl presenter;

    public PresenterInitAction(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.mPresenter.onSuccess();
    }
}
