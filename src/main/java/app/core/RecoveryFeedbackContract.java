package app.core;

/**
 * The feedback after a recovery request: the user is told to look at the mail and goes back to
 * the login.
 */
public interface RecoveryFeedbackContract {

    interface Screen extends MvpView<Presenter> {
        boolean isDiscoverServicesParam();

        void setBackButtonText(CharSequence text);

        boolean isAddNewServiceWithReturnFlow();
    }

    interface Presenter extends MvpPresenter {
        void onBackClicked();
    }

    interface Router extends MvpRouter {
        void openLogin(boolean discoverServices, boolean returnFlow);
    }
}
