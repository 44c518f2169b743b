package app.core;

import io.reactivex.functions.Action;

/**
 * Action that runs NotificationDetailsPresenter.onRefresh for the presenter it was built with.
 */
final class RefreshRunnable5 implements Action {

    private final NotificationDetailsPresenter owner;

    public RefreshRunnable5(NotificationDetailsPresenter presenter) {

        this.owner = presenter;

    }

    @Override
    public final void run() {

        NotificationDetailsPresenter.onRefresh(this.owner);

    }
}
