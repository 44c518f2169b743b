/*
 * Static setters that store a payment builder and a language service directly into a settings
 * activity's fields; a later call replaces the earlier value.
 */
package app.core;

import com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity;

public final class CreditCardSettingsActivityInjector implements MembersInjector<CreditCardSettingsActivity> {
  public static void setPaymentBuilder(CreditCardSettingsActivity activity, PaymentBuilder paymentBuilder) {
    activity.mPaymentBuilder = paymentBuilder;
  }

  public static void setLanguageService(CreditCardSettingsActivity activity, LanguageService languageService) {
    activity.mLanguageService = languageService;
  }
}
