/*
 * Unchecked exception with a fixed message prefix; passing "timeout" gives "Wifi Not connected:
 * timeout", while the no-argument form keeps only the prefix.
 */
package com.meldalio.oneapp.hgwcore.error;

public class WifiNotConnectedException extends RuntimeException {
    private static final String WIFI_NOT_CONNECTED_EXCEPTION = "Wifi Not connected: ";

    public WifiNotConnectedException() {
        super(WIFI_NOT_CONNECTED_EXCEPTION);
    }

    public WifiNotConnectedException(String message) {
        super(WIFI_NOT_CONNECTED_EXCEPTION + message);
    }
}
