/*
 * Immutable value for a Wi-Fi connection holding SSID, BSSID, frequency and RSSI, with value-based
 * equals, hashCode and toString over all four fields.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import java.util.Arrays;

import com.google.common.base.MoreObjects;

public class WifiDetails {
    private final String mSsid;
    private final String mBssid;
    private final int mFrequency;
    private final int mRssi;

    public WifiDetails(String ssid, String bssid, int frequency, int rssi) {
        mSsid = ssid;
        mBssid = bssid;
        mFrequency = frequency;
        mRssi = rssi;

    }

    public String getSsid() {
        return mSsid;
    }

    public String getBssid() {
        return mBssid;
    }

    public int getFrequency() {
        return mFrequency;
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WifiDetails that = (WifiDetails) o;

        // All four fields must match; SSID and BSSID are compared null-safely, so two null SSIDs
        // count as equal.
        return (mSsid != null ? mSsid.equals(that.mSsid) : that.mSsid == null)
                && (mBssid != null ? mBssid.equals(that.mBssid) : that.mBssid == null)
                && (mFrequency == that.mFrequency)
                && (mRssi == that.mRssi);
    }

    @Override
    public int hashCode() {
        // The int fields are boxed into the array, so the hash covers the same four fields that
        // equals compares.
        return Arrays.hashCode(new Object[]{mSsid, mBssid, mFrequency, mRssi});
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this.getClass().getSimpleName())
                .add("ssid", mSsid)
                .add("bssid", mBssid)
                .add("frequency", mFrequency)
                .add("rssi", mRssi)
                .toString();
    }
}
