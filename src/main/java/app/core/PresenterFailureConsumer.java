package app.core;

import app.core.mvg;

final class PresenterFailureConsumer implements mvg {

    private final PaymentPresenterImpl presenter;

    public PresenterFailureConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        // Error side effect in submitPaymentMethod, run before the view's transformer sees the
        // error.
        presenter.mPresenter.showSubmitError((Throwable) throwable);
    }
}
