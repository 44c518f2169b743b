/*
 * Immutable value holding the network operator name, SIM operator name and mobile network type. It
 * supports equality, hashing and a readable string form. Either name may be null.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import java.util.Arrays;

import com.google.common.base.MoreObjects;

public class MobileDetails {
    private final String mNetworkOperatorName;
    private final String mSimOperatorName;
    /**
     * Stored as a plain int; nothing in this class interprets its value.
     */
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MobileDetails that = (MobileDetails) o;

        // Null-safe name comparison: two null names are equal, and a null name never equals a
        // non-null one.
        if (mNetworkOperatorName != null ?
                !mNetworkOperatorName.equals(that.mNetworkOperatorName) :
                that.mNetworkOperatorName != null) return false;
        if (mSimOperatorName != null ?
                !mSimOperatorName.equals(that.mSimOperatorName) :
                that.mSimOperatorName != null) return false;
        // The network type takes part in equality but not in hashCode.
        return mMobileNetworkType == that.mMobileNetworkType;

    }

    @Override
    public int hashCode() {
        // Only the two names are hashed. Objects equal under equals therefore still share a hash,
        // while objects that differ only in network type land in the same bucket. Adding the type
        // here would stay consistent with equals.
        return Arrays.hashCode(new Object[]{this.mNetworkOperatorName, this.mSimOperatorName});
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("networkOperatorName", mNetworkOperatorName)
                .add("simOperatorName", mSimOperatorName)
                .add("networkType", mMobileNetworkType)
                .toString();
    }
}
