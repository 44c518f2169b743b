/*
 * Subscribed to errorSubject by GenericErrorPresenterImpl.onStart. Every emitted error puts the
 * view back into state 1, and the error object itself is ignored.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class LoadingConsumer implements Consumer {
    private final GenericErrorPresenterImpl presenter;

    public LoadingConsumer(GenericErrorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((GenericErrorContracts.GenericErrorView) presenter.mView).setState(1);
    }
}
