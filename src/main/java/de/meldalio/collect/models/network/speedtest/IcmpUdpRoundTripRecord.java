/*
 * Summary of one round-trip measurement: target address, timing, packet counts and size, speed,
 * round-trip statistics, jitter, loss and per-packet records, serialized by Gson under short keys.
 * It extends Result, and its constructor also fills Result's error flag, order, error list and
 * config; the environment and the network classification record are attached afterwards through
 * setters. In code, instances come from Builder because the constructor is private.
 * NetworkClassificationMapper later reads the classification record and environment, and
 * getPacketRoundTripTimes pulls a fixed-size array of round-trip times from the packet records.
 */
package de.meldalio.collect.models.network.speedtest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class IcmpUdpRoundTripRecord extends Result {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    @SerializedName("addr")
    private final String mAddress;
    /**
     * Start, end and duration are stored as three separate values; no relation between them is
     * enforced here.
     */
    @SerializedName("t0")
    private final long mStartTime;
    @SerializedName("tn")
    private final long mEndTime;
    @SerializedName("td")
    private final long mDuration;
    /**
     * Counts, size, speed and statistics are boxed so they can be null, but their getters return
     * primitives, so reading one that was never set throws NullPointerException during unboxing.
     */
    @SerializedName("pn")
    private final Integer mSentPackages;
    @SerializedName("pl")
    private final Integer mLostPackages;
    @SerializedName("ps")
    private final Long mPackageSize;
    @SerializedName("bps")
    private final Long mSpeed;
    @SerializedName("pc")
    private final Integer mPackagesCorrupted;
    @SerializedName("mirt")
    private final Integer mMinRoundTripTime;
    @SerializedName("mart")
    private final Integer mMaxRoundTripTime;
    @SerializedName("art")
    private final Integer mAvgRoundTripTime;
    @SerializedName("sdr")
    private final Double mStandardDeviation;
    /**
     * Both lists are stored by reference as the builder passed them, so later changes to those
     * lists show through this record.
     */
    @SerializedName("jit")
    private final List<Integer> mJitter;
    @SerializedName("plp")
    private final Float mPackageLoss;
    @SerializedName("pr")
    private final List<PackageRecord> mPackageRecords;

    /**
     * Length of the array getPacketRoundTripTimes returns; being static, Gson leaves it out of the
     * JSON.
     */
    private static final int AMOUNT_OF_RTT_VALUES_FOR_ML = 10;

    /**
     * The only non-final field: the constructor and Builder do not set it, so it stays null until
     * setNetworkClassificationRecord runs, and until then NetworkClassificationMapper reports
     * UNCLASSIFIED for this record.
     */
    @SerializedName("mlc")
    private NetworkClassificationRecord mNetworkClassificationRecord;

    // --------------------------------------------------------------------------

    //  Constructors

    // --------------------------------------------------------------------------

    private IcmpUdpRoundTripRecord(final String address, final long startTime, final long endTime, final long duration,
                                   final Integer sentPackages, final Integer lostPackages, final Long packageSize,
                                   final Long bytesPerSecond, final Integer packagesCorrupted,
                                   final Integer minRoundTripTime, final Integer maxRoundTripTime,
                                   final Integer avgRoundTripTime, final Double standardDeviation,
                                   final List<Integer> jitter, final Float packageLoss,
                                   final boolean containsError, final int speedTestOrder,
                                   final List<PackageRecord> packageRecords,
                                   final List<SpeedTestError> speedTestErrors,
                                   final SpeedTestConfig speedTestConfig) {
        mAddress = address;
        mStartTime = startTime;
        mEndTime = endTime;
        mDuration = duration;
        mSentPackages = sentPackages;
        mLostPackages = lostPackages;
        mPackageSize = packageSize;
        mSpeed = bytesPerSecond;
        mPackagesCorrupted = packagesCorrupted;
        mMinRoundTripTime = minRoundTripTime;
        mMaxRoundTripTime = maxRoundTripTime;
        mAvgRoundTripTime = avgRoundTripTime;
        mStandardDeviation = standardDeviation;
        mJitter = jitter;
        mPackageLoss = packageLoss;
        mPackageRecords = packageRecords;
        // These last four assignments write fields inherited from Result; they are package-private
        // there, which lets this same-package subclass set them directly.
        mContainsError = containsError;
        mSpeedTestOrder = speedTestOrder;
        mSpeedTestErrors = speedTestErrors;
        mSpeedTestConfig = speedTestConfig;
    }

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public final String getAddress() {
        return mAddress;
    }

    public final long getStartTime() {
        return mStartTime;
    }

    public final long getEndTime() {
        return mEndTime;
    }

    public final long getDuration() {
        return mDuration;
    }

    public final int getSentPackages() {
        return mSentPackages;
    }

    public final int getLostPackages() {
        return mLostPackages;
    }

    public final long getPackageSize() {
        return mPackageSize;
    }

    public final long getSpeed() {
        return mSpeed;
    }

    public final int getCorruptedPackagesCount() {
        return mPackagesCorrupted;
    }

    public final int getMinRoundTripTime() {
        return mMinRoundTripTime;
    }

    public final int getMaxRoundTripTime() {
        return mMaxRoundTripTime;
    }

    public final int getAvgRoundTripTime() {
        return mAvgRoundTripTime;
    }

    public final double getStandardDeviation() {
        return mStandardDeviation;
    }

    public final List<Integer> getJitter() {
        return mJitter;
    }

    public final float getPackageLoss() {
        return mPackageLoss;
    }

    public final List<PackageRecord> getPackageRecords() {
        return mPackageRecords;
    }

    /**
     * Copies the round-trip times of the first ten package records, in list order, into a new
     * array; with twelve records, indexes 0 to 9 are used and 10 and 11 are ignored. Fewer than
     * ten records make List.get throw IndexOutOfBoundsException, and a null list returns null
     * rather than an empty array.
     */
    public final int[] getPacketRoundTripTimes() {
        if (mPackageRecords != null) {
            final int[] rttValues = new int[AMOUNT_OF_RTT_VALUES_FOR_ML];
            for (int i = 0; i < AMOUNT_OF_RTT_VALUES_FOR_ML; i++) {
                rttValues[i] = mPackageRecords.get(i).getRoundTripTime();
            }
            return rttValues;
        } else {
            return null;
        }
    }

    public final NetworkClassificationRecord getNetworkClassificationRecord() {
        return mNetworkClassificationRecord;
    }

    /**
     * Attaches a classification after the record is built, replacing any earlier one.
     */
    public final void setNetworkClassificationRecord(final NetworkClassificationRecord networkClassificationRecord) {
        mNetworkClassificationRecord = networkClassificationRecord;
    }

    /**
     * Static Builder in order to create a {@link IcmpUdpRoundTripRecord} instance.
     */
    public static class Builder {

        // --------------------------------------------------------------------------

        //  Builder Fields

        // --------------------------------------------------------------------------

        private String mAddress;
        /**
         * Primitive fields start at 0 or false and boxed ones at null, so anything never set
         * reaches the record with those defaults.
         */
        private long mStartTime;
        private long mEndTime;
        private long mDuration;
        private Integer mSentPackages;
        private Integer mLostPackages;
        private Long mPackageSize;
        private Long mSpeed;
        private Integer mPackagesCorrupted;
        private Integer mMinRoundTripTime;
        private Integer mMaxRoundTripTime;
        private Integer mAvgRoundTripTime;
        private Double mStandardDeviation;
        private List<Integer> mJitter;
        private Float mPackageLoss;
        /**
         * Set on its own; nothing derives it from whether mSpeedTestErrors holds entries.
         */
        private boolean mContainsError;
        private int mSpeedTestOrder;
        private List<PackageRecord> mPackageRecords;
        private List<SpeedTestError> mSpeedTestErrors;
        private SpeedTestConfig mSpeedTestConfig;

        // --------------------------------------------------------------------------

        //  Methods

        // --------------------------------------------------------------------------

        public Builder setAddress(final String address) {
            mAddress = address;
            return this;
        }

        public Builder setStartTime(final long startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(final long endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder setDuration(final long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setSentPackages(final Integer sentPackages) {
            mSentPackages = sentPackages;
            return this;
        }

        public Builder setLostPackages(final Integer lostPackages) {
            mLostPackages = lostPackages;
            return this;
        }

        public Builder setPackageSize(final Long packageSize) {
            mPackageSize = packageSize;
            return this;
        }

        public Builder setSpeed(final Long speed) {
            mSpeed = speed;
            return this;
        }

        public Builder setPackagesCorrupted(final Integer packagesCorrupted) {
            mPackagesCorrupted = packagesCorrupted;
            return this;
        }

        public Builder setMinRoundTripTime(final Integer minRoundTripTime) {
            mMinRoundTripTime = minRoundTripTime;
            return this;
        }

        public Builder setMaxRoundTripTime(final Integer maxRoundTripTime) {
            mMaxRoundTripTime = maxRoundTripTime;
            return this;
        }

        public Builder setAvgRoundTripTime(final Integer avgRoundTripTime) {
            mAvgRoundTripTime = avgRoundTripTime;
            return this;
        }

        public Builder setStandardDeviation(final Double standardDeviation) {
            mStandardDeviation = standardDeviation;
            return this;
        }

        public Builder setJitter(final List<Integer> jitter) {
            mJitter = jitter;
            return this;
        }

        public Builder setPackageLoss(final Float packageLoss) {
            mPackageLoss = packageLoss;
            return this;
        }

        public Builder setContainsError(final boolean containsError) {
            mContainsError = containsError;
            return this;
        }

        public Builder setSpeedTestOrder(final int speedTestOrder) {
            mSpeedTestOrder = speedTestOrder;
            return this;
        }

        public Builder setPackageRecords(final List<PackageRecord> packageRecords) {
            mPackageRecords = packageRecords;
            return this;
        }

        public Builder setSpeedTestErrors(final List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        public Builder setSpeedTestConfig(final SpeedTestConfig speedTestConfig) {
            mSpeedTestConfig = speedTestConfig;
            return this;
        }

        /**
         * Arguments go by position, and several neighbours share a type (three longs for start,
         * end and duration; three Integers for minimum, maximum and average round-trip time), so
         * reordering them here or in the constructor would compile and silently swap values. Each
         * call builds a new record that shares the builder's list references.
         */
        public IcmpUdpRoundTripRecord build() {
            return new IcmpUdpRoundTripRecord(mAddress, mStartTime, mEndTime, mDuration,
                    mSentPackages, mLostPackages, mPackageSize, mSpeed, mPackagesCorrupted,
                    mMinRoundTripTime, mMaxRoundTripTime, mAvgRoundTripTime, mStandardDeviation,
                    mJitter, mPackageLoss, mContainsError, mSpeedTestOrder, mPackageRecords,
                    mSpeedTestErrors, mSpeedTestConfig);
        }
    }
}
