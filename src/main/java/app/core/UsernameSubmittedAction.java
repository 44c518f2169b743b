/*
 * The interactor's mPresenter field is read each time run is called, so the presenter told is
 * whichever one the interactor holds at completion.
 */
package app.core;

import io.reactivex.functions.Action;

/**
 * Tells the interactor's presenter that the username submit completed.
 */
final class UsernameSubmittedAction implements Action {
    private final UsernameRecoveryInteractorImpl interactor;

    public UsernameSubmittedAction(UsernameRecoveryInteractorImpl usernameRecoveryInteractorImpl) {
        this.interactor = usernameRecoveryInteractorImpl;
    }

    @Override
    public final void run() {
        this.interactor.mPresenter.onSuccess();
    }
}
