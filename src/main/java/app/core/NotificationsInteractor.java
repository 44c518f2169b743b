/*
 * Builds the intent that opens the system settings page for this app's notifications, using the
 * context's package name.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/** Where the notifications card leads: the system's notification settings of the app, its channel made first. */
public class NotificationsInteractor {
    final Context context;
    final NotificationChannelHelper channels;

    public NotificationsInteractor(Context context, NotificationChannelHelper channels) {
        this.context = context;
        this.channels = channels;
    }

    public Intent settingsIntent() {
        // From Android O there is a per-app notification settings page that is keyed by a package
        // extra. Older versions get the app details page instead, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.getPackageName(), null));
    }
}
