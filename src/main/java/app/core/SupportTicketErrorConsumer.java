/*
 * Consumer that casts each value to Throwable and passes it to the interactor's handleTicketError;
 * a value that is not a Throwable fails with ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SupportTicketErrorConsumer implements Consumer {

    private final SupportFormContract.SupportFormInteractor interactor;

    public SupportTicketErrorConsumer(SupportFormContract.SupportFormInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object value) {
        this.interactor.handleTicketError((Throwable) value);
    }
}
