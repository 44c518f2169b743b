package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * The router permission screen's model: asks for the location permission, which the Wi-Fi scans of
 * the channel choice need.
 */
public final class PermissionModel {

    public static final int REQUEST_LOCATION = 0x48;

    private final Context context;

    public PermissionModel(Context context, HomeGatewayComponents components) {
        this.context = context;
    }

    public boolean hasLocationPermission() {
        return WifiScanSupport.isSupported(context);
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }
}
