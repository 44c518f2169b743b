/*
 * Coarse network kinds with int codes 0 to 2 from getValue, derived from a NetworkInterface.
 */
package de.meldalio.collect.models.network;

public enum NetworkType {

    WIFI(0),
    CELLULAR(1),
    UNKNOWN(2);

    NetworkType(int value) {
        this.mValue = value;
    }

    final int mValue;
    public final int getValue() {
        return mValue;
    }

    /**
     * Only WIFI and CELL keep their meaning, so converting ETHERNET here and back through
     * NetworkInterface.getNetworkInterface yields UNKNOWN, not ETHERNET.
     */
    public static NetworkType getNetworkType(final NetworkInterface networkInterface) {
        switch (networkInterface) {
            case WIFI:
                return NetworkType.WIFI;
            case CELL:
                return NetworkType.CELLULAR;
            default:
                return NetworkType.UNKNOWN;
        }
    }
}
