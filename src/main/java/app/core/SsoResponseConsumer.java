/*
 * On each token response, passes the response's token to the presenter's removeCookie method;
 * SsoPresenterImpl subscribes it to the token request.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;

final class SsoResponseConsumer implements Consumer {
    private final SsoPresenterImpl presenter;

    public SsoResponseConsumer(SsoPresenterImpl ssoPresenterImpl) {
        this.presenter = ssoPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.removeCookie(((SSOTokenResponse) obj).getSsoToken());
    }
}
