/*
 * Validity consumer for username recovery. On each value it reads the submit button's current text
 * and passes it to the interactor's submitUsername.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UsernameSubmitConsumer implements Consumer {
    private final UsernameRecoveryPresenterImpl presenter;

    public UsernameSubmitConsumer(UsernameRecoveryPresenterImpl usernameRecoveryPresenterImpl) {
        this.presenter = usernameRecoveryPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mInteractor.submitUsername(this.presenter.mView.getSubmitButton().getText());
    }
}
