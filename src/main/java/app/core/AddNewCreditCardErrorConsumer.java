/*
 * Error callback of addCard's subscription. It casts the received value to Throwable and reports
 * it through the presenter's onPinStatusFailed.
 */
package app.core;

final class AddNewCreditCardErrorConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public AddNewCreditCardErrorConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onPinStatusFailed((Throwable) obj);
    }
}
