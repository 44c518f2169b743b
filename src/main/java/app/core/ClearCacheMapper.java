/*
 * Function used by the flatMap in MagentaOfferSelectionInteractorImpl.selectOffer. For each
 * MagentaUpgradeRequestResponse it clears the interactor's banner cache and returns a Single that
 * re-emits the same response.
 */
package app.core;

import io.reactivex.functions.Function;

final class ClearCacheMapper implements Function {
    private final MagentaOfferSelectionInteractorImpl interactor;

    public ClearCacheMapper(MagentaOfferSelectionInteractorImpl magentaOfferSelectionInteractorImpl) {
        this.interactor = magentaOfferSelectionInteractorImpl;
    }

    @Override
    public final Object apply(Object obj) {
        return MagentaOfferSelectionInteractorImpl.clearCacheAndReturn(this.interactor, (MagentaUpgradeRequestResponse) obj);
    }
}
