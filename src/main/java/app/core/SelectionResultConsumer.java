/*
 * Success consumer for MagentaOfferSelectionInteractorImpl.selectOffer. It casts the emitted item
 * to MagentaUpgradeRequestResponse and hands it to the presenter's showOffer on the main thread.
 */
package app.core;

import io.reactivex.functions.Consumer;

import app.core.OfferSelectionContracts.OfferSelectionPresenter;

final class SelectionResultConsumer implements Consumer {
    private final OfferSelectionPresenter presenter;

    public SelectionResultConsumer(OfferSelectionPresenter offerSelectionPresenter) {
        this.presenter = offerSelectionPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.showOffer((MagentaUpgradeRequestResponse) obj);
    }
}
