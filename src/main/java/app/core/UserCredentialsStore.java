package app.core;

import android.net.wifi.ScanResult;

/** The device's connectivity state (Wi-Fi, network), as the home screen's builder hands it on. */
public interface UserCredentialsStore {

    boolean isWifiEnabled();

    /** The Wi-Fi network the device is connected to, without quotes ("<unknown ssid>" when hidden). */
    String getConnectedSsid();

    /** The same name, for the steering's diagnostics. */
    String getSsid();

    /** WifiManager's Wi-Fi state (WIFI_STATE_ENABLED and the others). */
    Integer getWifiState();

    /** Joins the open network of a scan result. */
    void connectToNetwork(ScanResult result);

    /** Reports airplane mode changes to the listener until it is unregistered. */
    void register(ConnectivityListener listener);

    void unregister(ConnectivityListener listener);

    interface ConnectivityListener {
        void onAirplaneModeChanged(boolean enabled);
    }
}
