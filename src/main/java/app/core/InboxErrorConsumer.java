/*
 * Error callback of InboxInteractor.loadNotification; it casts the emitted value to Throwable and
 * passes it to the presenter's showError, which only logs it.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class InboxErrorConsumer implements Consumer {
    private final InboxInteractor owner;

    public InboxErrorConsumer(InboxInteractor inboxInteractor) {
        this.owner = inboxInteractor;
    }

    @Override
    public final void accept(Object throwable) {
        this.owner.mPresenter.showError((Throwable) throwable);
    }
}
