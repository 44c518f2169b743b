package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The username recovery: an e-mail address is sent to the backend, which mails the username; the
 * feedback screen follows. The customer support can be called instead when the settings name it.
 */
public interface RecoveryUsernameContract {

    interface Screen extends MvpView<Presenter> {
        EditTextView getEmailInput();

        void hideCallButton();

        SubmitButton getSubmitButton();

        boolean isDiscoverServicesParam();

        boolean isAddNewServiceWithReturnFlow();

        void hideBackButton();
    }

    interface Presenter extends MvpPresenter {
        void onCallClicked();

        void onBackClicked();

        void onRecoverySent();

        void onRecoveryFailed(Throwable error);
    }

    interface Router extends MvpRouter {
        void openRecoveryFeedback(boolean discoverServices, boolean returnFlow);

        void callCustomerSupport(String number);

        void goBack();
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void recoverUsername(String email);

        boolean isCustomerSupportEnabled();

        String getCustomerSupportNumber();
    }
}
