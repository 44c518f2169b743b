package de.meldalio.collect.models.network.wifi;

import o.JsonName;

/**
 * Frequencies used by wifi channels.
 */
public enum ChannelFrequency {

    /**
     * A 2.4Ghz frequency.
     */
    @JsonName(value = "2.4")
    TWO_POINT_FOUR,

    /**
     * A 5Ghz frequency.
     */
    @JsonName(value = "5")
    FIVE;
}
