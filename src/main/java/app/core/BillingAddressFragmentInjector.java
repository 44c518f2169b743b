/*
 * Fills the fragment's payment builder and language service fields by direct assignment. The two
 * static methods are independent, so each field is set only by its own call.
 */
package app.core;

import com.meldalio.oneapp.payment.components.addbillingaddress.fragment.AddBillingAddressFragment;

public final class BillingAddressFragmentInjector implements MembersInjector<AddBillingAddressFragment> {

    public static void injectPaymentBuilder(AddBillingAddressFragment instance, PaymentBuilder paymentBuilder) {
        instance.mPaymentBuilder = paymentBuilder;
    }

    public static void injectLanguageService(AddBillingAddressFragment instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
