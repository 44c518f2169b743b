package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PackageRecord;
import de.meldalio.collect.models.network.speedtest.PingProgress;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.melvono.telekom.speedtest.PingSample;

/**
 * Helper class to record data during an ping test and create the test record after the test as finished.
 */
public class PingTestWrapperModel {
    /**
     * Captured at construction, so the reported duration runs from object creation to the endTime
     * passed to getPingTestResult.
     */
    private final long mStartTime;
    private final SpeedTestConfig mConfig;
    private final int mOrder;

    /**
     * Holds the round trip time of every acknowledged sample, so min, max and standard deviation
     * leave out the lost ones, which had no round trip.
     */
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

    /**
     * Both stay 0 until updateProgressData is first called.
     */
    private int mProgress;
    private int mPing;

    /**
     * Constructor for PingTestWrapperModel.
     *
     * @param config Configuration of the related test as {@link SpeedTestConfig}
     * @param order  Ordering within the related bulk test as {@link int}
     */
    public PingTestWrapperModel(SpeedTestConfig config, int order) {
        mConfig = config;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Helper method to update the result data of the ping test based on given data.
     *
     * @param packages           List of result packages as {@link PingSample}
     * @param avgRoundTripTime   Average ping/round trip time of the test as {@link int}
     * @return Updated {@link PingTestWrapperModel}
     */
    public PingTestWrapperModel updateData(List<PingSample> packages, int avgRoundTripTime) {
        // Records and pings are appended, never cleared, so a second call adds to them while mSent
        // and mLost reflect only the latest list.
        mAvgPackageTime = avgRoundTripTime;
        mSent = packages.size();
        mLost = 0;
        long sumRoundTripTime = 0;

        for (PingSample sample : packages) {
            mPackageRecords.add(new PackageRecord.Builder()
                    .setSendTime(sample.sendTime)
                    .setReceiveTime(sample.receiveTime)
                    .setRoundTripTime(sample.roundTripTime)
                    .setAcknowledged(!sample.lost)
                    .setSequenceNumber(sample.sequenceNumber)
                    .build());

            if (sample.lost) {
                mLost++;
            } else {
                // Taken from the last acknowledged sample. If every sample is lost it stays null,
                // and mSpeed then stays null as well.
                mPackageSize = (long) sample.packageSize;
                sumRoundTripTime += sample.roundTripTime;
                mPings.add(sample.roundTripTime);
            }
        }

        if (mPackageSize != null && mPackageSize != 0) {
            // Long division truncates, e.g. a sum of 250 with size 64 gives 3.
            mSpeed = sumRoundTripTime / mPackageSize;
        }

        // An empty list leaves mPackageLoss null rather than 0.
        if (mSent != null && mSent > 0) {
            // The float cast avoids integer division, e.g. 1 lost of 10 sent gives 0.1 instead of
            // 0.
            mPackageLoss = mLost / (float) mSent;
        }

        return this;
    }

    /**
     * Helper method to update the progress data of the ping test based on given data.
     *
     * @param progress Progress within the test as {@link int}
     * @param ping     Current ping/round trip time as {@link int}
     * @return Updated {@link PingTestWrapperModel}
     */
    public PingTestWrapperModel updateProgressData(int progress, int ping) {
        mProgress = progress;
        mPing = ping;
        return this;
    }

    /**
     * Gets the current ping test progress data.
     *
     * @return Data related to ping test progress as {@link PingProgress}
     */
    public PingProgress getPingProgress() {
        return new PingProgress.Builder()
                .setProgress(mProgress)
                .setPing(mPing)
                .build();
    }

    /**
     * Sets the web address which was the destination of the ping test.
     *
     * @param address Address as {@link String}
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Adds the provided error to the list of errors occurred during the ping test.
     *
     * @param errorCode Error which should be recorded as {@link SpeedTestError}
     */
    public void recordError(SpeedTestError errorCode) {
        mErrors.add(errorCode);
    }

    /**
     * Creates a ping test record with the data recorded for the ping test.
     *
     * @return Ping test result data as {@link IcmpUdpRoundTripRecord}
     */
    public IcmpUdpRoundTripRecord getPingTestResult(long endTime) {
        // Empty lists are reported as null rather than empty. mCorrupted is never assigned in this
        // class, so it is always null here.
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
