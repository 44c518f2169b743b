/*
 * Static setters that write the analytics, builder and language dependencies straight into
 * ManageFingerprintWidget's fields. Each sets a different field, so their order does not matter,
 * and arguments are stored without checks.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;

public final class ManageFingerprintWidgetInjector implements MembersInjector<ManageFingerprintWidget> {

    public static void injectAnalyticsUtil(ManageFingerprintWidget widget, AnalyticsTracker analyticsUtil) {
        widget.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectBuilder(ManageFingerprintWidget widget, ScreenLockFactory mBuilder) {
        widget.mBuilder = mBuilder;
    }

    public static void injectLanguageService(ManageFingerprintWidget widget, LanguageService languageService) {
        widget.mLanguageService = languageService;
    }
}
