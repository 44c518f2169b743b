/*
 * Completion action for the channel update that calls onLoaded on the interactor's presenter as it
 * is at run time.
 */
package app.core;

import io.reactivex.functions.Action;

final class PresenterLoadRunnable implements Action {
    private final NotificationChannelInteractorImpl interactor;

    public PresenterLoadRunnable(final NotificationChannelInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        interactor.mPresenter.onLoaded();
    }
}
