/*
 * Reads the current Wi-Fi connection through the WifiManager of the application context. It also
 * turns the scan-results broadcast into a Maybe that holds the first result list.
 */
package de.meldalio.collect.android.collector.common.rx;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import io.reactivex.Maybe;

/** The connected Wi-Fi's SSID and the next scan's results. */
public final class RxWifiManager {

    private RxWifiManager() {
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static String getWifiSSID(Context context) {
        WifiManager wifiManager = wifiManager(context);
        // A missing WifiManager or connection info gives null; otherwise the SSID is returned as
        // the system reports it, which can be in double quotes.
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }

    /** The results of the next finished scan. */
    @SuppressWarnings("MissingPermission")
    public static Maybe<List<ScanResult>> observeScanResults(Context context) {
        // firstElement takes the first broadcast and then disposes the subscription, which
        // unregisters the receiver. Nothing here starts a scan; it only waits for the next one to
        // finish.
        return RxBroadcastReceiver.create(context, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                .map(intent -> wifiManager(context).getScanResults())
                .firstElement();
    }
}
