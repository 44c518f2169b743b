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

    /** The confirmation shown as a step of a host screen: shows the profile by showUserProfile. */
    interface Screen extends View {
        void showUserProfile(Uri imageUri, String firstName, String lastName);

        android.view.View getIllustrationView();

        @Override
        default void showUserDetails(Uri profileImage, String firstName, String lastName) {
            showUserProfile(profileImage, firstName, lastName);
        }
    }

    interface Presenter extends MvpPresenter {
        void confirm();

        void cancel();

        /** The step's confirm button. */
        default void onConfirmClicked() {
            confirm();
        }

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
