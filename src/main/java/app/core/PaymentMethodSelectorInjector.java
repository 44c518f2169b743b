/*
 * Static member injectors that assign the payment builder, analytics tracker and language service
 * directly to a PaymentMethodSelectorView's fields. Each call overwrites one field with the value
 * as passed, so injection has to run before the view reads those fields.
 */
package app.core;

import com.meldalio.oneapp.payment.components.paymentmethodselector.PaymentMethodSelectorView;

public final class PaymentMethodSelectorInjector implements MembersInjector<PaymentMethodSelectorView> {
    public static void injectPaymentBuilder(PaymentMethodSelectorView paymentMethodSelectorView, IPaymentBuilder intentFactory2) {
        paymentMethodSelectorView.mPaymentBuilder = intentFactory2;
    }

    public static void injectAnalyticsUtil(PaymentMethodSelectorView paymentMethodSelectorView, AnalyticsTracker analyticsTracker) {
        paymentMethodSelectorView.mAnalyticsUtil = analyticsTracker;
    }

    public static void injectLanguageService(PaymentMethodSelectorView paymentMethodSelectorView, LanguageService languageService) {
        paymentMethodSelectorView.mLanguageService = languageService;
    }
}
