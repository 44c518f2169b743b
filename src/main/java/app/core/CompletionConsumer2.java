package app.core;

/**
 * Success callback of the add-card subscription. The emitted value is ignored.
 */
final class CompletionConsumer2 implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public CompletionConsumer2(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onCardAddSucceeded();
    }
}
