/*
 * Casts the received value to Throwable and passes it to the view's showSubmitError.
 * PaymentPresenterImpl attaches it through nbu in submitPaymentMethod.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PresenterFailureConsumer implements Consumer {

    private final PaymentPresenterImpl presenter;

    public PresenterFailureConsumer(PaymentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) {
        presenter.mPresenter.showSubmitError((Throwable) throwable);
    }
}
