/*
 * Success callback of addCard's subscription. It ignores the emitted value and tells the
 * interactor's presenter that the card was added.
 */
package app.core;

final class CardAddSuccessConsumer implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public CardAddSuccessConsumer(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onCardAddSucceeded();
    }
}
