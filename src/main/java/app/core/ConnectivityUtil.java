/*
 * Wraps WifiManager over the application context to read the Wi-Fi state and SSID and to add and
 * join open networks. It also keeps one airplane-mode broadcast receiver per registered listener,
 * in a map guarded by synchronized register and unregister.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.HashMap;
import java.util.Map;

/** The device's Wi-Fi, and airplane mode changes for the in-flight steering. */
public class ConnectivityUtil implements UserCredentialsStore {

    private final Context context;
    /**
     * Maps each listener to its receiver so that unregister can find the exact receiver to remove.
     */
    private final Map<ConnectivityListener, BroadcastReceiver> receivers = new HashMap<>();

    public ConnectivityUtil(Context context) {
        // The application context is kept so that the system service and the receivers are not
        // tied to an activity's lifetime.
        this.context = context.getApplicationContext();
    }

    private WifiManager wifi() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public boolean isWifiEnabled() {
        return wifi().isWifiEnabled();
    }

    @Override
    public String getConnectedSsid() {
        WifiInfo info = wifi().getConnectionInfo();
        String ssid = info != null ? info.getSSID() : null;
        // When there is no connection info or no SSID, the result is an empty string rather than
        // null.
        if (ssid == null) {
            return "";
        }
        // Strips one pair of surrounding quotes: "Home" (six characters) becomes Home. A lone
        // quote stays as it is, because the length must be greater than 1.
        return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    @Override
    public String getSsid() {
        return getConnectedSsid();
    }

    @Override
    public Integer getWifiState() {
        return wifi().getWifiState();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void connectToNetwork(ScanResult result) {
        WifiConfiguration config = new WifiConfiguration();
        // Wraps the SSID in quotes, as WifiConfiguration expects, and KeyMgmt.NONE sets the
        // network up as open, with no password.
        config.SSID = "\"" + result.SSID + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int id = wifi().addNetwork(config);
        // addNetwork returns -1 on failure, and in that case nothing is enabled. Passing true to
        // enableNetwork disables the other configured networks.
        if (id != -1) {
            wifi().enableNetwork(id, true);
        }
    }

    @Override
    public synchronized void register(ConnectivityListener listener) {
        // Registering the same listener again does nothing, so each listener gets exactly one
        // receiver.
        if (receivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Reads the broadcast's state extra, which is false when the extra is missing.
                listener.onAirplaneModeChanged(intent.getBooleanExtra("state", false));
            }
        };
        receivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
    }

    @Override
    public synchronized void unregister(ConnectivityListener listener) {
        // Does nothing for a listener that was never registered or was already removed.
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
