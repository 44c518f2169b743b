package app.core;

import app.core.mvg;

final class PresenterActionConsumer implements mvg {

    private final PaymentFormPresenter presenter;

    public PresenterActionConsumer(PaymentFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        // The emitted value is ignored and only the presenter reaches onAction.
        PaymentFormPresenter.onAction(presenter);
    }
}
