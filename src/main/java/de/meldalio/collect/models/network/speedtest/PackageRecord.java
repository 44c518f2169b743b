/*
 * Per-packet result of a round-trip test: send, server and receive times, round-trip time,
 * sequence number and an acknowledged flag, serialized by Gson under short keys. Instances come
 * from Builder since the constructor is private, and IcmpUdpRoundTripRecord keeps a list of them,
 * from which getPacketRoundTripTimes reads the first ten round-trip times.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public final class PackageRecord {

    // --------------------------------------------------------------------------

    //  Global Fields

    // --------------------------------------------------------------------------

    @SerializedName("t0")
    private final long mSendTime;
    /**
     * Boxed so a packet can lack a server time, unlike the primitive send and receive times.
     */
    @SerializedName("ts")
    private final Long mServerTime;
    @SerializedName("tn")
    private final long mReceiveTime;
    /**
     * IcmpUdpRoundTripRecord copies this value into its round-trip time array; it is stored as
     * given, not computed from the send and receive times.
     */
    @SerializedName("rtt")
    private final int mRoundTripTime;
    @SerializedName("seq")
    private final int mSequenceNumber;
    /**
     * The JSON key pts carries the acknowledged flag that isSuccessfulTransitted returns.
     */
    @SerializedName("pts")
    private final boolean mAcknowledged;

    // --------------------------------------------------------------------------

    //  Constructors

    // --------------------------------------------------------------------------

    private PackageRecord(final long sendTime, final Long serverTime,
                          final long receiveTime, final int roundTripTime,
                          final int sequenceNumber, final boolean packageAcknowledged) {
        mSendTime = sendTime;
        mServerTime = serverTime;
        mReceiveTime = receiveTime;
        mRoundTripTime = roundTripTime;
        mSequenceNumber = sequenceNumber;
        mAcknowledged = packageAcknowledged;
    }

    // --------------------------------------------------------------------------

    //  Methods

    // --------------------------------------------------------------------------

    public final long getSendTime() {
        return mSendTime;
    }

    /**
     * Unboxes mServerTime, so a record built without a server time throws NullPointerException
     * here.
     */
    public final long getServerTime() {
        return mServerTime;
    }

    public final long getReceiveTime() {
        return mReceiveTime;
    }

    public final int getRoundTripTime() {
        return mRoundTripTime;
    }

    public final int getSequenceNumber() {
        return mSequenceNumber;
    }

    public final boolean isSuccessfulTransitted() {
        return mAcknowledged;
    }

    /**
     * Static Builder associated with the {@link IcmpUdpRoundTripRecord} in order to create a {@link PackageRecord} instance.
     */
    public static class Builder {

        // --------------------------------------------------------------------------

        //  Builder Fields

        // --------------------------------------------------------------------------

        private long mSendTime;
        /**
         * Stays null unless setServerTime is called, while the primitive fields default to 0 and
         * false, so an unacknowledged packet needs no explicit setAcknowledged(false).
         */
        private Long mServerTime;
        private long mReceiveTime;
        private int mRoundTripTime;
        private int mSequenceNumber;
        private boolean mAcknowledged;

        // --------------------------------------------------------------------------

        //  Methods

        // --------------------------------------------------------------------------

        public Builder setSendTime(final long sendTime) {
            mSendTime = sendTime;
            return this;
        }

        public Builder setServerTime(final Long serverTime) {
            mServerTime = serverTime;
            return this;
        }

        public Builder setReceiveTime(final long receiveTime) {
            mReceiveTime = receiveTime;
            return this;
        }

        public Builder setRoundTripTime(final int roundTripTime) {
            mRoundTripTime = roundTripTime;
            return this;
        }

        public Builder setSequenceNumber(final int sequenceNumber) {
            mSequenceNumber = sequenceNumber;
            return this;
        }

        public Builder setAcknowledged(final boolean acknowledged) {
            mAcknowledged = acknowledged;
            return this;
        }

        /**
         * Arguments are positional and the three time values sit side by side, two of them long,
         * so their order must match the constructor's.
         */
        public PackageRecord build() {
            return new PackageRecord(mSendTime, mServerTime, mReceiveTime,
                    mRoundTripTime, mSequenceNumber, mAcknowledged);
        }
    }
}
