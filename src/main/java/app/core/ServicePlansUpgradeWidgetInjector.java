/*
 * Static setters that write a ServiceBuilder, a PhoneNumberTool and a LanguageService directly
 * into a ServicePlansUpgradeWidget's fields. Each setter is independent, checks nothing and keeps
 * no state, so calling one again just overwrites that field.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceplansupgradewidget.ServicePlansUpgradeWidget;

public final class ServicePlansUpgradeWidgetInjector implements MembersInjector<ServicePlansUpgradeWidget> {

    public static void injectServiceBuilder(ServicePlansUpgradeWidget servicePlansUpgradeWidget, ServiceBuilder serviceBuilder) {
        servicePlansUpgradeWidget.mServiceBuilder = serviceBuilder;
    }

    public static void injectPhoneNumberTool(ServicePlansUpgradeWidget servicePlansUpgradeWidget, PhoneNumberTool phoneNumberTool) {
        servicePlansUpgradeWidget.mPhoneNumberTool = phoneNumberTool;
    }

    public static void injectLanguageService(ServicePlansUpgradeWidget servicePlansUpgradeWidget, LanguageService languageService) {
        servicePlansUpgradeWidget.mLanguageService = languageService;
    }
}
