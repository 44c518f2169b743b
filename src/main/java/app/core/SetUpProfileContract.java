package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The profile's set-up: a login (an e-mail or a user name, as the CMS's set-up settings choose, or
 * none) and a password entered twice.
 */
public final class SetUpProfileContract {

    private SetUpProfileContract() {
    }

    public interface ScreenView extends MvpView<Presenter> {
        void setValidationMethod(ProfileValidationMethod method);

        void hideFields();

        void setDescription(CharSequence description);

        void showAlert(CharSequence message);

        EditTextView getEmailField();

        EditTextView getUsernameField();

        EditTextView getPasswordField();

        EditTextView getRepeatPasswordField();

        SubmitButton getSubmitButton();

        void showUsernameError(CharSequence error);

        String getProfileId();

        PasswordStrengthView getUsernameResult();

        PasswordStrengthView getPasswordResult();
    }

    public interface Presenter extends MvpPresenter {
        void onSubmitClicked();
    }

    public interface Router extends MvpRouter {
        /** Closes the screen, telling its opener that the profile is set up. */
        void finishWithSuccess();
    }
}
