/*
 * Interface kinds as Gson reads and writes them under lowercase names such as lora_wan, plus a
 * reduction from NetworkType.
 */
package de.meldalio.collect.models.network;

import com.google.gson.annotations.SerializedName;

public enum NetworkInterface {

    @SerializedName("cell") CELL,
    @SerializedName("ethernet") ETHERNET,
    @SerializedName("lora_wan") LORA_WAN,
    @SerializedName("vpn") VPN,
    @SerializedName("wifi") WIFI,
    @SerializedName("unknown") UNKNOWN;

    /**
     * Inverse of NetworkType.getNetworkType for WIFI and CELL only; UNKNOWN gives UNKNOWN, and a
     * null argument throws NullPointerException from the switch.
     */
    public static NetworkInterface getNetworkInterface(final NetworkType networkType) {
        switch (networkType) {
            case WIFI:
                return NetworkInterface.WIFI;
            case CELLULAR:
                return NetworkInterface.CELL;
            default:
                return NetworkInterface.UNKNOWN;
        }
    }
}
