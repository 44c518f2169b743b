/*
 * Validity consumer for recovery. Each received value starts fetchUsername with the input field's
 * text as it is at that moment.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class UsernameSubscribeAction implements Consumer {
    private final RecoveryPresenterImpl presenter;

    public UsernameSubscribeAction(RecoveryPresenterImpl recoveryPresenterImpl) {
        this.presenter = recoveryPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mInteractor.fetchUsername(this.presenter.mView.getInputField().getText());
    }
}
