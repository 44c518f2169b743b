/*
 * Dagger members injector for JuvoLoanMethodView that fills two of its fields, paymentBuilder and
 * mAnalyticsUtil, from separate providers. injectMembers calls each provider once per injection,
 * first the payment builder and then the analytics tracker. It passes both results to public
 * static setters that write the view's fields directly.
 */
package app.core;

import com.meldalio.oneapp.payment.components.juvoloancard.JuvoLoanMethodView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JuvoLoanMethodViewMembersInjector implements MembersInjector<JuvoLoanMethodView> {
    private final Provider<PaymentBuilder> paymentBuilderProvider;
    private final Provider<AnalyticsTracker> analyticsUtilProvider;

    public static void injectPaymentBuilder(JuvoLoanMethodView instance, PaymentBuilder paymentBuilder) {
        instance.paymentBuilder = paymentBuilder;
    }

    public static void injectAnalyticsUtil(JuvoLoanMethodView instance, AnalyticsTracker analyticsUtil) {
        // The tracker is written into the view's mAnalyticsUtil field.
        instance.mAnalyticsUtil = analyticsUtil;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(JuvoLoanMethodView instance) {
        injectPaymentBuilder(instance, this.paymentBuilderProvider.get());
        injectAnalyticsUtil(instance, this.analyticsUtilProvider.get());
    }

    /**
     * The providers are stored without being resolved, so nothing is obtained from them until
     * injectMembers runs.
     */
    public JuvoLoanMethodViewMembersInjector(Provider<PaymentBuilder> paymentBuilderProvider, Provider<AnalyticsTracker> analyticsUtilProvider) {
        this.paymentBuilderProvider = paymentBuilderProvider;
        this.analyticsUtilProvider = analyticsUtilProvider;
    }
}
