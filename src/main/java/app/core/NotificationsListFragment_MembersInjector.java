/*
 * Static setters that each write one dependency straight into one field of a list fragment, with
 * no checks, so a null argument is stored as given. None depends on another, so they can run in
 * any order.
 */
package app.core;

import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

public final class NotificationsListFragment_MembersInjector implements MembersInjector<NotificationsListFragment> {

    public static void injectNotificationBuilder(NotificationsListFragment fragment,
                                                 INotificationBuilder notificationBuilder) {
        fragment.mNotificationBuilder = notificationBuilder;
    }

    public static void injectLanguageService(NotificationsListFragment fragment,
                                             LanguageService languageService) {
        fragment.mLanguageService = languageService;
    }

    public static void injectAnalyticsUtil(NotificationsListFragment fragment,
                                           AnalyticsTracker analyticsTracker) {
        // The tracker argument goes into the field named mAnalyticsUtil.
        fragment.mAnalyticsUtil = analyticsTracker;
    }

}
