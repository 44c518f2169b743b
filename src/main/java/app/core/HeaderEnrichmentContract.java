package app.core;

/**
 * The sign-in by the mobile network's header: the screen shows the splash while the backend signs
 * in the line the device's mobile data runs on, then opens home, or the login when it can't.
 */
public interface HeaderEnrichmentContract {

    interface View extends MvpView<Presenter> {
        void disableCancelButton();

        void showCancelButtonAfterDelay(int inSeconds);

        /** The splash's state; DISABLE_ANIMATION when no splash plays. */
        ValueStream<SplashAnimationState> getAnimationState();
    }

    interface Presenter extends MvpPresenter {
        void onCancelClicked();

        void onLoginSuccess();

        void onLoginFailed(Throwable error);
    }

    interface Interactor extends BaseInteractor<Presenter> {
        void login(String deviceId);

        /** Drops a sign-in still under way. */
        void cancel();
    }

    interface Router extends MvpRouter {
        /** The screen a signed-in user starts on. */
        void openNextScreen();

        /** The login with user name and password. */
        void openLogin();
    }
}
