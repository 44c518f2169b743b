/*
 * Turns the screen lock off once authentication has succeeded.
 */
package app.core;

public final class ScreenLockCardInteractorImpl extends AbstractInteractor<ScreenLockCardContract.ScreenLockCardPresenter>
        implements ScreenLockCardContract.ScreenLockCardInteractor {

    @Override
    public final void disableScreenLock() {

        getScreenLockService().setEnabled(false);

        // The foreground detector's lock flag is cleared along with the service setting;
        // ScreenLockCardPresenterImpl calls this on AUTHENTICATION_SUCCESS.
        getForegroundDetector().shouldLock = false;
    }
}
