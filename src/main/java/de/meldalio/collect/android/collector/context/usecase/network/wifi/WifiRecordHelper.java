/*
 * Builds a WifiRecord snapshot of the current Wi-Fi connection from WifiManager's connection info.
 * It then looks up the connected network in the latest scan results to fill in the security
 * fields. getWifiRecord is the entry point and passes the connected SSID to
 * getNetworkSecurityType, and both read the same WifiManager.
 */
package de.meldalio.collect.android.collector.context.usecase.network.wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.models.records.wifi.WifiRecord;

import java.util.List;

public class WifiRecordHelper {

    private static final String UNKNOWN_SSID = "<unknown ssid>";
    private static final String UNKNOWN_BSSID = "02:00:00:00:00:00";

    private final WifiManager mWifiManager;

    public WifiRecordHelper(WifiManager wifiManager) {
        mWifiManager = wifiManager;
    }

    public WifiRecord getWifiRecord() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();

        WifiRecord.Builder builder = new WifiRecord.Builder();
        // SSID and BSSID readings equal to the UNKNOWN_SSID or UNKNOWN_BSSID constants are stored
        // as null instead of as values; frequency and channel are both derived from the same raw
        // frequency reading through CoreMapperUtil.
        builder
                .setSsid(!wifiInfo.getSSID().equals(UNKNOWN_SSID) ? SsidUtil.toPlainSsid(wifiInfo.getSSID()) : null)
                .setBssid(!UNKNOWN_BSSID.equals(wifiInfo.getBSSID()) ? wifiInfo.getBSSID() : null)
                .setFrequency(CoreMapperUtil.getChannelFrequency(wifiInfo.getFrequency()))
                .setLinkSpeed(wifiInfo.getLinkSpeed())
                .setRssi(wifiInfo.getRssi())
                .setChannel(CoreMapperUtil.convertFrequencyToChannel(wifiInfo.getFrequency()));
        String networkCapabilities = getNetworkSecurityType(wifiInfo.getSSID());
        // When no scan result matched the connected SSID, the encryption type and encrypted flag
        // stay unset on the builder.
        if (!TextUtils.isEmpty(networkCapabilities)) {
            builder
                    .setEncryptionType(networkCapabilities)
                    .setEncrypted(CoreMapperUtil.getCapabilities(networkCapabilities) != 0);
        }
        return builder.build();
    }

    /**
     * Returns the capabilities string of the first scan result whose SSID equals the connected
     * SSID after toPlainSsid, or null for an empty SSID or when nothing matches.
     */
    private String getNetworkSecurityType(String ssid) {
        if (!TextUtils.isEmpty(ssid)) {
            List<ScanResult> results = mWifiManager.getScanResults();
            for (ScanResult res : results) {
                if (res.SSID.equals(SsidUtil.toPlainSsid(ssid))) {
                    return res.capabilities;
                }
            }
        }
        return null;
    }
}
