/*
 * Holds one immutable measurement sample of a transfer: two timestamps, a duration, bit counters
 * at the start and end, a bit difference and a speed. Instances come only from the nested Builder,
 * since the constructor is private, and Gson writes each field under the short key in its
 * annotation. No value is computed or checked here; every number is stored exactly as the caller
 * set it.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public final class Samples {

    @SerializedName("t0")
    private final long mSendTime;

    @SerializedName("tn")
    private final long mReceiveTime;

    @SerializedName("td")
    private final long mDuration;

    @SerializedName("b0")
    private final long mTransferredBitsAtStart;

    @SerializedName("bn")
    private final long mTransferredBitsAtEnd;

    @SerializedName("bd")
    private final long mTransferredBits;

    @SerializedName("bps")
    private final long mSpeed;


    /**
     * Private so that, within this code, only the Builder's build() calls it; it copies its seven
     * arguments into the final fields in the same order.
     */
    private Samples(long sendTime,
                    long receiveTime,
                    long duration,
                    long transferredBitsAtStart,
                    long transferredBitsAtEnd,
                    long transferredBits,
                    long speed) {
        this.mSendTime = sendTime;
        this.mReceiveTime = receiveTime;
        this.mDuration = duration;
        this.mTransferredBitsAtStart = transferredBitsAtStart;
        this.mTransferredBitsAtEnd = transferredBitsAtEnd;
        this.mTransferredBits = transferredBits;
        this.mSpeed = speed;
    }

    public final long getSendTime() {
        return mSendTime;
    }

    public final long getReceiveTime() {
        return mReceiveTime;
    }

    public final long getDuration() {
        return mDuration;
    }

    public final long getTransferredBitsAtStart() {
        return mTransferredBitsAtStart;
    }

    public final long getTransferredBitsAtEnd() {
        return mTransferredBitsAtEnd;
    }

    public final long getTransferredBits() {
        return mTransferredBits;
    }

    public final long getSpeed() {
        return mSpeed;
    }

    /**
     * Collects values one setter at a time, and each setter returns the builder so calls can be
     * chained. Any field never set stays 0, so setting only setSpeed(1000) builds a sample whose
     * six other values are all 0.
     */
    public static class Builder {
        private long mSendTime;
        private long mReceiveTime;
        private long mDuration;
        private long mTransferredBitsAtStart;
        private long mTransferredBitsAtEnd;
        private long mTransferredBits;
        private long mSpeed;

        public Builder setSendTime(long sendTime) {
            this.mSendTime = sendTime;
            return this;
        }

        public Builder setReceiveTime(long receiveTime) {
            this.mReceiveTime = receiveTime;
            return this;
        }

        public Builder setDuration(long duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setTransferredBitsAtStart(long transferredBitsAtStart) {
            this.mTransferredBitsAtStart = transferredBitsAtStart;
            return this;
        }

        public Builder setTransferredBitsAtEnd(long transferredBitsAtEnd) {
            this.mTransferredBitsAtEnd = transferredBitsAtEnd;
            return this;
        }

        public Builder setTransferredBits(long transferredBits) {
            this.mTransferredBits = transferredBits;
            return this;
        }

        public Builder setSpeed(long speed) {
            this.mSpeed = speed;
            return this;
        }

        /**
         * Takes a snapshot of the builder's current values. The builder can keep being changed and
         * built again without affecting earlier Samples, because every field is a primitive.
         */
        public Samples build() {
            return new Samples(
                    mSendTime,
                    mReceiveTime,
                    mDuration,
                    mTransferredBitsAtStart,
                    mTransferredBitsAtEnd,
                    mTransferredBits,
                    mSpeed);
        }
    }
}
