/*
 * Injection helpers, each writing one collaborator straight into a BankTransferPaymentItemFragment
 * field: the payment builder, the language service or the analytics tracker.
 */
package app.core;

import com.meldalio.oneapp.payment.components.bankpayment.transfer.BankTransferPaymentItemFragment;

public final class BankTransferItemFragmentMembersInjector implements MembersInjector<BankTransferPaymentItemFragment> {

    /**
     * The helpers are static and hold no state, so they can run in any order. Each field must be
     * set before the fragment reads it.
     */
    public static void injectPaymentBuilder(BankTransferPaymentItemFragment instance, IPaymentBuilder paymentBuilder) {
        instance.mPaymentBuilder = paymentBuilder;
    }

    public static void injectLanguageService(BankTransferPaymentItemFragment instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static void injectAnalyticsUtil(BankTransferPaymentItemFragment instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }
}
