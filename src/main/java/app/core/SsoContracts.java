/*
 * Interfaces for the single sign-on flow: SsoViewProvider extends the presenter type with session,
 * domain, token-check and cookie operations; SsoPresenter extends the interactor type to request a
 * token and start the login; SsoView extends the view type with loading, error, finish and token
 * and return-URL accessors; and the router receives a token id together with a map of cookies.
 */
package app.core;

import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;

import java.util.Map;
import io.reactivex.Single;

public final class SsoContracts {

    public interface SsoRouter extends MvpRouter {
        void onSsoResult(String tokenId, Map<String, String> cookies);
    }

    public interface SsoView extends MvpView<SsoViewProvider> {
        void showLoading();

        void showError(String message);

        void finish();

        String getSsoToken();

        String getReturnUrl();

        void setReturnUrl(String url);
    }

    public interface SsoViewProvider extends MvpPresenter {
        void clearSession();

        void refreshSession();

        void setDomain(String domain);

        boolean isTokenValid(String tokenId);

        void addCookie(String cookie, String domain);

        void removeCookie(String url);

        Map<String, String> getCookies(String domain);

        Single<SSOTokenResponse> getSsoTokenObservable();
    }

    public interface SsoPresenter extends BaseInteractor<SsoViewProvider> {
        void requestSsoToken(SSOTokenRequest ssoTokenRequest);

        void startLogin();
    }
}
