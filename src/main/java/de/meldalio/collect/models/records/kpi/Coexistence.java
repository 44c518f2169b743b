package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * Unlike ConnectionType, this has a NONE value and no WIFI value.
 */
public enum Coexistence {
    @nw(ˏ = "none") NONE,
    @nw(ˏ = "2g") TWO_G,
    @nw(ˏ = "3g") THREE_G,
    @nw(ˏ = "4g") FOUR_G,
    @nw(ˏ = "5g") FIVE_G,
    @nw(ˏ = "unknown") UNKNOWN
}
