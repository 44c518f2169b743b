package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device has Google Play services or Huawei Mobile Services: each is present when its
 * app is installed.
 */
public final class GooglePayAvailability {

    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static final String HMS_PACKAGE = "com.huawei.hwid";

    private GooglePayAvailability() {
    }

    public static boolean isGmsAvailable(Context context) {
        return isInstalled(context, GMS_PACKAGE);
    }

    public static boolean isHmsAvailable(Context context) {
        return isInstalled(context, HMS_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
