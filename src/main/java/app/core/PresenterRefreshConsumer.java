/*
 * First subscription callback of submitPaymentMethod in PaymentPresenterImpl. It discards the
 * received value and calls onRefresh on the presenter's view.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterRefreshConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterRefreshConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        presenter.mPresenter.onRefresh();
    }
}
