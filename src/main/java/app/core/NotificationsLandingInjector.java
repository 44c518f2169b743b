/*
 * Static setters that assign a notification builder and a Gson instance to
 * NotificationsLandingActivity; the activity is in another package, so those fields must be public
 * for these assignments to compile.
 */
package app.core;

import com.google.gson.Gson;
import com.meldalio.oneapp.notification.components.notificationslanding.NotificationsLandingActivity;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;

public final class NotificationsLandingInjector implements MembersInjector<NotificationsLandingActivity> {
    public static void injectNotificationBuilder(NotificationsLandingActivity instance, INotificationBuilder mNotificationBuilder) {
        instance.mNotificationBuilder = mNotificationBuilder;
    }

    public static void injectGson(NotificationsLandingActivity instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
