/*
 * On completion calls the presenter's hideLoading; in MagentaUpgradePresenter that tracks success
 * and opens the success screen without a response.
 */
package app.core;

import io.reactivex.functions.Action;

final class UpgradeSuccessAction implements Action {

    private final OfferSelectionContracts.OfferSelectionPresenter presenter;

    public UpgradeSuccessAction (OfferSelectionContracts.OfferSelectionPresenter presenter) {this.presenter = presenter;}

    @Override
    public final void run () {
        presenter.hideLoading();
    }
}
