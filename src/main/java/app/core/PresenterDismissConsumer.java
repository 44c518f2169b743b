package app.core;

import app.core.mvg;

final class PresenterDismissConsumer implements mvg {

    private final PaymentPresenterImpl presenter;

    public PresenterDismissConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        // Error handler for makePaymentMethodDefault. The throwable is dropped.
        presenter.mPresenter.onRequestFinished();
    }
}
