/*
 * Member injector for UsageAlertsItemView with one static setter per dependency, writing mBuilder
 * and mLanguageService. Each setter works on its own and stores null as given.
 */
package app.core;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

public final class UsageAlertsItemViewInjector implements MembersInjector<UsageAlertsItemView> {
    public static void injectBuilder(UsageAlertsItemView instance,
            ServiceBuilder mBuilder) {
        instance.mBuilder = mBuilder;
    }

    public static void injectLanguageService(UsageAlertsItemView instance,
            LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }
}
