package app.core;

import app.core.mvg;

/**
 * Error consumer: ignores the error value and shows the generic message.
 */
final class RecipientContactsErrorConsumer implements mvg {
    private final RecipientsPresenter presenter;

    public RecipientContactsErrorConsumer(RecipientsPresenter recipientsPresenter) {
        this.presenter = recipientsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RecipientsPresenter.access$5400(this.presenter);
    }
}
