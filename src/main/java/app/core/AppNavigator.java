package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens screens of the system for the app.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    /** The system's details screen of this app (its permissions among them). */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
