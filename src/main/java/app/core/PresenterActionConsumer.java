/*
 * Ignores the received value and calls PaymentFormPresenter.onAction for the held presenter, so
 * every emission triggers the same action.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterActionConsumer implements Consumer {

    private final PaymentFormPresenter presenter;

    public PresenterActionConsumer(PaymentFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        PaymentFormPresenter.onAction(presenter);
    }
}
