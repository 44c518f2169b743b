/*
 * Completion action for a call-me-back request that tells the interactor's presenter the request
 * succeeded; the interactor's subscription invokes it on the main thread.
 */
package app.core;

import io.reactivex.functions.Action;

final class CallMeBackRunnable implements Action {

    private final CallMeBackInteractorImpl interactor;

    public CallMeBackRunnable(final CallMeBackInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void run() {
        this.interactor.mPresenter.onRequestResult(true);
    }
}
