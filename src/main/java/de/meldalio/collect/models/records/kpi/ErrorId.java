package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * These are also stored through name(), so constant names such as APP_EXCEPTION matter.
 */
public enum ErrorId {
    @nw(ˏ = "http") HTTP,
    @nw(ˏ = "wispr") WISPR,
    @nw(ˏ = "appException") APP_EXCEPTION
}
