package de.meldalio.android.connectivitymanagement;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;

/** The app's hotspot credentials for a network, or null when it has none. */
public interface CredentialsProvider {
    HotspotCredentials getCredentials(String ssid);
}
