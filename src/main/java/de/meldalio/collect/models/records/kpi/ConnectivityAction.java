package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * There are only two actions here, with no unknown value.
 */
public enum ConnectivityAction {
    @nw(ˏ = "connect") CONNECT,
    @nw(ˏ = "disconnect") DISCONNECT
}
