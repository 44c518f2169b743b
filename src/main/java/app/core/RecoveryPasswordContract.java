package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The password recovery: a username is sent to the backend, which mails a reset link; the feedback
 * screen follows. A user who forgot the username goes to the username recovery.
 */
public interface RecoveryPasswordContract {

    interface Screen extends MvpView<Presenter> {
        void setForgotUsernameButtonVisible(boolean visible);

        EditTextView getUsernameInput();

        SubmitButton getSubmitButton();

        ValidationInstruction getValidationInstruction();

        boolean isDiscoverServicesParam();

        boolean isAddNewServiceWithReturnFlow();
    }

    interface Presenter extends MvpPresenter {
        void onForgotUsernameClicked();

        void onRecoverySent();

        void onRecoveryFailed(Throwable error);
    }

    interface Router extends MvpRouter {
        void openRecoveryUsername(boolean discoverServices, boolean returnFlow);

        void openRecoveryFeedback(boolean discoverServices, boolean returnFlow);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void recoverPassword(String username);
    }
}
