/*
 * Consumer subscribed to the primary-service request in
 * SelectTypePresenter.onPurchaseSubscriptionClicked. It casts each item to IPrimaryService, maps
 * its category to an analytics category name, and tracks purchase_new_subscription_clicked. The
 * event carries that name as primary_service_lob and a fixed B2C segment.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.serviceinterface.data.IPrimaryService;

final class PrimaryServiceConsumer implements Consumer {
    private final SelectTypePresenter presenter;

    public PrimaryServiceConsumer(SelectTypePresenter selectTypePresenter) {
        this.presenter = selectTypePresenter;
    }

    @Override
    public final void accept(Object obj) {
        AnalyticsTracker analytics = this.presenter.analytics;
        AnalyticsEvent event = AnalyticsEvent.create();
        String lineOfBusiness = ((IPrimaryService) obj).getCategory().mapToAnalyticsCategory().name();
        event.params.put("primary_service_lob", lineOfBusiness);
        event.params.put("segment", "B2C");
        analytics.track("purchase_new_subscription_clicked", event);
    }
}
