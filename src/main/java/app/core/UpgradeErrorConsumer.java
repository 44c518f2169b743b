/*
 * Logs every error; only NoSuchElementException, which firstOrError emits when no ALTERNATE
 * service lacks a proposal, sends the flow on to the upgrade offers with the view's request, offer
 * id, services and eligibility. Any other error is only logged.
 */
package app.core;

import java.util.NoSuchElementException;

import io.reactivex.functions.Consumer;

final class UpgradeErrorConsumer implements Consumer {

    private final PlansUpgradeCardPresenter presenter;

    public UpgradeErrorConsumer (PlansUpgradeCardPresenter presenter) {this.presenter = presenter;}

    @Override
    public final void accept (Object throwable) {
        Logger.log((Throwable) throwable);
        if (throwable instanceof NoSuchElementException) {
            presenter.mRouter
                    .showUpgradeOffers(presenter.mView.getUpgradeRequest(),
                            presenter.mView.getSelectedOfferId(),
                            presenter.mView.getServices(),
                            presenter.mView.getOfferEligibility());
        }
    }
}
