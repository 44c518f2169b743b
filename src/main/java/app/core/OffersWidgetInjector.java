/*
 * Sets the banner builder and language service straight into the widget's fields through static
 * methods; each call overwrites the field, and a null argument is stored as given.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

public final class OffersWidgetInjector implements MembersInjector<MagentaOffersWidget> {

    public static void injectBannerBuilder (MagentaOffersWidget instance,
                                            BannerBuilder mBannerBuilder) {
        instance.mBannerBuilder = mBannerBuilder;
    }

    public static void injectLanguageService (MagentaOffersWidget instance,
                                              LanguageService mLanguageService) {
        instance.mLanguageService = mLanguageService;
    }
}
