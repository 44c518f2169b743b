package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * UNKNOWN is the fallback constant, next to five specific methods.
 */
public enum ConnectionMethod {
    @nw(ˏ = "wispr") WISPR,
    @nw(ˏ = "psk") PSK,
    @nw(ˏ = "sim") SIM,
    @nw(ˏ = "direct") DIRECT,
    @nw(ˏ = "walledgarden") WALLEDGARDEN,
    @nw(ˏ = "unknown") UNKNOWN
}
