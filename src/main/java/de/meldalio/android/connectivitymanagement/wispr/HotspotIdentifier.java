/*
 * Builds a Hotspot value from an SSID, an optional BSSID and a security type, adding a network
 * type looked up in ConfiguredNetworks. The three overloads all delegate to one private method,
 * which wraps the finished object in a Single.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.net.wifi.WifiConfiguration;

import de.meldalio.android.connectivitymanagement.networks.ConfiguredNetworks;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wispr.model.Hotspot;

import io.reactivex.Single;

class HotspotIdentifier {

    Single<Hotspot> getHotspotProfile(WifiConfiguration config, @WifiController.Security final int security) {
        return getHotspotProfile(config.SSID, config.BSSID, security);
    }

    Single<Hotspot> getHotspotProfile(String ssid, @WifiController.Security final int security) {
        // With no BSSID available, null is stored in the Hotspot.
        return getHotspotProfile(ssid, null, security);
    }

    Single<Hotspot> getHotspotProfile(final String ssid, final String bssid) {
        // Without a security argument, 0 is passed as the security value.
        return getHotspotProfile(ssid, bssid, 0);
    }

    private Single<Hotspot> getHotspotProfile(final String ssid, final String bssid, @WifiController.Security final int security) {

        // The lookup uses the plain SSID form, while the Hotspot keeps the ssid exactly as passed
        // in.
        final int networkType = ConfiguredNetworks.getNetworkType(SsidUtil.toPlainSsid(ssid));

        // Single.just means the lookup runs at call time, before anyone subscribes, and every
        // subscriber receives the same Hotspot.
        return Single.just(new Hotspot(networkType, ssid, bssid, security));
    }
}
