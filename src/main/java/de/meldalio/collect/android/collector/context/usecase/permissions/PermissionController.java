/*
 * Checks permissions through ContextCompat on each call and maps them to the record's Permissions
 * values. Foreground location and activity recognition get GRANTED or DENIED, and background
 * location gets DENIED, FOREGROUND or ALWAYS.
 */
package de.meldalio.collect.android.collector.context.usecase.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import de.meldalio.collect.models.records.PermissionRecord.Permissions;

/** Reads the location and activity-recognition permission states for the context record. */
public class PermissionController {

    private final Context mContext;

    public PermissionController(Context context) {
        mContext = context;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Permissions getForegroundLocationPermissionState() {
        // Only fine location counts, so coarse location alone reports DENIED.
        return granted(Manifest.permission.ACCESS_FINE_LOCATION) ? Permissions.GRANTED : Permissions.DENIED;
    }

    /** Before Android Q a location grant holds in the background too. */
    public Permissions getAccessBackgroundPermissionState() {
        // Without fine location the background state is DENIED, even if the background permission
        // is granted.
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Permissions.DENIED;
        }
        // Example: fine location granted on Android P gives ALWAYS, while on Q fine location
        // without the background permission gives FOREGROUND.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return Permissions.ALWAYS;
        }
        return Permissions.FOREGROUND;
    }

    public Permissions getActivityRecognitionPermissionState() {
        // Before Q activity recognition has no runtime permission, so it reports GRANTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Permissions.GRANTED;
        }
        return granted(Manifest.permission.ACTIVITY_RECOGNITION) ? Permissions.GRANTED : Permissions.DENIED;
    }
}
