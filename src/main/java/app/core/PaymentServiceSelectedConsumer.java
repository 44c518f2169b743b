/*
 * Receives the contacts found for the entered number. It always hides the loading indicator first.
 * For a non-empty list it then tracks a payment_service_selected event and routes to the first
 * contact's payment service.
 */
package app.core;

import java.util.List;

import io.reactivex.functions.Consumer;

final class PaymentServiceSelectedConsumer implements Consumer<List<Contact>> {
    private final TopUpLandingPresenter presenter;

    public PaymentServiceSelectedConsumer(TopUpLandingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<Contact> contacts) {
        presenter.mView.hideLoading();
        // An empty list stops here, so no event is tracked and no navigation happens.
        if(!contacts.isEmpty()) {
            // Only the first contact is used; its name is encoded with msisdnFormatter for the
            // msisdn analytics parameter, and the router receives its id and name.
            String recipient = IdEncoder.encode(presenter.msisdnFormatter, contacts.get(0).getName(), Boolean.TRUE);
            AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
            analyticsEvent.params.put("category", "Top Up");
            analyticsEvent.params.put("msisdn", recipient);
            presenter.analyticsUtil.trackEvent("Top Up",
                    "payment_service_selected", analyticsEvent, 7);

            presenter.mRouter.navigateToPaymentService(contacts.get(0).getId(), contacts.get(0).getName());
        }
    }
}
