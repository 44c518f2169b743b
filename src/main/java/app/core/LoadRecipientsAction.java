/*
 * Ignores the Boolean it receives, normalizes the view's phone field text and searches payment
 * services for it, sending contacts to PaymentServiceSelectedConsumer and errors to
 * PageRetryConsumer.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoadRecipientsAction implements Consumer<Boolean> {

    private final TopUpLandingPresenter presenter;

    public LoadRecipientsAction(TopUpLandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean valid) {
        presenter.mInteractor.searchPaymentServices(presenter.numberFormatter.normalize(presenter.mView.getPhoneField().getText()))
                .subscribe(new PaymentServiceSelectedConsumer(presenter), new PageRetryConsumer(presenter));

    }
}
