/*
 * Passes each Boolean result of a password-change stream to the static
 * ChangePasswordPresenter.onPasswordChanged, together with the presenter it was built with.
 */
package app.core;

import io.reactivex.functions.Consumer;

/** Hands the password change's result to its presenter. */
final class PasswordChangedConsumer implements Consumer<Boolean> {

    private final ChangePasswordPresenter presenter;

    PasswordChangedConsumer(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean changed) {
        ChangePasswordPresenter.onPasswordChanged(presenter, changed);
    }
}
