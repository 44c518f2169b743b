/*
 * Adds each received UpgradeService's id and selected alternate proposal, as a pair, to the draft
 * given at construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class AlternateServiceConsumer implements Consumer {

    private final UpgradeDraft draft;

    public AlternateServiceConsumer (UpgradeDraft draft) {this.draft = draft;}

    @Override
    public final void accept (Object object) {
        draft.addServices(((UpgradeService) object).getId(), ((UpgradeService) object).getAlternateProductOfferProposalSelected());
    }
}
