/*
 * Receives the token response, casts it to SSOTokenResponse and hands its SSO token string to the
 * presenter's saveToken. SsoInteractor.requestToken uses it as the success handler.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;

final class SsoTokenConsumer implements Consumer {
    private final SsoInteractor presenter;

    public SsoTokenConsumer(SsoInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object response) {
        this.presenter.mPresenter.saveToken(((SSOTokenResponse) response).getSsoToken());
    }
}
