package app.core;

/**
 * Action that runs NotificationDetailsPresenter.onRefresh for the presenter it was built with.
 */
final class RefreshRunnable5 implements RxAction {

    private final NotificationDetailsPresenter owner;

    public RefreshRunnable5(NotificationDetailsPresenter presenter) {

        this.owner = presenter;

    }

    @Override
    public final void run() {

        NotificationDetailsPresenter.onRefresh(this.owner);

    }
}
