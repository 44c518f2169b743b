/*
 * Consumer that drops the emitted item and calls ContactEditPresenter.handleAccepted with the held
 * presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ContactEditPresenterAcceptListener implements Consumer {
    private final ContactEditPresenter presenter;

    public ContactEditPresenterAcceptListener(final ContactEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object obj) {
        ContactEditPresenter.handleAccepted(this.presenter);
    }
}
