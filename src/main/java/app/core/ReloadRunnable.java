/*
 * Completion callback of InboxInteractor.loadNotification; it tells the presenter through
 * finishView that the load finished.
 */
package app.core;

import io.reactivex.functions.Action;

final class ReloadRunnable implements Action {
    private final InboxInteractor owner;

    public ReloadRunnable(InboxInteractor inboxInteractor) {
        this.owner = inboxInteractor;
    }

    @Override
    public final void run() {
        this.owner.mPresenter.finishView();
    }
}
