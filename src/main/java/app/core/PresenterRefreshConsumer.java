package app.core;

import app.core.mvg;

final class PresenterRefreshConsumer implements mvg {

    private final PaymentPresenterImpl presenter;

    public PresenterRefreshConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // Success handler for submitPaymentMethod. The result is ignored and the view refreshes.
        presenter.mPresenter.onRefresh();
    }
}
