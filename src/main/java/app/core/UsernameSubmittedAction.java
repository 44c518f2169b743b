package app.core;

import io.reactivex.functions.Action;

/**
 * Tells the interactor's presenter that the username submit completed.
 */
final class UsernameSubmittedAction implements Action {
    private final UsernameRecoveryInteractorImpl presenter;

    public UsernameSubmittedAction(UsernameRecoveryInteractorImpl usernameRecoveryInteractorImpl) {
        this.presenter = usernameRecoveryInteractorImpl;
    }

    @Override
    public final void run() {
        this.presenter.mPresenter.onSuccess();
    }
}
