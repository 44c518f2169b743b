package app.core;

/**
 * Contract for fingerprint widgets; the view state is read and written through getState and
 * setState.
 */
public final class BaseScreenLockCardContract {

    public interface FingerprintView<P extends MvpPresenter> extends MvpView<P> {

        /**
         * Returns the current screen lock mode.
         *
         * @return The current {@link ScreenLockTypes.ScreenLockMode}.
         */
        ScreenLockTypes.ScreenLockMode getState();

        /**
         * Sets the current screen lock mode.
         *
         * @param state New {@link ScreenLockTypes.ScreenLockMode} setting.
         */
        void setState(ScreenLockTypes.ScreenLockMode state);

        void showSuccess();

        void showFailure();

        void resetIndicator();
    }

    public interface FingerprintPresenter extends MvpPresenter {

        /**
         * Detaches the presenter from the lifecycle and destroys it.
         */
        void destroy();
    }

    /**
     * The interactor keeps the timer. Successful authentication restarts it with 0 ms.
     */
    public interface FingerprintInteractor<P extends MvpPresenter> extends BaseInteractor<P> {

        /**
         * Starts the timer.
         *
         * @param millis Duration in milliseconds.
         */
        void startTimer(long millis);
    }

    /**
     * Adds nothing to MvpRouter; fingerprint routing needs only the base router.
     */
    public interface FingerprintRouter extends MvpRouter {
    }
}
