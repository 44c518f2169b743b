/*
 * Clears any validation error on the phone input each time a valid submit arrives, before the
 * update is sent.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ContactEditAcceptListener implements Consumer {
    private final ContactDetailsPresenter presenter;

    public ContactEditAcceptListener(final ContactDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object obj) {
        final ContactDetailsPresenter presenter = this.presenter;
        presenter.mView.getPhoneNumberInput().clearError();
    }
}
