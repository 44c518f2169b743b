/*
 * Passes an UpgradeService whose selected alternate proposal is null or empty, the same test as
 * AlternateEmptyPredicate; other item types fail the cast.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class AlternateMissingPredicate implements Predicate {

    public static final AlternateMissingPredicate INSTANCE = new AlternateMissingPredicate();

    @Override
    public final boolean test (Object object) {
        String alternateProductOfferProposalSelected = ((UpgradeService) object).getAlternateProductOfferProposalSelected();
        return (alternateProductOfferProposalSelected == null) || alternateProductOfferProposalSelected.isEmpty();
    }
}
