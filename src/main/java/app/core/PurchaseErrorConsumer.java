/*
 * Error consumer in SelectTypePresenter.onPurchaseSubscriptionClicked. A failed primary-service
 * lookup still tracks purchase_new_subscription_clicked, only without any event parameters.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class PurchaseErrorConsumer implements Consumer {
    private final SelectTypePresenter presenter;

    public PurchaseErrorConsumer(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.analytics.track("purchase_new_subscription_clicked");
    }
}
