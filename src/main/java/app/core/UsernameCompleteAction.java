/*
 * Completion action for the recovery fetch. run reads the interactor's mPresenter at call time and
 * calls its onSuccess.
 */
package app.core;

import io.reactivex.functions.Action;

final class UsernameCompleteAction implements Action {
    private final RecoveryInteractorImpl presenter;

    public UsernameCompleteAction(RecoveryInteractorImpl recoveryInteractorImpl) {
        this.presenter = recoveryInteractorImpl;
    }

    @Override
    public final void run() {
        this.presenter.mPresenter.onSuccess();
    }
}
