package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * NetworkChangeRecord uses this for both the previous and the current connection.
 */
public enum ConnectionType {
    @nw(ˏ = "2g") TWO_G,
    @nw(ˏ = "3g") THREE_G,
    @nw(ˏ = "4g") FOUR_G,
    @nw(ˏ = "5g") FIVE_G,
    @nw(ˏ = "wifi") WIFI,
    @nw(ˏ = "unknown") UNKNOWN
}
