package app.core;

import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The login screen: username and password sent to the backend, the next screen on success.
 */
public interface LoginContract {

    interface View extends MvpView<Presenter> {
        void setForgotCredentialsEnabled(boolean enabled);

        /** Each screen writes this or {@link #showErrors}; either shows the error under both fields. */
        default void showValidationError(CharSequence errorList) {
            showErrors(errorList);
        }

        void setForgotCredentialsVisible(boolean value);

        boolean isDiscoverServices();

        /** A screen without the discover-services message keeps none to show. */
        default void setDiscoverServiceFailVisible(boolean value) {
        }

        boolean isAddNewServiceWithReturnFlow();

        default void finishWithResult(Boolean success) {
            onAddServiceResult(success);
        }

        /** The instruction above the fields, or null where the screen shows none. */
        default ValidationInstruction getValidationInstruction() {
            return null;
        }

        FormButton getLoginButton();

        EditTextView getPasswordField();

        EditTextView getUserNameField();

        /**
         * The login as a step of the additional credentials (an access-restricted account): the
         * username comes filled in and locked, a skip button leaves.
         */
        default boolean isAccessRestricted() {
            return false;
        }

        default void setLoadingState(boolean loading) {
        }

        default void showErrors(CharSequence error) {
            showValidationError(error);
        }

        default void setUserName(String username) {
        }

        default void onAddServiceResult(Boolean success) {
        }

        default android.view.View getIllustrationView() {
            return null;
        }
    }

    interface Presenter extends MvpPresenter {
        void onLoginClicked();

        void onForgotCredentialsClicked();

        void onLoginSuccess(String username);

        void onLoginFailed(Throwable error);

        /** The forgot-credentials button, as the fragment form calls it. */
        void onForgotCredentials();

        /** The keyboard's done action on the password: the login button. */
        void onEditorDone();

        /** The access-restricted step is left without more credentials. */
        void onSkip();

        /** The access-restricted step was shown without a username: the last one is filled in. */
        void onScreenShown();
    }

    interface Router extends MvpRouter {
        /**
         * The screen a signed-in user starts on.
         */
        void openNextScreen();

        void openForgotCredentials();

        /**
         * The backend refused this app's version: its answer is shown with the way to a newer app.
         */
        void openLegacyAppMessage(com.meldalio.oneapp.core.api.model.ErrorResponse answer);

        /**
         * The backend restricted the account: the user is asked for more credentials.
         */
        void openAccessRestricted(String username);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void login(String username, String password);

        /** The username of the last sign-in on this device, or null. */
        String getLastUsername();
    }
}
