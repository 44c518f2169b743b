/*
 * Holds a snapshot of device context for Gson serialization under short JSON keys: the connection
 * management flag, high-speed data volume figures, battery charge, location with its time,
 * permission states, satellite count, detected activities and roaming. Instances come only from
 * the nested Builder, whose setters collect values and whose build() hands them all to the private
 * constructor in one call. The constructor turns the location Date into a fixed-format string, so
 * the record keeps text rather than a Date. The unlimited-volume flag can be read through its
 * getter but is left out of JSON because it is transient.
 */
package de.meldalio.collect.models.records;

import de.meldalio.collect.models.activity.DetectedActivity;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import com.google.common.base.MoreObjects;

/**
 * All context related data.
 */
public final class ContextRecord {

    @SerializedName("cme")
    private final Boolean mConnectionManagementEnabled;

    /**
     * Marked transient, so Gson skips it both when writing and when reading JSON; only
     * isUnlimitedVolume() and toString() expose it.
     */
    private final transient boolean mUnlimitedVolume;

    @SerializedName("hvi")
    private final Long mInitialHighSpeedVolume;

    @SerializedName("hvu")
    private final Long mUsedHighSpeedVolume;

    @SerializedName("hvr")
    private final Integer mRemainingHighSpeedVolumeValidity;

    @SerializedName("bcr")
    private final Integer mRemainingBatteryCharge;

    @SerializedName("loc")
    private final GeoPointRecord mLocation;

    @SerializedName("per")
    private final PermissionRecord mPermissionRecord;

    @SerializedName("sat")
    private final Integer mSatelliteCount;

    @SerializedName("activities")
    private final List<DetectedActivity> mDetectedActivities;

    /**
     * Holds the already formatted location time, or null when the builder had no Date; the Date
     * object itself is not kept.
     */
    @SerializedName("time")
    private final String mLocationTime;

    /**
     * A primitive, so it always has a value and is false whenever the builder's setRoaming is
     * never called.
     */
    @SerializedName("ro")
    private final boolean mRoaming;

    /**
     * Not final and not a constructor argument, so every record made by build() starts with it
     * null; it is still shown by toString() and mapped to the trc key.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;

    /**
     * Private, so the Builder is the only way to create an instance; the location, permission
     * record and activity list are stored by reference, so later changes to those objects show
     * through this record.
     */
    private ContextRecord( //NOSONAR
        Boolean connectionManagementEnabled, boolean unlimitedVolume, Long initialHighSpeedVolume,
        Long usedHighSpeedVolume, Integer remainingHighSpeedVolumeValidity,
        Integer remainingBatteryCharge, GeoPointRecord location, PermissionRecord permissionState,
        Integer satelliteCount, List<DetectedActivity> detectedActivities, boolean roaming,
        Date locationTime) {
        mConnectionManagementEnabled = connectionManagementEnabled;
        mUnlimitedVolume = unlimitedVolume;
        mInitialHighSpeedVolume = initialHighSpeedVolume;
        mUsedHighSpeedVolume = usedHighSpeedVolume;
        mRemainingHighSpeedVolumeValidity = remainingHighSpeedVolumeValidity;
        mRemainingBatteryCharge = remainingBatteryCharge;
        mLocation = location;
        mPermissionRecord = permissionState;
        mSatelliteCount = satelliteCount;
        mDetectedActivities = detectedActivities;
        // A new SimpleDateFormat is made for each record, so no formatter instance is shared
        // between threads; Locale.ROOT keeps the output independent of the device locale, the JVM
        // default time zone is applied, and the Z letters emit an RFC 822 offset such as +0100.
        mLocationTime = locationTime != null
            ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ROOT).format(locationTime)
            : null;
        mRoaming = roaming;
    }

    public final boolean isUnlimitedVolume() {
        return mUnlimitedVolume;
    }

    public final Long getInitialHighSpeedVolume() {
        return mInitialHighSpeedVolume;
    }

    public final Long getUsedHighSpeedVolume() {
        return mUsedHighSpeedVolume;
    }

    public final Integer getRemainingHighSpeedVolumeValidity() {
        return mRemainingHighSpeedVolumeValidity;
    }

    public final Integer getRemainingBatteryCharge() {
        return mRemainingBatteryCharge;
    }

    public final GeoPointRecord getLocation() {
        return mLocation;
    }

    public final PermissionRecord getPermissionRecord() {
        return mPermissionRecord;
    }

    public final Integer getSatelliteCount() {
        return mSatelliteCount;
    }

    public final List<DetectedActivity> getDetectedActivities() {
        return mDetectedActivities;
    }

    public final boolean isRoaming() {
        return mRoaming;
    }

    public final String getLocationTime() {
        return mLocationTime;
    }

    /**
     * Lists every field, including the transient volume flag that never reaches JSON and the trace
     * record.
     */
    @Override
    public final String toString() {
        // @formatter:off
        return MoreObjects.toStringHelper(getClass().getSimpleName())
            .add("ConnectivityManagementEnabled", mConnectionManagementEnabled)
            .add("IsUnlimitedVolume", mUnlimitedVolume)
            .add("InitialHighSpeedVolume", mInitialHighSpeedVolume)
            .add("UsedHighSpeedVolume", mUsedHighSpeedVolume)
            .add("RemainingHighSpeedVolumeValidity", mRemainingHighSpeedVolumeValidity)
            .add("RemainingBatteryCharge", mRemainingBatteryCharge)
            .add("Location", mLocation)
            .add("PermissionRecord", mPermissionRecord)
            .add("SatelliteCount", mSatelliteCount)
            .add("DetectedActivities", mDetectedActivities)
            .add("IsRoaming", mRoaming)
            .add("LocationTime", mLocationTime)
            .add("traceRecord", mTraceRecord)
            .toString();
        // @formatter:on
    }

    /**
     * Helper class to build an {@link ContextRecord}.
     */
    public static class Builder {

        /**
         * These fields mirror the record's constructor parameters; anything left unset reaches the
         * record as null, or as false for the two primitive booleans.
         */
        private Boolean mConnectionManagementEnabled;

        private boolean mUnlimitedVolume;

        private Long mInitialHighSpeedVolume;

        private Long mUsedHighSpeedVolume;

        /**
         * Filled by setRemainingHighSpeedVolumeValidity and passed to the record's remaining
         * validity field.
         */
        private Integer mRemainingHighSpeedVolume;

        private Integer mRemainingBatteryCharge;

        private GeoPointRecord mLocation;

        private PermissionRecord mPermissionRecord;

        private Integer mSatelliteCount;

        private List<DetectedActivity> mDetectedActivities;

        private boolean mRoaming;

        /**
         * Kept as a Date; it is turned into text only inside the record constructor, so each
         * build() formats it afresh.
         */
        private Date mLocationTime;

        public Builder setConnectionManagementEnabled(Boolean connectionManagementEnabled) {
            mConnectionManagementEnabled = connectionManagementEnabled;
            return this;
        }

        public Builder setUnlimitedVolume(boolean unlimitedVolume) {
            mUnlimitedVolume = unlimitedVolume;
            return this;
        }

        public Builder setInitialHighSpeedVolume(Long initialHighSpeedVolume) {
            mInitialHighSpeedVolume = initialHighSpeedVolume;
            return this;
        }

        public Builder setUsedHighSpeedVolume(Long usedHighSpeedVolume) {
            mUsedHighSpeedVolume = usedHighSpeedVolume;
            return this;
        }

        public Builder setRemainingHighSpeedVolumeValidity(Integer remainingHighSpeedVolume) {
            mRemainingHighSpeedVolume = remainingHighSpeedVolume;
            return this;
        }

        public Builder setRemainingBatteryCharge(Integer remainingBatteryCharge) {
            mRemainingBatteryCharge = remainingBatteryCharge;
            return this;
        }

        public Builder setLocation(GeoPointRecord location) {
            mLocation = location;
            return this;
        }

        public Builder setPermissions(PermissionRecord permissionRecord) {
            mPermissionRecord = permissionRecord;
            return this;
        }

        public Builder setSatelliteCount(Integer satelliteCount) {
            mSatelliteCount = satelliteCount;
            return this;
        }

        public Builder setDetectedActivities(List<DetectedActivity> detectedActivities) {
            mDetectedActivities = detectedActivities;
            return this;
        }

        public Builder setRoaming(boolean roaming) {
            mRoaming = roaming;
            return this;
        }

        /**
         * Returns void rather than the builder, so it cannot sit in a setter chain and must be
         * called as its own statement before build().
         */
        public void setLocationTime(Date locationTime) {
            mLocationTime = locationTime;
        }

        /**
         * Create this instance.
         *
         * @return an object instance from this generator, should not be {@code null}.
         */
        public ContextRecord build() {
            // Each call makes a new record from the builder's current state; records built from
            // one builder share the same list, location and permission objects.
            return new ContextRecord(mConnectionManagementEnabled, mUnlimitedVolume,
                mInitialHighSpeedVolume, mUsedHighSpeedVolume, mRemainingHighSpeedVolume,
                mRemainingBatteryCharge, mLocation, mPermissionRecord, mSatelliteCount,
                mDetectedActivities, mRoaming, mLocationTime);
        }
    }
}
