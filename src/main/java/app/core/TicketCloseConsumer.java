/*
 * Reactive consumer that ignores the emitted value and calls the presenter's static reportSuccess
 * hook on each emission.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class TicketCloseConsumer implements Consumer {
    private final TicketClosePresenter presenter;

    public TicketCloseConsumer(TicketClosePresenter ticketClosePresenter) {
        this.presenter = ticketClosePresenter;
    }

    @Override
    public final void accept(Object obj) {
        TicketClosePresenter.reportSuccess(this.presenter);
    }
}
