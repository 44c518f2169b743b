package app.core;

import io.reactivex.functions.Consumer;

final class PresenterErrorConsumer2 implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterErrorConsumer2(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        // Error handler for loadPaymentMethod. The throwable goes to showLoadError.
        presenter.mPresenter.showLoadError((Throwable) throwable);
    }
}
