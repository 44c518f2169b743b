package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * There are only three outcomes here, with no unknown constant to fall back on.
 */
public enum Result {
    @nw(ˏ = "ok") OK,
    @nw(ˏ = "portal") PORTAL,
    @nw(ˏ = "blackhole") BLACKHOLE
}
