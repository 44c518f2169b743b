/*
 * Connects, disconnects and forgets Wi-Fi networks through saved WifiManager configurations.
 * connect() reuses the saved configuration for the SSID when one exists, or adds one through
 * addWifi(), and then enables it. disconnect() and removeNetwork() act on the saved
 * configuration's network id.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import app.core.Logger;

public class NetworkConnectorPreAndroidQ extends WifiController {

    public NetworkConnectorPreAndroidQ(final Context context) {
        super(context);
    }

    @Override
    public boolean disconnect() {
        // Does nothing when the current connection has no saved network id. Otherwise the network
        // is also disabled after disconnecting, but only the disconnect result is returned.
        final int currentNetworkId = getCurrentConnectionNetworkId();
        if (currentNetworkId != NOT_ADDED) {
            final boolean disconnect = wifiManager.disconnect();
            final boolean disable = wifiManager.disableNetwork(currentNetworkId);
            Logger.tag("DevDebug").debug("disconnect(): disconnect=[%s] | disable=[%s]", disconnect, disable);
            return disconnect;
        }
        return false;
    }

    @Override
    public boolean connect(final String ssid, final String bssid, final String passphrase, final String capabilities) {
        final WifiConfiguration wifiConfig = getWifiConfiguration(ssid);

        // An existing configuration is rewritten only when its BSSID differs from the requested
        // one. bssid must be non-null whenever a configuration is found.
        if (wifiConfig != null && !bssid.equals(wifiConfig.BSSID)) {
            updateNetworkConfiguration(wifiConfig, bssid, passphrase, capabilities);
        }
        final int netId = wifiConfig != null
                ? wifiConfig.networkId
                : addWifi(ssid, bssid, passphrase, capabilities);

        return netId != NOT_ADDED
                && wifiManager.enableNetwork(netId, true);
    }

    @Override
    public boolean removeNetwork(String ssid) {
        // Starts as true and is ANDed with both the removal and the save, so it ends true only
        // when both succeed. An unknown SSID returns false.
        boolean result = true;

        final WifiConfiguration configuration = getWifiConfiguration(ssid);
        if (configuration != null) {
            result &= wifiManager.removeNetwork(configuration.networkId);
            String msg = result
                    ? "Removed config: %s"
                    : "Could not remove config: %s";
            Logger.tag("DevDebug").debug(msg, configuration);
            result &= wifiManager.saveConfiguration();
        } else {
            result = false;
            Logger.tag("DevDebug").debug("Skipping remove for unknown network with SSID: %s", ssid);
        }
        return result;
    }
}
