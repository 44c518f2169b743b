package app.core;

/**
 * Accepts and ignores any value, and serves as the PIN-status error hook.
 */
final class NoOpConsumer implements ValueConsumer {
    private final AddNewCreditCardContract.AddNewCreditCardPresenter presenter;

    public NoOpConsumer(AddNewCreditCardContract.AddNewCreditCardPresenter addNewCreditCardPresenter) {
        this.presenter = addNewCreditCardPresenter;
    }

    @Override
    public final void accept(Object obj) {
    }
}
