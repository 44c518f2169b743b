/*
 * Error consumer for the recovery fetch. It casts the received object to Throwable and passes it
 * to onError on the interactor's presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UsernameErrorConsumer implements Consumer {
    private final RecoveryInteractorImpl presenter;

    public UsernameErrorConsumer(RecoveryInteractorImpl recoveryInteractorImpl) {
        this.presenter = recoveryInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.onError((Throwable) obj);
    }
}
