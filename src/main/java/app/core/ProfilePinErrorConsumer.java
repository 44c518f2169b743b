/*
 * Error callback of determineThreeDs. It casts the value to Throwable and passes it to the
 * presenter's onCardAddFailed.
 */
package app.core;

final class ProfilePinErrorConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public ProfilePinErrorConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onCardAddFailed((Throwable) obj);
    }
}
