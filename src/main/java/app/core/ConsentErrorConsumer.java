/*
 * Rx error callback that casts each received value to Throwable and hands it, with the interactor
 * and tag given at construction, to ConsentInteractor.handleConsentError.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ConsentErrorConsumer implements Consumer {
    private final ConsentInteractor presenter;
    private final String tag;

    public ConsentErrorConsumer(ConsentInteractor presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void accept(Object throwable) {
        ConsentInteractor.handleConsentError(this.presenter, this.tag, (Throwable) throwable);
    }
}
