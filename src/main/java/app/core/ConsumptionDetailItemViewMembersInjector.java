/*
 * Writes a LanguageService straight into the mLanguageService field of a
 * ManageServiceConsumptionDetailItemView, with no checks.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.consumptionitem.ManageServiceConsumptionDetailItemView;

public final class ConsumptionDetailItemViewMembersInjector implements MembersInjector<ManageServiceConsumptionDetailItemView> {
  public static void injectLanguageService(ManageServiceConsumptionDetailItemView instance,
      LanguageService languageService) {
    instance.mLanguageService = languageService;
  }
}
