package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The login screen: username and password sent to the backend, the next screen on success.
 */
public interface LoginContract {

    interface View extends MvpView<Presenter> {
        void setForgotCredentialsEnabled(boolean enabled);

        void showValidationError(CharSequence errorList);

        void setForgotCredentialsVisible(boolean value);

        boolean isDiscoverServices();

        void setDiscoverServiceFailVisible(boolean value);

        boolean isAddNewServiceWithReturnFlow();

        void finishWithResult(Boolean success);

        ValidationInstruction getValidationInstruction();

        SubmitButton getLoginButton();

        EditTextView getPasswordField();

        EditTextView getUserNameField();
    }

    interface Presenter extends MvpPresenter {
        void onLoginClicked();

        void onForgotCredentialsClicked();

        void onLoginSuccess(String username);

        void onLoginFailed(Throwable error);
    }

    interface Router extends MvpRouter {
        /**
         * The screen a signed-in user starts on.
         */
        void openNextScreen();

        void openForgotCredentials();
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void login(String username, String password);
    }
}
