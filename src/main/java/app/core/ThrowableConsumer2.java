package app.core;

/**
 * Error hook of the add-card chain, which passes the throwable on to onPinStatusFailed.
 */
final class ThrowableConsumer2 implements ValueConsumer {
    private final AddNewCreditCardInteractorImpl interactor;

    public ThrowableConsumer2(AddNewCreditCardInteractorImpl addNewCreditCardInteractorImpl) {
        this.interactor = addNewCreditCardInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onPinStatusFailed((Throwable) obj);
    }
}
