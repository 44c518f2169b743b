/*
 * Describes one TCP transfer test: target address, start and end times, duration, bit and byte
 * counts, optional speed, buffer and segment sizes, and a list of Samples. It extends Result, and
 * its constructor fills Result's error flag, error list, config and order fields.
 * SpeedTestRecord.Builder files it into an upload or download slot by its config's SpeedTestMode.
 * Instances come only from the nested Builder, and no value is derived from another, so the
 * duration is not computed from the two timestamps.
 */
package de.meldalio.collect.models.network.speedtest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TCPTransferRecord extends Result {
    @SerializedName("addr")
    private final String mAddress;

    @SerializedName("t0")
    private final long mStartTime;

    @SerializedName("tn")
    private final long mEndTime;

    @SerializedName("td")
    private final long mDuration;

    /**
     * Serialized under "bn", the key that Samples uses for its end-of-transfer bit count. The bit
     * and byte totals are stored independently, with no conversion between them.
     */
    @SerializedName("bn")
    private final long mTransferredBits;

    /**
     * Speed, buffer size and segment size are boxed Long so they can be null when the builder
     * never set them; Gson then omits them from its output by default.
     */
    @SerializedName("bps")
    private final Long mSpeed;

    @SerializedName("buf")
    private final Long mBufferSize;

    @SerializedName("seg")
    private final Long mSegmentSize;

    @SerializedName("tbt")
    private final long mTransferredBytes;

    @SerializedName("smp")
    private final List<Samples> mSamples;


    private TCPTransferRecord(final String address,
                              final long startTime,
                              final long endTime,
                              final long duration,
                              final long transferredBits,
                              final Long speed,
                              final Long bufferSize,
                              final Long segmentSize,
                              final boolean containsError,
                              final List<SpeedTestError> speedTestErrors,
                              final SpeedTestConfig speedTestConfig,
                              final int speedTestOrder,
                              final long transferredBytes,
                              final List<Samples> samples) {
        this.mAddress = address;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mDuration = duration;

        this.mTransferredBits = transferredBits;
        this.mSpeed = speed;
        this.mBufferSize = bufferSize;
        this.mSegmentSize = segmentSize;
        this.mTransferredBytes = transferredBytes;
        this.mSamples = samples;

        // These four fields are declared in Result, not here; the config must be set for
        // SpeedTestRecord.Builder to place this record.
        this.mContainsError = containsError;
        this.mSpeedTestOrder = speedTestOrder;
        this.mSpeedTestErrors = speedTestErrors;
        this.mSpeedTestConfig = speedTestConfig;
    }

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

    public final long getTransferredBits() {
        return mTransferredBits;
    }

    /**
     * Unboxes the Long field, so this throws NullPointerException when no speed was set; the
     * buffer and segment size getters below behave the same way.
     */
    public final long getSpeed() {
        return mSpeed;
    }

    public final long getBufferSize() {
        return mBufferSize;
    }

    public final long getSegmentSize() {
        return mSegmentSize;
    }

    public final long getTransferredBytes() {
        return mTransferredBytes;
    }

    public final List<Samples> getSamples() {
        return mSamples;
    }


    /**
     * Setters chain and can be called in any order. Unset primitive fields default to 0 and the
     * error flag to false, while every object field, including the three Long values, defaults to
     * null.
     */
    public static class Builder {
        private String mAddress;
        private long mStartTime;
        private long mEndTime;
        private long mDuration;
        private long mTransferredBits;
        private Long mSpeed;
        private Long mBufferSize;
        private Long mSegmentSize;
        private boolean mContainsError;
        private long mTransferredBytes;
        private List<SpeedTestError> mSpeedTestErrors;
        private SpeedTestConfig mSpeedTestConfig;
        private int mSpeedTestOrder;
        private List<Samples> mSamples;

        public Builder setAddress(final String address) {
            this.mAddress = address;
            return this;
        }

        public Builder setStartTime(final long startTime) {
            this.mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(final long endTime) {
            this.mEndTime = endTime;
            return this;
        }

        public Builder setDuration(final long duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setTransferredBits(final long transferredBits) {
            this.mTransferredBits = transferredBits;
            return this;
        }

        public Builder setSpeed(final Long speed) {
            this.mSpeed = speed;
            return this;
        }

        public Builder setBufferSize(final Long bufferSize) {
            this.mBufferSize = bufferSize;
            return this;
        }

        public Builder setSegmentSize(final Long segmentSize) {
            this.mSegmentSize = segmentSize;
            return this;
        }

        public Builder setContainsError(final boolean containsError) {
            this.mContainsError = containsError;
            return this;
        }

        public Builder setSpeedTestErrors(final List<SpeedTestError> speedTestErrors) {
            this.mSpeedTestErrors = speedTestErrors;
            return this;
        }

        /**
         * The config's type picks the slot in SpeedTestRecord.Builder.addSpeedTestResult; leaving
         * it null makes that call throw NullPointerException.
         */
        public Builder setSpeedTestConfig(final SpeedTestConfig speedTestConfig) {
            this.mSpeedTestConfig = speedTestConfig;
            return this;
        }

        public Builder setSpeedTestOrder(final int speedTestOrder) {
            this.mSpeedTestOrder = speedTestOrder;
            return this;
        }

        public Builder setTransferredBytes(final long transferredBytes) {
            this.mTransferredBytes = transferredBytes;
            return this;
        }


        public Builder setSamples(final List<Samples> samples) {
            this.mSamples = samples;
            return this;
        }

        /**
         * Copies the current values in constructor order. Nothing is required, so an empty builder
         * yields a record with zero times and counts and a null address, config, error list and
         * samples list. The samples and error lists are passed by reference.
         */
        public TCPTransferRecord build() {
            return new TCPTransferRecord(
                    mAddress,
                    mStartTime,
                    mEndTime,
                    mDuration,
                    mTransferredBits,
                    mSpeed,
                    mBufferSize,
                    mSegmentSize,
                    mContainsError,
                    mSpeedTestErrors,
                    mSpeedTestConfig,
                    mSpeedTestOrder,
                    mTransferredBytes,
                    mSamples);
        }
    }
}
