/*
 * Builds a SpeedTestResult whose NetworkSummary describes the current connection, with details
 * chosen by network type. Wi-Fi takes SSID, BSSID, frequency and RSSI from WifiManager's
 * connection info, and cellular takes operator names and the radio type from TelephonyManager. Any
 * other type gets a summary with the type alone. The result has no UDP record or classification
 * yet.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;

/** Describes the network a measurement ran on: the Wi-Fi's band and signal, or the cellular operator and type. */
public class SpeedTestResultHelper {

    private final Context mContext;

    public SpeedTestResultHelper(Context context) {
        // Keeping the application context means the helper holds no reference to the activity or
        // service that created it.
        mContext = context.getApplicationContext();
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public SpeedTestResult observeSpeedTestResult(NetworkInterface networkInterface) {
        // A null interface maps to UNKNOWN and so falls through to the type-only summary at the
        // end.
        NetworkType type = networkInterface == null ? NetworkType.UNKNOWN : NetworkType.getNetworkType(networkInterface);
        if (type == NetworkType.WIFI) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            return new SpeedTestResult(info == null ? new NetworkSummary(type)
                    : new NetworkSummary(type, new WifiDetails(info.getSSID(), info.getBSSID(), info.getFrequency(), info.getRssi())));
        }
        if (type == NetworkType.CELLULAR) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType;
            try {
                // A SecurityException from getNetworkType is caught below, and the type falls back
                // to NETWORK_TYPE_UNKNOWN while the operator names are still read.
                networkType = tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
            } catch (SecurityException e) {
                networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
            }
            return new SpeedTestResult(new NetworkSummary(type, new MobileDetails(
                    tm == null ? null : tm.getNetworkOperatorName(), tm == null ? null : tm.getSimOperatorName(), networkType)));
        }
        return new SpeedTestResult(new NetworkSummary(type));
    }
}
