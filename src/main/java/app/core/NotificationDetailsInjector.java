/*
 * Static setters that place a notification builder, a date formatter and an analytics tracker into
 * a NotificationDetailsActivity. Each setter only assigns one field, and the activity lives in
 * another package, so those fields must be public for these assignments to compile.
 */
package app.core;

import com.meldalio.oneapp.notification.components.notificationdetails.NotificationDetailsActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

public final class NotificationDetailsInjector implements MembersInjector<NotificationDetailsActivity> {
    public static void injectNotificationBuilder(NotificationDetailsActivity instance, INotificationBuilder mNotificationBuilder) {
        instance.mNotificationBuilder = mNotificationBuilder;
    }

    public static void injectDateFormatUtil(NotificationDetailsActivity instance, DateFormatUtil mDateFormatUtil) {
        instance.mDateFormatUtil = mDateFormatUtil;
    }

    public static void injectAnalyticsUtil(NotificationDetailsActivity instance, AnalyticsTracker mAnalyticsUtil) {
        instance.mAnalyticsUtil = mAnalyticsUtil;
    }
}
