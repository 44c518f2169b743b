/*
 * Fired by RetryablePresenter.onTimeout after its two-second timer. It ignores the emitted value
 * and pushes DISMISS onto the presenter's dismiss subject.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RetryConsumer implements Consumer {
    private final RetryablePresenter presenter;

    public RetryConsumer(RetryablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        presenter.dismissSubject.onNext(BaseErrorObservable.DISMISS);
    }
}
