/*
 * Consumer that casts each item to UpgradeService and passes it, together with the
 * UpgradeSubmission given at construction, to OfferSelectionPresenterImpl.addService.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class CardAddConsumer implements Consumer {
    private final UpgradeSubmission cardView;

    public CardAddConsumer(UpgradeSubmission upgradeSubmission) {
        this.cardView = upgradeSubmission;
    }

    @Override
    public final void accept(Object obj) {
        OfferSelectionPresenterImpl.addService(this.cardView, (UpgradeService) obj);
    }
}
