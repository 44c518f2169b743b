/*
 * Compares the running device's SDK_INT with fixed version codes; each check is true for the named
 * release and for every later one.
 */
package de.meldalio.android.connectivitymanagement.utils;

import android.os.Build;

/**
 * Checks of the Android version the device runs.
 */
public final class VersionCheck {

    private VersionCheck() {
    }

    /**
     * Nothing is cached, so each call reads the version again, and the checks can be called in any
     * order.
     */
    public static boolean isAtLeastAndroidLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastAndroidMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastAndroidNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastAndroidOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
