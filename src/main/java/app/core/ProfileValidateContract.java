package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The profile's e-mail validation: the user enters the address to which the validation link goes.
 */
public final class ProfileValidateContract {

    private ProfileValidateContract() {
    }

    public interface View extends MvpView<Presenter> {
        String getProfileId();

        EditTextView getEmailInput();

        SubmitButton getSubmitButton();
    }

    public interface Presenter extends MvpPresenter {
        void onSubmitClicked();
    }

    public interface Router extends MvpRouter {
        /** Closes the screen, telling its opener that the link was sent. */
        void finishWithSuccess(String email);
    }
}
