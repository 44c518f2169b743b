/*
 * Consumer that forwards each error, cast to Throwable, to the OfferSelectionPresenter's
 * showError. Both chains in MagentaOfferSelectionInteractorImpl attach it through doOnError.
 */
package app.core;

import io.reactivex.functions.Consumer;

import app.core.OfferSelectionContracts.OfferSelectionPresenter;

final class PresenterErrorConsumer implements Consumer {
    private final OfferSelectionPresenter presenter;

    public PresenterErrorConsumer(OfferSelectionPresenter offerSelectionPresenter) {
        this.presenter = offerSelectionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.showError((Throwable) obj);
    }
}
