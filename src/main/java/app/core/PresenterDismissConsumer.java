/*
 * Second callback of makePaymentMethodDefault's subscription in PaymentPresenterImpl. It discards
 * whatever it receives and calls onRequestFinished on the presenter's view.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterDismissConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterDismissConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object object) {
        presenter.mPresenter.onRequestFinished();
    }
}
