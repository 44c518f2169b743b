/*
 * Passes an UpgradeService whose selected alternate proposal is null or empty; the item is cast,
 * so anything other than an UpgradeService throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class AlternateEmptyPredicate implements Predicate {

    public static final AlternateEmptyPredicate INSTANCE = new AlternateEmptyPredicate();

    @Override
    public final boolean test (Object object) {
        String alternateProductOfferProposalSelected = ((UpgradeService) object).getAlternateProductOfferProposalSelected();
        return (alternateProductOfferProposalSelected == null) || alternateProductOfferProposalSelected.isEmpty();
    }
}
