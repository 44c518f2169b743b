package de.meldalio.android.connectivitymanagement.wispr;

/** What the WISPr flow asks before it logs in on a network by itself. */
interface WisprLoginSettings {

    /** Whether the network of this plain SSID may be logged into without asking the user. */
    boolean isAutoLoginEnabled(String plainSsid);

    /** Whether the SDK manages the network of this SSID (quoted or plain). */
    boolean isNetworkManaged(String ssid);
}
