/*
 * A single static setter that stores a LanguageService in a ServicePlansUpgradeListItemView's
 * mLanguageService field, with no check and no state of its own.
 */
package app.core;

import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade.ServicePlansUpgradeListItemView;

public final class ServicePlansUpgradeListItemViewInjector implements MembersInjector<ServicePlansUpgradeListItemView> {

    public static void injectLanguageService(ServicePlansUpgradeListItemView servicePlansUpgradeListItemView, LanguageService languageService) {
        servicePlansUpgradeListItemView.mLanguageService = languageService;
    }
}
