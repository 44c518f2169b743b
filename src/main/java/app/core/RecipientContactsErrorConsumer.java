/*
 * The error consumer used by RecipientsPresenter.onRecipientSelected. It ignores the error object
 * and calls onContactsFetchFailed, which shows the localized frequent-recipients error message.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RecipientContactsErrorConsumer implements Consumer {
    private final RecipientsPresenter presenter;

    public RecipientContactsErrorConsumer(RecipientsPresenter recipientsPresenter) {
        this.presenter = recipientsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RecipientsPresenter.onContactsFetchFailed(this.presenter);
    }
}
