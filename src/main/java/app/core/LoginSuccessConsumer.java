/*
 * An RxJava consumer that ignores the value it receives and calls onLoginSuccess on the given
 * interactor's presenter. SsoInteractor.requestToken passes it as the error handler of the token
 * request.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoginSuccessConsumer implements Consumer {
    private final SsoInteractor presenter;

    public LoginSuccessConsumer(SsoInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object ignored) {
        this.presenter.mPresenter.onLoginSuccess();
    }
}
