package de.meldalio.collect.models.network;

import o.nw;

public enum NetworkInterface {

    @nw(ˏ = "cell") CELL,
    @nw(ˏ = "ethernet") ETHERNET,
    @nw(ˏ = "lora_wan") LORA_WAN,
    @nw(ˏ = "vpn") VPN,
    @nw(ˏ = "wifi") WIFI,
    @nw(ˏ = "unknown") UNKNOWN;

    /**
     * Only WIFI and CELLULAR have a match; everything else becomes UNKNOWN, and null throws
     * NullPointerException.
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
