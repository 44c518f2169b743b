/*
 * Static setters that write collaborators straight into fields of a card selector view: the
 * payment builder, the analytics helper and the language service. Each call overwrites the field,
 * and nothing checks for null.
 */
package app.core;

import com.meldalio.oneapp.payment.components.creditcardselector.CreditCardSelectorView;

public final class CreditCardSelectorViewInjector implements MembersInjector<CreditCardSelectorView> {
  public static void setPaymentBuilder(CreditCardSelectorView view, PaymentBuilder paymentBuilder) {
    view.paymentBuilder = paymentBuilder;
  }

  public static void setAnalyticsUtil(CreditCardSelectorView view, AnalyticsTracker analyticsUtil) {
    view.mAnalyticsUtil = analyticsUtil;
  }

  public static void setLanguageService(CreditCardSelectorView view, LanguageService languageService) {
    view.mLanguageService = languageService;
  }
}
