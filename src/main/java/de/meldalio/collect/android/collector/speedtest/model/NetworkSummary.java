/*
 * Immutable value combining a network type with optional mobile and Wi-Fi details. Details not
 * given to a constructor are stored as null, and equality and hashing cover all three fields.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import de.meldalio.collect.models.network.NetworkType;

import java.util.Arrays;

import com.google.common.base.MoreObjects;

/**
 * Collected details about the used network
 */

public class NetworkSummary {
    private final NetworkType mNetworkType;
    private final MobileDetails mMobileDetails;
    private final WifiDetails mWifiDetails;

    public NetworkSummary(NetworkType networkType, MobileDetails mobileDetails, WifiDetails wifiDetails) {
        mNetworkType = networkType;
        mMobileDetails = mobileDetails;
        mWifiDetails = wifiDetails;
    }

    /**
     * The shorter constructors delegate with null for the details they omit, so the getter for a
     * missing detail returns null rather than an empty object.
     */
    public NetworkSummary(NetworkType networkType, WifiDetails wifiDetails) {
        this(networkType, null, wifiDetails);
    }

    public NetworkSummary(NetworkType networkType, MobileDetails mobileDetails) {
        this(networkType, mobileDetails, null);
    }

    public NetworkSummary(NetworkType networkType) {
        this(networkType, null, null);
    }

    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    public MobileDetails getMobileDetails() {
        return mMobileDetails;
    }

    public WifiDetails getWifiDetails() {
        return mWifiDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NetworkSummary that = (NetworkSummary) o;

        // Details are compared with their own equals, null-safely, so a summary without Wi-Fi
        // details equals only another summary without Wi-Fi details.
        return (mNetworkType == that.mNetworkType)
                && (mMobileDetails != null ? mMobileDetails.equals(that.mMobileDetails) : that.mMobileDetails == null)
                && (mWifiDetails != null ? mWifiDetails.equals(that.mWifiDetails) : that.mWifiDetails == null);
    }

    @Override
    public int hashCode() {
        // Hashes all three fields, nulls included, matching exactly the fields equals compares.
        return Arrays.hashCode(new Object[]{mNetworkType, mMobileDetails, mWifiDetails});
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this.getClass().getSimpleName())
                .add("networkType", mNetworkType)
                .add("mobileDetails", mMobileDetails)
                .add("wifiDetails", mWifiDetails)
                .toString();
    }
}
