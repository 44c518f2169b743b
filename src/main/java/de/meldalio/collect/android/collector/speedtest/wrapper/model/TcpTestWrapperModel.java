package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import de.meldalio.collect.models.network.speedtest.Samples;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.TCPTransferRecord;
import de.meldalio.collect.models.network.speedtest.TransferProgress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.melvono.telekom.speedtest.TransferSample;

/**
 * Helper class to record data during an tcp test and create the test record after the test as finished.
 */
public class TcpTestWrapperModel {
    /**
     * Used to scale rates between milliseconds and seconds.
     */
    private static final long SECOND_IN_MS = 1000L;
    private static final long BITS_PER_BYTE = 8L;

    private final long mStartTime;
    private final SpeedTestConfig mConfig;
    private final int mOrder;

    private final List<SpeedTestError> mErrors = new ArrayList<>();

    private String mAddress;
    private Double mSpeed;
    /**
     * Cumulative byte count at the last processed sample. Each new sample's delta is measured from
     * this value.
     */
    private long mBytes;
    private long mDuration;

    private long mSampleStartTime;
    private long mSampleSize;
    private long mSampleDuration;

    /**
     * Not final because the list-based updateData replaces it with a fresh list.
     */
    private List<Samples> mSamples = new ArrayList<>();

    /**
     * Constructor for TcpTestWrapperModel.
     *
     * @param config Configuration of the related test as {@link SpeedTestConfig}
     * @param order  Ordering within the related bulk test as {@link int}
     */
    public TcpTestWrapperModel(SpeedTestConfig config, int order) {
        mConfig = config;
        mOrder = order;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Helper method to update the result data of the tcp test based on given data.
     *
     * @param samples  List of data samples of the tcp test as {@link TransferSample}
     * @param speed    Average download/upload speed of the test as {@link double}
     * @return Updated {@link TcpTestWrapperModel}
     */
    public TcpTestWrapperModel updateData(List<TransferSample> samples, double speed) {
        // Resets all running state so the full list rebuilds the samples from scratch instead of
        // adding to earlier progress samples.
        mSampleStartTime = 0;
        mBytes = 0;
        mSampleSize = 0;
        mDuration = 0;
        mSampleDuration = 0;
        mSamples = new ArrayList<>();

        // Sorting ascending by cumulative bytes keeps each byte delta non-negative.
        for (TransferSample tcpSample : sortList(samples)) {
            // Sample durations are offsets from the sample's start time, so subtracting the
            // previous offset yields this interval's length.
            mSampleDuration = tcpSample.duration - mSampleStartTime;
            // A shift by 3 multiplies by 8 to turn bytes into bits, e.g. 1500 new bytes gives
            // 12000 bits.
            mSampleSize = (tcpSample.transferredBytes - mBytes) << 3;
            mDuration += mSampleDuration;

            long sampleTransferSpeed = 0;
            // Avoids division by zero. A zero interval, no new data, or less than one bit per
            // interval unit yields speed 0.
            if (mSampleSize != 0L && mSampleDuration != 0L && mSampleSize / mSampleDuration != 0) {
                long transferRate = mSampleSize / mSampleDuration;
                // The rate is multiplied by 1000, e.g. 12000 bits over 200 gives
                // 60, then 60000.
                sampleTransferSpeed = transferRate * SECOND_IN_MS;
            }

            Samples sample = new Samples.Builder()
                    .setSendTime(tcpSample.startTime + mSampleStartTime)
                    .setReceiveTime(tcpSample.startTime + tcpSample.duration)
                    .setDuration(mSampleDuration)
                    .setTransferredBitsAtStart(mBytes << 3)
                    .setTransferredBitsAtEnd(tcpSample.transferredBytes << 3)
                    .setTransferredBits(mSampleSize)
                    .setSpeed(sampleTransferSpeed)
                    .build();

            // Updated only after the sample is built, so the next iteration measures its delta
            // from this sample.
            mSampleStartTime = tcpSample.duration;
            mBytes = tcpSample.transferredBytes;
            mSamples.add(sample);
        }

        mSpeed = speed;
        return this;
    }

    /**
     * Helper method to update the progress data of the tcp test based on given data.
     *
     * @param tcpSample  Current data sample of the tcp test as {@link TransferSample}
     * @param speed      Average download/upload speed so far within the test as {@link double}
     * @return Updated {@link TcpTestWrapperModel}
     */
    public TcpTestWrapperModel updateData(TransferSample tcpSample, double speed) {
        // Incremental variant: it does not sort and continues from the state left by the previous
        // call, so samples must arrive in increasing order.
        mSampleDuration = tcpSample.duration - mSampleStartTime;
        mSampleSize = (tcpSample.transferredBytes - mBytes) << 3;

        long sampleTransferSpeed = 0;
        if (mSampleSize != 0L && mSampleDuration != 0L && mSampleSize / mSampleDuration != 0) {
            long transferRate = mSampleSize / mSampleDuration;
            sampleTransferSpeed = transferRate * SECOND_IN_MS;
        }

        Samples sample = new Samples.Builder()
                .setSendTime(tcpSample.startTime + mSampleStartTime)
                .setReceiveTime(tcpSample.startTime + tcpSample.duration)
                .setDuration(mSampleDuration)
                .setTransferredBitsAtStart(mBytes << 3)
                .setTransferredBitsAtEnd(tcpSample.transferredBytes << 3)
                .setTransferredBits(mSampleSize)
                .setSpeed(sampleTransferSpeed)
                .build();

        // Overwritten on every progress update with the running average.
        mSpeed = speed;
        mSampleStartTime = tcpSample.duration;
        mBytes = tcpSample.transferredBytes;
        mDuration += mSampleDuration;
        mSamples.add(sample);

        return this;
    }

    private List<TransferSample> sortList(List<TransferSample> tcpSamples) {
        List<TransferSample> sortedList = new ArrayList<>(tcpSamples);
        Collections.sort(sortedList, TcpTestWrapperModel::compareByTransferredBytes);
        return sortedList;
    }

    private static int compareByTransferredBytes(TransferSample o1, TransferSample o2) {
        return Long.valueOf(o1.transferredBytes).compareTo(o2.transferredBytes);
    }

    /**
     * Gets the current tcp test progress data.
     *
     * @param progress Progress within the test as {@link int}
     * @return Data related to tcp test progress as {@link TransferProgress}
     */
    public TransferProgress getTransferProgress(int progress) {
        return new TransferProgress.Builder()
                .setProgress(progress)
                .setTotalBytes(mBytes)
                .setTotalDuration(mDuration)
                .setBytesPerSecond(mSpeed == null ? 0 : mSpeed / BITS_PER_BYTE)
                .build();
    }

    /**
     * Sets the web address which was the destination of the tcp test.
     *
     * @param address Address as {@link String}
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Adds the provided error to the list of errors occurred during the tcp test.
     *
     * @param errorCode Error which should be recorded as {@link SpeedTestError}
     */
    public void recordError(SpeedTestError errorCode) {
        mErrors.add(errorCode);
    }

    /**
     * Creates a tcp test record with the data recorded for the tcp test.
     *
     * @return Tcp test result data as {@link TCPTransferRecord}
     */
    public TCPTransferRecord getTransferResult(long endTime) {
        // mSpeed is truncated to a whole number, and transferred bits are derived from the
        // cumulative byte count.
        return new TCPTransferRecord.Builder()
                .setAddress(mAddress)
                .setStartTime(mStartTime)
                .setEndTime(endTime)
                .setDuration(endTime - mStartTime)
                .setTransferredBits(mBytes << 3)
                .setSpeed(mSpeed == null ? null : (long) (double) mSpeed)
                .setContainsError(!mErrors.isEmpty())
                .setSpeedTestErrors(mErrors.isEmpty() ? null : mErrors)
                .setSpeedTestConfig(mConfig)
                .setSpeedTestOrder(mOrder)
                .setTransferredBytes(mBytes)
                .setSamples(mSamples.isEmpty() ? null : mSamples)
                .build();
    }
}
