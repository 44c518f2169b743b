package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * The strings are lower case with no separator, unlike the constant names.
 */
public enum ConnectionReason {
    @nw(ˏ = "apptriggered") APP_TRIGGERED,
    @nw(ˏ = "usertriggered") USER_TRIGGERD,
    @nw(ˏ = "ostriggered") OS_TRIGGERED,
    @nw(ˏ = "unknown") UNKNOWN
}
