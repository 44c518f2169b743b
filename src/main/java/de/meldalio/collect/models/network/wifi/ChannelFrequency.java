package de.meldalio.collect.models.network.wifi;

import com.google.gson.annotations.SerializedName;

/**
 * Frequencies used by wifi channels.
 */
public enum ChannelFrequency {

    /**
     * A 2.4Ghz frequency.
     */
    @SerializedName("2.4")
    TWO_POINT_FOUR,

    /**
     * A 5Ghz frequency.
     */
    @SerializedName("5")
    FIVE;
}
