package de.meldalio.collect.oneclient;

/**
 * Constants for the oneclient config entries.
 */
public final class ClientConfig {
    /** Endpoint for the REST api. */
    public static final String BASE_URL = "baseURL".toString();
    /** Client ID. */
    public static final String CLIENT_ID = "clientID".toString();
    /** Client secret. */
    public static final String CLIENT_SECRET = "clientSecret".toString();
    /** Private UUID of this device. */
    public static final String CLIENT_INSTANCE = "clientInstance".toString();
    /** Device record that is sent to Client to provide human readable device info. */
    public static final String DEVICE_RECORD = "deviceRecord".toString();

    /**
     * Holds only the key names of config entries; renaming a constant changes which entry is
     * looked up.
     */
    private ClientConfig() {
        // Non instantiable
    }
}
