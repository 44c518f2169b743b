/*
 * Holds one Wi-Fi controller and one cellular controller for the whole process. Each is created
 * lazily on first request, using double-checked locking on the class. Both are built from the
 * application context, so the Context passed in only needs to lead to the application. Later calls
 * return the same instance, whatever context they pass.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.cellular.CellularControllerImpl;
import de.meldalio.android.connectivitymanagement.networks.NetworkConnectorPostAndroidQ;
import de.meldalio.android.connectivitymanagement.networks.NetworkConnectorPreAndroidQ;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

/** The one Wi-Fi controller (the connector of this Android version) and cellular controller of the app. */
public final class ConnectionFactory {

    /**
     * The fields are volatile so a thread that skips the lock still sees a fully built controller.
     */
    private static volatile WifiController sWifiController;
    private static volatile CellularController sCellularController;

    private ConnectionFactory() {
    }

    public static WifiController getWifiController(Context context) {
        if (sWifiController == null) {
            synchronized (ConnectionFactory.class) {
                // The second check stops two threads that both passed the first null test from
                // creating two instances.
                if (sWifiController == null) {
                    Context app = context.getApplicationContext();
                    // On Android Q (API 29) and later the post-Q connector is chosen; earlier
                    // versions get the pre-Q one.
                    sWifiController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? new NetworkConnectorPostAndroidQ(app) : new NetworkConnectorPreAndroidQ(app);
                }
            }
        }
        return sWifiController;
    }

    public static CellularController getCellularController(Context context) {
        if (sCellularController == null) {
            synchronized (ConnectionFactory.class) {
                if (sCellularController == null) {
                    // The application context keeps the singleton from holding on to an Activity
                    // that passed its own context.
                    sCellularController = new CellularControllerImpl(context.getApplicationContext());
                }
            }
        }
        return sCellularController;
    }
}
