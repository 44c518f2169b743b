package de.meldalio.collect.models.homenetwork;

/**
 * Held by HomeNetworkRecord, where it is null if never set.
 */
@SuppressWarnings("WeakerAccess")
public enum ScanStatus {
    @o.nw(ˏ = "notBlacklisted")
    NOT_BLACKLISTED,
    @o.nw(ˏ = "blacklisted")
    BLACKLISTED,
    @o.nw(ˏ = "forced")
    FORCED
}
