package app.core;

import android.net.Uri;

/**
 * The confirmation of a Facebook sign-in: shows the Facebook profile's picture and names; confirm
 * signs in to the backend with the Facebook account (the backend adds the account on its first
 * sign-in), cancel forgets the Facebook sign-in and goes back to the login method selector.
 */
public interface SocialLoginConfirmationContract {

    interface View extends MvpView<Presenter> {
        void showUserDetails(Uri profileImage, String firstName, String lastName);
    }

    interface Presenter extends MvpPresenter {
        void confirm();

        void cancel();

        void onLoginSuccess();

        void onLoginFailed(Throwable error);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        /** The signed-in Facebook profile, or null when there is none. */
        com.facebook.Profile getProfile();

        void login(com.facebook.Profile profile);

        /** Forgets the Facebook sign-in. */
        void logOut();
    }

    interface Router extends MvpRouter {
        void openNextScreen();

        void openLoginMethodSelector();

        void showError(CharSequence message);
    }
}
