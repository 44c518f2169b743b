package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * Each constant carries its own lower-case string, which differs from its Java name.
 */
public enum AppState {
    @nw(ˏ = "foreground") FOREGROUND,
    @nw(ˏ = "background") BACKGROUND
}
