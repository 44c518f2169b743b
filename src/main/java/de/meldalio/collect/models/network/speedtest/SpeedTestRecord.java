/*
 * Gathers the results of one speed-test run into a single Gson-serializable object: up to four TCP
 * transfer records, an ICMP and a UDP round-trip record, a list of errors and a trace record. The
 * nested Builder receives results one at a time through addSpeedTestResult, which reads each
 * result's configured SpeedTestMode to pick its slot. build() then freezes the slots into final
 * fields, and slots that no result filled stay null.
 */
package de.meldalio.collect.models.network.speedtest;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are final and the constructor is private, so a record's slots are fixed once built; the
 * error list object itself can still change.
 */
public final class SpeedTestRecord {

    @SerializedName("tup")
    private final TCPTransferRecord mTcpTransferRecordUp;

    @SerializedName("tdn")
    private final TCPTransferRecord mTcpTransferRecordDown;

    @SerializedName("tuf")
    private final TCPTransferRecord mTcpTransferRecordUpFlash;

    @SerializedName("tdf")
    private final TCPTransferRecord mTcpTransferRecordDownFlash;

    @SerializedName("icp")
    private final IcmpUdpRoundTripRecord mIcmpRoundtripRecord;

    @SerializedName("urt")
    private final IcmpUdpRoundTripRecord mUdpRoundtripRecord;

    @SerializedName("err")
    private final List<SpeedTestError> mSpeedTestErrors;

    @SerializedName("trc")
    private final TraceRecord mTraceRecord;

    private SpeedTestRecord(final TCPTransferRecord tcpTransferRecordUp,
                            final TCPTransferRecord tcpTransferRecordDown,
                            final TCPTransferRecord tcpTransferRecordUpFlash,
                            final TCPTransferRecord tcpTransferRecordDownFlash,
                            final IcmpUdpRoundTripRecord icmpRoundtripRecord,
                            final IcmpUdpRoundTripRecord udpRoundtripRecord,
                            final List<SpeedTestError> speedTestErrors,
                            final TraceRecord traceRecord) {
        mTcpTransferRecordUp = tcpTransferRecordUp;
        mTcpTransferRecordDown = tcpTransferRecordDown;
        mTcpTransferRecordUpFlash = tcpTransferRecordUpFlash;
        mTcpTransferRecordDownFlash = tcpTransferRecordDownFlash;
        mIcmpRoundtripRecord = icmpRoundtripRecord;
        mUdpRoundtripRecord = udpRoundtripRecord;
        mSpeedTestErrors = speedTestErrors;
        mTraceRecord = traceRecord;
    }

    public final TCPTransferRecord getTcpTransferRecordUp() {
        return mTcpTransferRecordUp;
    }

    public final TCPTransferRecord getTcpTransferRecordDown() {
        return mTcpTransferRecordDown;
    }

    public final TCPTransferRecord getTcpTransferRecordUpFlash() {
        return mTcpTransferRecordUpFlash;
    }

    public final TCPTransferRecord getTcpTransferRecordDownFlash() {
        return mTcpTransferRecordDownFlash;
    }

    public final IcmpUdpRoundTripRecord getIcmpRoundtripRecord() {
        return mIcmpRoundtripRecord;
    }

    public final IcmpUdpRoundTripRecord getUdpRoundtripRecord() {
        return mUdpRoundtripRecord;
    }

    public final List<SpeedTestError> getSpeedTestErrors() {
        return mSpeedTestErrors;
    }

    public final TraceRecord getTraceRecord() {
        return mTraceRecord;
    }

    public static class Builder {
        private TCPTransferRecord mTcpTransferRecordUp;
        private TCPTransferRecord mTcpTransferRecordDown;
        private TCPTransferRecord mTcpTransferRecordUpFlash;
        private TCPTransferRecord mTcpTransferRecordDownFlash;
        private IcmpUdpRoundTripRecord mIcmpRoundtripRecord;
        private IcmpUdpRoundTripRecord mUdpRoundtripRecord;
        private List<SpeedTestError> mSpeedTestErrors;
        private TraceRecord mTraceRecord;


        /**
         * Sorts a result into a slot by its concrete class first and its SpeedTestMode second. A
         * later result of the same mode replaces the earlier one, so adding two TCP_DOWNLOAD
         * records keeps only the second. A result of any other Result subclass, or a mode with no
         * case in the matching switch (for example a TCPTransferRecord configured as LATENCY),
         * leaves every slot unchanged.
         */
        public Builder addSpeedTestResult(final Result result) {
            if (result instanceof TCPTransferRecord) {
                TCPTransferRecord tcpTransferRecord = (TCPTransferRecord) result;
                // If the result's config is null, the chained getType() call throws
                // NullPointerException, and a null type makes the switch itself throw one, so
                // every added result needs a config with a type.
                switch (tcpTransferRecord.getSpeedTestConfig().getType()) {
                    case TCP_DOWNLOAD:
                        mTcpTransferRecordDown = tcpTransferRecord;
                        break;
                    case TCP_UPLOAD:
                        mTcpTransferRecordUp = tcpTransferRecord;
                        break;
                    case FLASH_DOWNLOAD:
                        mTcpTransferRecordDownFlash = tcpTransferRecord;
                        break;
                    case FLASH_UPLOAD:
                        mTcpTransferRecordUpFlash = tcpTransferRecord;
                        break;
                }
            } else if (result instanceof IcmpUdpRoundTripRecord) {
                IcmpUdpRoundTripRecord icmpUdpRoundTripRecord = (IcmpUdpRoundTripRecord) result;
                switch (icmpUdpRoundTripRecord.getSpeedTestConfig().getType()) {
                    case LATENCY:
                        mIcmpRoundtripRecord = icmpUdpRoundTripRecord;
                        break;
                    case ROUND_TRIP:
                        mUdpRoundtripRecord = icmpUdpRoundTripRecord;
                        break;
                }
            }
            return this;
        }

        /**
         * Stores the given list itself, not a copy; later addSpeedTestError calls append to that
         * same list object.
         */
        public Builder setSpeedTestErrors(final List<SpeedTestError> speedTestErrors) {
            this.mSpeedTestErrors = speedTestErrors;
            return this;
        }

        /**
         * Creates the list lazily on the first error, so a builder that never receives an error
         * builds a record whose error list is null rather than empty.
         */
        public Builder addSpeedTestError(final SpeedTestError speedTestError) {
            if (mSpeedTestErrors == null) {
                mSpeedTestErrors = new ArrayList<>();
            }
            mSpeedTestErrors.add(speedTestError);
            return this;
        }

        public Builder setTraceRecord(final TraceRecord traceRecord) {
            this.mTraceRecord = traceRecord;
            return this;
        }

        /**
         * Passes the error list by reference, so an error added to this builder after build() also
         * appears in the record already built.
         */
        public SpeedTestRecord build() {
            return new SpeedTestRecord(
                    mTcpTransferRecordUp,
                    mTcpTransferRecordDown,
                    mTcpTransferRecordUpFlash,
                    mTcpTransferRecordDownFlash,
                    mIcmpRoundtripRecord,
                    mUdpRoundtripRecord,
                    mSpeedTestErrors,
                    mTraceRecord);
        }
    }
}
