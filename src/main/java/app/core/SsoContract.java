/*
 * Groups the interfaces of the SSO login flow: a view driven by the presenter, a router callback
 * that receives a URL and its parameters, the presenter, and an interactor type. SsoInteractor
 * implements SsoView and reaches back into SsoPresenter for the token transformer, saveToken,
 * showError and onLoginSuccess.
 */
package app.core;

import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;

import java.util.Map;

public final class SsoContract {

    public interface SsoAuthView extends MvpView<SsoPresenter> {
        void finish();

        String getRedirectUrl();

        String getToken();

        void setToken(String token);

        void showLoading();

        void showMessage(String message);

        void setNavigationClickListener(android.view.View.OnClickListener listener);
    }

    public interface SsoCallback extends MvpRouter {
        void onSsoResult(String url, Map<String, String> params);
    }

    public interface SsoPresenter extends MvpPresenter {
        void clearSession();

        Map<String, String> getSessionParams(String url);

        /**
         * Must not return null: SsoInteractor.requestToken rejects a null transformer with a
         * NullPointerException before applying it.
         */
        ResponseTransformer<SSOTokenResponse> getTokenTransformer();

        boolean isValidUrl(String url);

        void onLoginSuccess();

        void saveSessionValue(String key, String value);

        void saveToken(String token);

        void showError(String message);
    }

    public interface SsoView extends BaseInteractor<SsoPresenter> {
        void loadSession();

        void requestToken(SSOTokenRequest request);
    }
}
