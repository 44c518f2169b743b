package app.core;

import com.meldalio.oneapp.core.widgets.SubmitButton;

/**
 * The log-out confirmation: the positive button signs out at the backend, ends the session and
 * removes the screen lock, then the login opens; the negative button goes back.
 */
public interface LogoutContract {

    interface View extends MvpView<Presenter> {
        SubmitButton getPositiveButton();

        void setNegativeButtonEnabled(boolean enabled);
    }

    interface Presenter extends MvpPresenter {
        /** Whether the screen tells that the screen lock is removed too: when one is set. */
        boolean showsScreenLockMessage();

        void onNegativeButtonClicked();

        void onLoggedOut();
    }

    interface Router extends MvpRouter {
        void openLogin();

        void close();
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void logout();
    }
}
