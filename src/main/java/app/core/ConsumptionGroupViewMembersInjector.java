/*
 * Each helper assigns one dependency, an IServiceBuilder or a LanguageService, directly into its
 * field of a ManageServiceConsumptionGroupView. The two touch different fields, so they can be
 * called in either order.
 */
package app.core;

import com.meldalio.oneapp.service.components.manageservice.components.consumptiongroup.ManageServiceConsumptionGroupView;

public final class ConsumptionGroupViewMembersInjector implements MembersInjector<ManageServiceConsumptionGroupView> {
  public static void injectServiceBuilder(ManageServiceConsumptionGroupView instance, IServiceBuilder serviceBuilder) {
    instance.mServiceBuilder = serviceBuilder;
  }

  public static void injectLanguageService(ManageServiceConsumptionGroupView instance, LanguageService languageService) {
    instance.mLanguageService = languageService;
  }
}
