package de.meldalio.android.connectivitymanagement.wispr;

/** Asked before the SDK logs into a managed hotspot; the app answers through handleLoginPermission. */
public interface LoginPermissionRequiredListener {
    void askForLoginPermission(String ssid);
}
