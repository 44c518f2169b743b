/*
 * Whatever value it receives, clears the session through the SsoInteractor's presenter field; the
 * value itself is never looked at.
 */
package app.core;

import io.reactivex.functions.Consumer;

/**
 * Ignores the value and clears the presenter's session.
 */
final class SessionClearingErrorConsumer implements Consumer {
    private final SsoInteractor presenter;

    public SessionClearingErrorConsumer(SsoInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object ignored) {
        // Reads mPresenter at each call, so it uses whichever presenter the interactor holds at
        // that moment.
        this.presenter.mPresenter.clearSession();
    }
}
