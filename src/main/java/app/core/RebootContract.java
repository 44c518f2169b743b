package app.core;

/**
 * The router's reboot screen: the reboot button, then the seconds left until the router is back.
 */
public interface RebootContract {

    interface View extends MvpView<Presenter> {
        void showSecondsLeft(int seconds);
    }

    interface Presenter extends MvpPresenter {
        void onRebootClicked();
    }
}
