package de.meldalio.collect.models.records.cellular;

import serialization.FieldAlias;

/**
 * Each constant's alias is its name in lowercase, and UNKNOWN has its own alias.
 */
public enum RadioTechnologies {
    @FieldAlias(value = "cdma")
    CDMA,

    @FieldAlias(value = "gsm")
    GSM,

    @FieldAlias(value = "lte")
    LTE,

    @FieldAlias(value = "wcdma")
    WCDMA,

    @FieldAlias(value = "unknown")
    UNKNOWN
}
