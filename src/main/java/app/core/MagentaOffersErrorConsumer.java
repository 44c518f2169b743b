/*
 * Consumer attached through doOnError in MagentaOffersInteractorImpl.init. Each error is cast to
 * Throwable and passed to handleError, which reports it to the presenter's onLoadError.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class MagentaOffersErrorConsumer implements Consumer {
    private final MagentaOffersInteractorImpl interactor;

    public MagentaOffersErrorConsumer(MagentaOffersInteractorImpl magentaOffersInteractorImpl) {
        this.interactor = magentaOffersInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        MagentaOffersInteractorImpl.handleError(this.interactor, (Throwable) obj);
    }
}
