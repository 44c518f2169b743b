package app.core;

import io.reactivex.functions.Consumer;

final class ErrorEventConsumer2 implements Consumer {

    private final SupportFormContract.SupportFormInteractor interactor;

    public ErrorEventConsumer2(SupportFormContract.SupportFormInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object value) {
        // Every item must be a Throwable. Each one goes to handleTicketError, not handleError.
        this.interactor.handleTicketError((Throwable) value);
    }
}
