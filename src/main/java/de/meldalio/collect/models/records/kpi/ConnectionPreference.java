package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * The string for ALWAYS_BEST_CONNECTED is alwaysBestConnection, so neither can be derived from the
 * other.
 */
public enum ConnectionPreference {
    @nw(ˏ = "alwaysBestConnection") ALWAYS_BEST_CONNECTED,
    @nw(ˏ = "wifiFirst") WIFI_FIRST
}
