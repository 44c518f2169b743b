/*
 * Error callback for a call-me-back request that discards whatever error arrives and tells the
 * interactor's presenter the request failed, which leads to the retry snackbar.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CallMeBackErrorConsumer implements Consumer {

    private final CallMeBackInteractorImpl interactor;

    public CallMeBackErrorConsumer(final CallMeBackInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(final Object throwable) {
        this.interactor.mPresenter.onRequestResult(false);
    }
}
