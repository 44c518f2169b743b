/*
 * Runnable handed to the notification stream composer; running it calls the inbox interactor's
 * refresh.
 */
package app.core;

final class NotificationInboxRefreshRunnable implements Runnable {
    private final NotificationInboxContract.Interactor interactor;

    public NotificationInboxRefreshRunnable(NotificationInboxContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.refresh();
    }
}
