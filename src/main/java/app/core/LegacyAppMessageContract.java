package app.core;

import com.meldalio.oneapp.core.api.model.ErrorResponse;

/**
 * The screen the login opens when the backend refuses this app's version: the backend's message,
 * the download of the newer app it names, and the way back to the login or on to a registration.
 */
public interface LegacyAppMessageContract {

    interface View extends MvpView<Presenter> {
        ErrorResponse getErrorResponse();

        void setDownloadVisible(boolean visible);

        void setRegisterCtaVisible(boolean visible);

        void setDownloadCta(String appStoreName);

        void setDescription(CharSequence description);
    }

    interface Presenter extends MvpPresenter {
        void onDownload();

        void onLogin();

        void onRegister();
    }

    interface Router extends MvpRouter {
        void openLogin();

        void openRegistration();
    }
}
