/*
 * Wires the positive button to the backend log-out; when the interactor reports it done, the
 * presenter ends the session, clears the screen lock and opens the login.
 */
package app.core;

/**
 * Presenter of the log-out confirmation. The session ends and the screen lock is removed even
 * when the backend cannot be reached: the user asked to leave.
 */
public final class LogoutPresenter extends BasePresenter<LogoutContract.View, LogoutContract.Router, LogoutContract.Interactor>
        implements LogoutContract.Presenter {

    private final SessionManager sessionManager;
    private final ScreenLockSettings screenLockSettings;

    public LogoutPresenter(LogoutContract.View view, LogoutContract.Interactor interactor, LogoutContract.Router router,
            SessionManager sessionManager, ScreenLockSettings screenLockSettings) {
        super(view, router, interactor);
        this.sessionManager = sessionManager;
        this.screenLockSettings = screenLockSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getPositiveButton().setOnClickListener(v -> {
            // The loading state and the disabled negative button keep the user from cancelling
            // while the call runs.
            mView.getPositiveButton().setLoading(true);
            mView.setNegativeButtonEnabled(false);
            mInteractor.logout();
        });
    }

    @Override
    public boolean showsScreenLockMessage() {
        // Reads the live setting, so it is true only until onLoggedOut clears the screen lock.
        return screenLockSettings.isEnabled();
    }

    @Override
    public void onNegativeButtonClicked() {
        mRouter.close();
    }

    @Override
    public void onLoggedOut() {
        // The session and the lock are cleared before openLogin starts its new task.
        sessionManager.endSession();
        screenLockSettings.clear();
        mRouter.openLogin();
    }
}
