/*
 * Casts the received error to Throwable and reports it through the presenter's onPinStatusFailed.
 * It serves as addCard's upstream error hook and as checkPinStatus's error callback.
 */
package app.core;

final class PinStatusFailureConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public PinStatusFailureConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onPinStatusFailed((Throwable) obj);
    }
}
