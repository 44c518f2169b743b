/*
 * Immutable record of device, app and OS names and versions, serialized by Gson under the short
 * keys in each @SerializedName. Equality compares all six strings null-safely, and hashCode hashes
 * the same six in the same order.
 */
package de.meldalio.collect.models.device;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * Gson writes and reads each value under these keys, not the field names, so renaming a field
     * keeps the JSON the same but changing a key alters it.
     */
    @SerializedName("dvn") private final String mDeviceName;
    @SerializedName("dvv") private final String mDeviceVersion;
    @SerializedName("apn") private final String mAppName;
    @SerializedName("apv") private final String mAppVersion;
    @SerializedName("osn") private final String mOsName;
    @SerializedName("osv") private final String mOsVersion;

    public DeviceInfo(
            final String deviceName,
            final String deviceVersion,
            final String appName,
            final String appVersion,
            final String osName,
            final String osVersion) {
        mDeviceName = deviceName;
        mDeviceVersion = deviceVersion;
        mAppName = appName;
        mAppVersion = appVersion;
        mOsName = osName;
        mOsVersion = osVersion;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        // Comparing getClass means a subclass instance never equals a DeviceInfo, even with the
        // same field values.
        if (object == null || getClass() != object.getClass()) return false;

        final DeviceInfo that = (DeviceInfo) object;

        // A field matches when both sides are the same reference, both null included, or when the
        // left one is non-null and equals the right; null against "x" fails.
        return (mDeviceName == that.mDeviceName || (mDeviceName != null && mDeviceName.equals(that.mDeviceName)))
                && (mDeviceVersion == that.mDeviceVersion || (mDeviceVersion != null && mDeviceVersion.equals(that.mDeviceVersion)))
                && (mAppName == that.mAppName || (mAppName != null && mAppName.equals(that.mAppName)))
                && (mAppVersion == that.mAppVersion || (mAppVersion != null && mAppVersion.equals(that.mAppVersion)))
                && (mOsName == that.mOsName || (mOsName != null && mOsName.equals(that.mOsName)))
                && (mOsVersion == that.mOsVersion || (mOsVersion != null && mOsVersion.equals(that.mOsVersion)));

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode counts null elements as 0, which agrees with the null-safe equality
        // above.
        return Arrays.hashCode(new Object[] {
                mDeviceName,
                mDeviceVersion,
                mAppName,
                mAppVersion,
                mOsName,
                mOsVersion
        });
    }
}
