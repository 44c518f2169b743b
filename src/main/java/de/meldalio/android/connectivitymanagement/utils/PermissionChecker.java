/*
 * Answers whether runtime permissions are currently granted to the app, with shortcuts for coarse
 * location, fine location and changing network state.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    private final Context appContext;

    public PermissionChecker(Context context) {
        // Keeps the application context so that a short-lived context such as an Activity is not
        // retained by this checker.
        this.appContext = context.getApplicationContext();
    }

    public boolean isPermissionGranted(String permissionName) {
        // Any result other than PERMISSION_GRANTED, including a denial, counts as not granted.
        boolean granted = ContextCompat.checkSelfPermission(appContext, permissionName) ==
                PackageManager.PERMISSION_GRANTED;
        return granted;
    }

    public boolean isCoarseLocationGranted() {
        return isPermissionGranted(permission.ACCESS_COARSE_LOCATION);
    }

    public boolean isFineLocationGranted() {
        return isPermissionGranted(permission.ACCESS_FINE_LOCATION);
    }

    public boolean isChangeNetworkGranted() {
        return isPermissionGranted(permission.CHANGE_NETWORK_STATE);
    }
}
