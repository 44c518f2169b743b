/*
 * Static setters, each writing one dependency straight into a field of a
 * TariffPlanUpgradeListItemView. None checks for null, and calling one again replaces the earlier
 * value.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanUpgradeListItemViewMembersInjector implements MembersInjector<TariffPlanUpgradeListItemView> {
    /**
     * The order of these setters does not matter, since each one writes a different field.
     */
    public static void injectServiceBuilder(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView, ServiceBuilder serviceBuilder) {
        tariffPlanUpgradeListItemView.mServiceBuilder = serviceBuilder;
    }

    public static void injectLanguageService(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView, LanguageService languageService) {
        tariffPlanUpgradeListItemView.mLanguageService = languageService;
    }

    /**
     * The AddonsRepository goes into the field named mServiceDataManager.
     */
    public static void injectServiceDataManager(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView, AddonsRepository addonsRepository) {
        tariffPlanUpgradeListItemView.mServiceDataManager = addonsRepository;
    }

    public static void injectPhoneNumberTool(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView, PhoneNumberTool phoneNumberTool) {
        tariffPlanUpgradeListItemView.mPhoneNumberTool = phoneNumberTool;
    }
}
