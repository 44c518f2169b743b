package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PackageRecord;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.melvono.telekom.speedtest.UdpPackage;
import de.melvono.telekom.speedtest.UdpRoundTripResult;

/**
 * Helper class to record data during an udp test and create the test record after the test as finished.
 */
public class UdpTestWrapperModel {
    /**
     * Server time is divided by this value, e.g. 5000000 becomes 5000.
     */
    private static final int FACTOR_MICROSECONDS = 1000;

    private final long mStartTime;
    private final SpeedTestConfig mConfig;
    private final int mOrder;

    private final List<Integer> mPings = new ArrayList<>();
    private final List<PackageRecord> mPackageRecords = new ArrayList<>();
    private final List<SpeedTestError> mErrors = new ArrayList<>();

    private String mAddress;
    private Long mPackageSize;
    private Integer mAvgPackageTime;
    private Integer mSent;
    private Integer mLost;
    private Integer mCorrupted;
    private Long mSpeed;
    private Float mPackageLoss;

    private int mMaxValue = Integer.MAX_VALUE;
    private int mMinValue = Integer.MIN_VALUE;

    /**
     * Constructor for UdpTestWrapperModel.
     *
     * @param config Configuration of the related test as {@link SpeedTestConfig}
     * @param order  Ordering within the related bulk test as {@link int}
     */
    public UdpTestWrapperModel(SpeedTestConfig config, int order) {
        mConfig = config;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Helper method to update the result data of the udp test based on given data.
     *
     * @param result   Summary data of the udp test as {@link UdpRoundTripResult}.
     * @return Updated {@link UdpTestWrapperModel}
     */
    public UdpTestWrapperModel updateData(UdpRoundTripResult result) {
        // The cast drops any fractional part of the average.
        mAvgPackageTime = (int) result.avgPackageTime;
        mSent = result.sent;
        mLost = result.lost;
        mCorrupted = result.corrupted;
        // Comes from the summary, not from the packages. A zero size leaves mSpeed null.
        mPackageSize = (long) result.packageSize;
        long sumPingTimes = 0L;

        for (UdpPackage sample : result.packages) {
            // Receive minus send time, narrowed to int.
            int roundTripTime = (int) (sample.receiveTime - sample.sendTime);

            if (roundTripTime < mMaxValue) {
                mMaxValue = roundTripTime;
            }
            if (roundTripTime > mMinValue) {
                mMinValue = roundTripTime;
            }

            // Records are appended, so repeated calls add to earlier ones.
            mPackageRecords.add(new PackageRecord.Builder()
                    .setSendTime(sample.sendTime)
                    .setReceiveTime(sample.receiveTime)
                    .setServerTime(
                            sample.serverTime != Long.MAX_VALUE
                                    ? sample.serverTime / FACTOR_MICROSECONDS
                                    : null)
                    .setRoundTripTime((int) (sample.receiveTime - sample.sendTime))
                    .setAcknowledged(!sample.lost)
                    .setSequenceNumber(sample.sequenceNumber)
                    .build());

            // Lost packages are included here, so min, max and standard deviation cover them.
            mPings.add((int) (sample.receiveTime - sample.sendTime));

            // Only acknowledged packages count toward the sum.
            if (!sample.lost) {
                sumPingTimes += roundTripTime;
            }
        }

        if (mPackageSize != null && mPackageSize != 0) {
            // Long division truncates the result.
            mSpeed = sumPingTimes / mPackageSize;
        }

        if (mSent != null && mSent > 0) {
            // Uses the sent count from the summary, not the number of listed packages. The float
            // cast keeps the fraction, e.g. 2 of 8 gives 0.25.
            mPackageLoss = mLost / (float) mSent;
        }

        return this;
    }

    /**
     * Sets the web address which was the destination of the udp test.
     *
     * @param address Address as {@link String}
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Adds the provided error to the list of errors occurred during the udp test.
     *
     * @param errorCode Error which should be recorded as {@link SpeedTestError}
     */
    public void recordError(SpeedTestError errorCode) {
        mErrors.add(errorCode);
    }

    /**
     * Creates a round trip test record with the data recorded for the udp test.
     *
     * @return Udp test result data as {@link IcmpUdpRoundTripRecord}
     */
    public IcmpUdpRoundTripRecord getRoundTripResult(long endTime) {
        return new IcmpUdpRoundTripRecord.Builder()
                .setAddress(mAddress)
                .setStartTime(mStartTime)
                .setEndTime(endTime)
                .setDuration(endTime - mStartTime)
                .setSentPackages(mSent)
                .setLostPackages(mLost)
                .setPackageSize(mPackageSize)
                .setSpeed(mSpeed)
                .setPackagesCorrupted(mCorrupted)
                .setMinRoundTripTime(mPings.isEmpty() ? null : Collections.min(mPings))
                .setMaxRoundTripTime(mPings.isEmpty() ? null : Collections.max(mPings))
                .setAvgRoundTripTime(mAvgPackageTime)
                .setStandardDeviation(mPings.isEmpty() ? null : WrapperUtil.calculateStandardDeviation(mPings))
                .setJitter(mPackageRecords.isEmpty() ? null : WrapperUtil.getJitterList(mPackageRecords))
                .setPackageLoss(mPackageLoss)
                .setContainsError(!mErrors.isEmpty())
                .setSpeedTestOrder(mOrder)
                .setPackageRecords(mPackageRecords.isEmpty() ? null : mPackageRecords)
                .setSpeedTestErrors(mErrors.isEmpty() ? null : mErrors)
                .setSpeedTestConfig(mConfig)
                .build();
    }
}
