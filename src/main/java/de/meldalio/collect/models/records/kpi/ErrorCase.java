package de.meldalio.collect.models.records.kpi;

import o.nw;

/**
 * WifiErrorLogRecord stores name() of these constants, so renaming a constant such as
 * FIRST_TIME_SETUP changes the stored text.
 */
public enum ErrorCase {
    @nw(ˏ = "firstTimeSetup") FIRST_TIME_SETUP,
    @nw(ˏ = "connectionLogic") CONNECTION_LOGIC,
    @nw(ˏ = "wispr") WISPR,
    @nw(ˏ = "tokenRefresh") TOKEN_REFRESH,
    @nw(ˏ = "rating") RATING,
    @nw(ˏ = "measurements") MEASUREMENTS,
    @nw(ˏ = "message") MESSAGE,
    @nw(ˏ = "preferenceProfile") PREFERENCE_PROFILE,
    @nw(ˏ = "vpn") VPN,
    @nw(ˏ = "speedtest") SPEED_TEST,
    @nw(ˏ = "nearbyWifis") NEARBY_WIFIS,
    @nw(ˏ = "deviceRecord") DEVICE_RECORD,
    @nw(ˏ = "predictions") PREDICTIONS,
    @nw(ˏ = "distantsWifis") DISTANT_WIFIS,
    @nw(ˏ = "dualSim") DUAL_SIM
}
