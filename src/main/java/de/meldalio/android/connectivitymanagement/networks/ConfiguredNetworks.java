package de.meldalio.android.connectivitymanagement.networks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The networks the steering SDK knows by name: the operator's own hotspots and the Fon partner
 * networks abroad (the managed networks' default list), and the hotspot type that chooses the WISPr
 * authenticator (0 hotspot form login, 1 Fon; any other SSID is of no known type).
 */
public final class ConfiguredNetworks {

    /** The operator's own hotspots: WISPr login by form (AuthenticatorHotspot). */
    public static final int TYPE_HOTSPOT = 0;
    /** Fon networks: login at the Fon portal (AuthenticatorFon). */
    public static final int TYPE_FON = 1;
    /** An SSID that is none of the configured networks. */
    public static final int TYPE_UNKNOWN = -1;

    public static final List<String> HOTSPOT_SSIDS = Collections.unmodifiableList(Arrays.asList(
            "Meldalio_Hotspot"));

    /** The Fon partner networks whose login portals HotspotHelper knows. */
    public static final List<String> ABROAD_FON_SSIDS = Collections.unmodifiableList(Arrays.asList(
            "Telekom Fon", "Telekom_FON", "BTWifi-with-FON", "SFR WiFi FON", "OTE WiFi Fon", "Vodafone-WiFi",
            "FON_NETIA_FREE_INTERNET", "JT Fon", "@MWEB Fon", "net+ Fon", "Fon WiFi", "Oi WiFi Fon",
            "PROXIMUS_FON", "Telstra Air"));

    private ConfiguredNetworks() {
    }

    /** The type of a plain SSID: TYPE_HOTSPOT, TYPE_FON or TYPE_UNKNOWN (also for null). */
    public static int getNetworkType(String plainSsid) {
        if (plainSsid == null) {
            return TYPE_UNKNOWN;
        }
        if (HOTSPOT_SSIDS.contains(plainSsid)) {
            return TYPE_HOTSPOT;
        }
        if (ABROAD_FON_SSIDS.contains(plainSsid)) {
            return TYPE_FON;
        }
        return TYPE_UNKNOWN;
    }
}
