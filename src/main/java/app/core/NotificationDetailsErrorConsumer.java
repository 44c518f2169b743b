/*
 * Error callback for the details presenter's streams: it casts the emitted value to Throwable and
 * forwards it to NotificationDetailsPresenter.handleError with the presenter given at
 * construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class NotificationDetailsErrorConsumer implements Consumer {

    private final NotificationDetailsPresenter owner;

    public NotificationDetailsErrorConsumer(NotificationDetailsPresenter presenter) {

        this.owner = presenter;

    }

    @Override
    public final void accept(Object t) {

        NotificationDetailsPresenter.handleError(this.owner, (Throwable)t);

    }
}
