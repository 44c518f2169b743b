/*
 * Static setters that put a widget builder and an analytics tracker straight into the matching
 * fields of a bill-separator widget provider, each overwriting whatever the field held.
 */
package app.core;

import com.meldalio.oneapp.appwidget.component.billseparatorwidget.AppBillSeparatorWidgetProvider;

public final class BillSeparatorWidgetInjector implements InstanceInjector<AppBillSeparatorWidgetProvider> {
    public static void injectAppWidgetBuilder(AppBillSeparatorWidgetProvider instance, AppWidgetBuilder appWidgetBuilder) {
        instance.mAppWidgetBuilder = appWidgetBuilder;
    }

    public static void injectAnalyticsUtil(AppBillSeparatorWidgetProvider instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }
}
