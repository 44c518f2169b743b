/*
 * Static helpers that get the system ConnectivityManager through the application context and read
 * its active network.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The system's ConnectivityManager and its active network. */
public final class RxConnectivityManager {

    private RxConnectivityManager() {
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = getConnectivityManager(context);
        // If no ConnectivityManager is available, this returns null rather than throwing; callers
        // must handle null either way.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }
}
