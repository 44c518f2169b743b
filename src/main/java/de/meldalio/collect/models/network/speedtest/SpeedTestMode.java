/*
 * Names the six kinds of speed test; Gson reads and writes each constant by the string in its
 * annotation rather than by its Java name.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public enum SpeedTestMode {

    @SerializedName("ICMP")
    LATENCY,

    @SerializedName("UDP_ROUNDTRIP")
    ROUND_TRIP,

    @SerializedName("TCP_UP")
    TCP_UPLOAD,

    @SerializedName("TCP_DOWN")
    TCP_DOWNLOAD,

    @SerializedName("TCP_UP_FLASH")
    FLASH_UPLOAD,

    @SerializedName("TCP_DOWN_FLASH")
    FLASH_DOWNLOAD
}
