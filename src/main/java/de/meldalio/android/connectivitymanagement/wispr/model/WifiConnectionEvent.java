package de.meldalio.android.connectivitymanagement.wispr.model;

import android.net.NetworkInfo;

import java.util.Objects;

/**
 * The Class WifiConnectionEvent.
 */
public class WifiConnectionEvent {

    /**
     * The ssid.
     */
    private final String ssid;

    /**
     * The bssid.
     */
    private final String bssid;

    /**
     * The state.
     */
    private final NetworkInfo.State state;

    /**
     * The detailed state.
     */
    private final NetworkInfo.DetailedState detailedState;

    /**
     * Instantiates a new wifi connection event.
     *
     * @param ssid          the ssid
     * @param bssid         the bssid
     * @param state         the state
     * @param detailedState the detailed state
     */
    public WifiConnectionEvent(final String ssid, final String bssid, final NetworkInfo.State state,
                               final NetworkInfo.DetailedState detailedState) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.state = state;
        this.detailedState = detailedState;

    }

    /**
     * Gets the ssid.
     *
     * @return the ssid
     */
    public String getSsid() {
        return this.ssid;
    }

    /**
     * Gets the bssid.
     *
     * @return the bssid
     */
    public String getBssid() {
        return this.bssid;
    }

    /**
     * Gets the state.
     *
     * @return the state
     */
    public NetworkInfo.State getState() {
        return this.state;
    }

    /**
     * Gets the detailed state.
     *
     * @return the detailed state
     */
    public NetworkInfo.DetailedState getDetailedState() {
        return this.detailedState;
    }

    /**
     * Events are equal when ssid, bssid and both states match. Classes are compared exactly, so a
     * subclass instance never equals a plain event.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        WifiConnectionEvent that = (WifiConnectionEvent) o;
        // Objects.equals lets a null ssid or bssid compare without error. The enum states are
        // compared by identity, which also treats two nulls as equal.
        return Objects.equals(ssid, that.ssid) &&
                Objects.equals(bssid, that.bssid) &&
                state == that.state &&
                detailedState == that.detailedState;
    }

    /**
     * Hashes the same four fields that equals compares, so equal events always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ssid, bssid, state, detailedState);
    }

    @Override
    public String toString() {
        return "WifiConnectionEvent{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", state=" + state +
                ", detailedState=" + detailedState +
                '}';
    }
}
