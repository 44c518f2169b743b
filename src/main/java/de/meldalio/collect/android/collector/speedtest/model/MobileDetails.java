/*
 * Immutable value holding the network operator name, the SIM operator name and an int mobile
 * network type, with value-based equals, hashCode and toString.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import java.util.Arrays;

import com.google.common.base.MoreObjects;

public class MobileDetails {
    private final String mNetworkOperatorName;
    private final String mSimOperatorName;
    private final int mMobileNetworkType;

    public MobileDetails(String networkOperatorName, String simOperatorName, int mobileNetworkType) {
        mNetworkOperatorName = networkOperatorName;
        mSimOperatorName = simOperatorName;
        mMobileNetworkType = mobileNetworkType;
    }

    public String getNetworkOperatorName() {
        return mNetworkOperatorName;
    }

    public String getSimOperatorName() {
        return mSimOperatorName;
    }

    public int getMobileNetworkType() {
        return mMobileNetworkType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MobileDetails that = (MobileDetails) o;

        // Names are compared null-safely, so two instances with null names are equal when their
        // network types match.
        return (mNetworkOperatorName != null ? mNetworkOperatorName.equals(that.mNetworkOperatorName) : that.mNetworkOperatorName == null)
                && (mSimOperatorName != null ? mSimOperatorName.equals(that.mSimOperatorName) : that.mSimOperatorName == null)
                && (mMobileNetworkType == that.mMobileNetworkType);
    }

    @Override
    public int hashCode() {
        // Hashes only the two names, so instances that differ only in network type share a hash
        // code. This stays consistent with equals.
        return Arrays.hashCode(new Object[]{mNetworkOperatorName, mSimOperatorName});
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this.getClass().getSimpleName())
                .add("networkOperatorName", mNetworkOperatorName)
                .add("simOperatorName", mSimOperatorName)
                .add("networkType", mMobileNetworkType)
                .toString();
    }
}
