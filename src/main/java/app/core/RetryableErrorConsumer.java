package app.core;

import io.reactivex.functions.Consumer;

/**
 * Hands each error of the error screen's stream to its presenter, which tracks and logs it.
 */
final class RetryableErrorConsumer implements Consumer {
    private final RetryablePresenter presenter;

    public RetryableErrorConsumer(RetryablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {
        presenter.logError((Throwable) error);
    }
}
