/*
 * Error consumer for username submission. It casts the received object to Throwable and hands it
 * to the presenter held by the interactor.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UsernameSubmitErrorConsumer implements Consumer {
    private final UsernameRecoveryInteractorImpl interactor;

    public UsernameSubmitErrorConsumer(UsernameRecoveryInteractorImpl usernameRecoveryInteractorImpl) {
        this.interactor = usernameRecoveryInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.interactor.mPresenter.onError((Throwable) obj);
    }
}
