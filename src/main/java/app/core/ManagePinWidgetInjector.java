/*
 * Static setters that write ScreenLockFactory, LanguageService and AnalyticsTracker instances
 * straight into ManagePinWidget's fields. Each sets one field, so order does not matter, and null
 * is stored as given.
 */
package app.core;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinWidgetInjector implements MembersInjector<ManagePinWidget> {

    public static void injectBuilder(ManagePinWidget widget, ScreenLockFactory mBuilder) {
        widget.mBuilder = mBuilder;
    }

    public static void injectLanguageService(ManagePinWidget widget, LanguageService mLanguageService) {
        widget.mLanguageService = mLanguageService;
    }

    public static void injectAnalyticsUtil(ManagePinWidget widget, AnalyticsTracker mAnalyticsUtil) {
        widget.mAnalyticsUtil = mAnalyticsUtil;
    }
}
