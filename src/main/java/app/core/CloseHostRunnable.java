/*
 * Wraps the interactor's refreshSession call as a Runnable, which the presenter's
 * createCloseHostStream hands to BackgroundExecutor.create.
 */
package app.core;

final class CloseHostRunnable implements Runnable {
    private final ConnectServiceLoginContract.Interactor interactor;

    public CloseHostRunnable(ConnectServiceLoginContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refreshSession();
    }
}
