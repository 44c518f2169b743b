package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The profile's e-mail validation: the user enters the address to which the validation link goes.
 */
public final class ProfileValidateContract {

    private ProfileValidateContract() {
    }

    /** What the presenter reads of either version of the screen. */
    public interface Form {
        String getProfileId();

        EditTextView getEmailInput();

        SubmitButton getSubmitButton();

        android.content.Context getViewContext();
    }

    public interface View extends MvpView<Presenter>, Form {
    }

    public interface Presenter extends MvpPresenter {
        void onSubmitClicked();
    }

    /** The bottom-sheet version (ProfileValidateFragment): its toolbar's back arrow closes it. */
    public interface ProfileValidateView extends MvpView<ProfileValidatePresenter>, Form {
        void setBackClickListener(android.view.View.OnClickListener listener);
    }

    public interface ProfileValidatePresenter extends Presenter {
    }

    public interface Router extends MvpRouter {
        /** Closes the screen, telling its opener that the link was sent. */
        void finishWithSuccess(String email);
    }
}
