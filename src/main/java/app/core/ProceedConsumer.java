/*
 * Ignores the received item and asks the router for the upgrade options with the view's request,
 * offer id, services and eligibility; reached when an ALTERNATE service lacks a proposal.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ProceedConsumer implements Consumer {

    private final PlansUpgradeCardPresenter presenter;

    public ProceedConsumer (PlansUpgradeCardPresenter presenter) {this.presenter = presenter;}

    @Override
    public final void accept (Object form) {
        presenter.mRouter
                .showUpgradeOptions(presenter.mView.getUpgradeRequest(),
                        presenter.mView.getSelectedOfferId(),
                        presenter.mView.getServices(),
                        presenter.mView.getOfferEligibility());
    }
}
