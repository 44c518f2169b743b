/*
 * Static setters that each assign one dependency directly to a field of a
 * TariffPlansUpgradeWidget. They write separate fields, so call order is free, and none checks its
 * argument for null.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;

public final class TariffPlansUpgradeWidgetMembersInjector implements MembersInjector<TariffPlansUpgradeWidget> {
    public static void injectPhoneNumberTool(TariffPlansUpgradeWidget tariffPlansUpgradeWidget, PhoneNumberTool phoneNumberTool) {
        tariffPlansUpgradeWidget.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectLanguageService(TariffPlansUpgradeWidget tariffPlansUpgradeWidget, LanguageService languageService) {
        tariffPlansUpgradeWidget.mLanguageService = languageService;
    }

    /**
     * Takes a concrete ServiceBuilder, stored in mServiceBuilder.
     */
    public static void injectServiceBuilder(TariffPlansUpgradeWidget tariffPlansUpgradeWidget, ServiceBuilder serviceBuilder) {
        tariffPlansUpgradeWidget.mServiceBuilder = serviceBuilder;
    }
}
