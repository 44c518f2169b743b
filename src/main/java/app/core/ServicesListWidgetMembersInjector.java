/*
 * Injection helpers that write a BannerBuilder and a LanguageService straight into the
 * ServicesListWidget's fields; the two setters are independent and may be called in either order.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget.ServicesListWidget;

public final class ServicesListWidgetMembersInjector implements MembersInjector<ServicesListWidget> {

    public static void injectBannerBuilder(ServicesListWidget instance, BannerBuilder bannerBuilder) {
        instance.mBannerBuilder = bannerBuilder;
    }

    public static void injectLanguageService(ServicesListWidget instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
