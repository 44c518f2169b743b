package app.core;

/**
 * Ends the lock once the user has unlocked the app.
 */
public final class ScreenLockInteractor extends AbstractInteractor<ScreenLockContract.Presenter> {

    public void disableScreenLock() {
        ((ScreenLockComponent) ServiceLocator.getComponent()).screenLockBuilder().shouldLock = false;
    }
}
