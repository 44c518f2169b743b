/*
 * Static injector that assigns the given LanguageService to the terms-and-conditions view's
 * mLanguageService field; the assignment is unconditional, so a null argument replaces an existing
 * service.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryTermsAndConditionWidget.TariffChangeSummaryTermsAndConditionView;

public final class LanguageServiceInjector
  implements MembersInjector<TariffChangeSummaryTermsAndConditionView> {

  public static void injectLanguageService(TariffChangeSummaryTermsAndConditionView instance,
    LanguageService arg) {
    instance.mLanguageService = arg;
  }
}
