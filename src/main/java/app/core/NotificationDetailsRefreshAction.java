/*
 * RxJava Action that, when run, calls NotificationDetailsPresenter.onRefresh for the presenter
 * given at construction, so a stream callback can trigger the refresh handling.
 */
package app.core;

import io.reactivex.functions.Action;

final class NotificationDetailsRefreshAction implements Action {

    private final NotificationDetailsPresenter owner;

    public NotificationDetailsRefreshAction(NotificationDetailsPresenter presenter) {

        this.owner = presenter;

    }

    @Override
    public final void run() {

        NotificationDetailsPresenter.onRefresh(this.owner);

    }
}
