/*
 * Static setters that put a widget builder and an analytics tracker into the service widget
 * provider's fields, overwriting whatever each field held.
 */
package app.core;

import com.meldalio.oneapp.appwidget.component.servicewidget.AppServiceWidgetProvider;

public final class ServiceWidgetProviderInjector  implements InstanceInjector<AppServiceWidgetProvider> {
    public static void injectAppWidgetBuilder(AppServiceWidgetProvider instance, AppWidgetBuilder appWidgetBuilder) {
        instance.mAppWidgetBuilder = appWidgetBuilder;
    }

    public static void injectAnalyticsUtil(AppServiceWidgetProvider instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }
}
