/*
 * Runs speed tests either one at a time or as a combined sequence built from a CombinedTest's
 * descriptor list. A combined run starts the first descriptor's test, and each test's
 * MeasurementCallback.onFinish advances a shared AtomicInteger index, then posts the next start to
 * the main looper. That post is delayed by a per-type pause while the leading UI tests are still
 * running. Two callbacks share the run: a UI callback that hears only about the first
 * getUiTestsCount() tests and is finished when that many complete, and an internal callback that
 * hears every test and is finished at the end of the list. Stopping clears a flag, so later steps
 * start nothing.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.concurrent.atomic.AtomicInteger;

import de.melvono.telekom.speedtest.PingConfig;
import de.melvono.telekom.speedtest.TcpTestConfig;
import de.melvono.telekom.speedtest.UdpRoundTripConfig;

public class SpeedTestController {

    private final SpeedTestWrapper mSpeedTestWrapper;

    /**
     * Gates every combined-run start; cleared by stopCombinedTest and set back to true only by
     * startCombinedTest.
     */
    private boolean mShouldStartNextTest = true;
    /**
     * Becomes true once the index reaches the UI test count; from then on no post delay is applied
     * and the UI callback is not told about new starts.
     */
    private boolean mUiTestsFinished;
    private SpeedTestCallback mCombinedSpeedTestCallbackUi;
    private SpeedTestCallback mCombinedSpeedTestCallback;
    /**
     * Kept in a field so every posted step reuses the same onFinish, which advances this run's
     * index.
     */
    private MeasurementCallback mMeasurementCallback;

    public SpeedTestController() {
        mSpeedTestWrapper = new SpeedTestWrapper();
    }

    // Single tests use a no-op measurement callback.
    public SpeedTest startTransferSpeedTest(final Network network, final TcpTestConfig tcpConfiguration, final SingleSpeedTestCallback speedTestCallback, final TransferDirection transferDirection) {
        return mSpeedTestWrapper.startTcpTest(network, tcpConfiguration, speedTestCallback, transferDirection, () -> { }, 1);
    }

    public SpeedTest startFlashTest(final Network network, final TcpTestConfig tcpConfiguration, final SingleSpeedTestCallback speedTestCallback, final TransferDirection transferDirection) {
        return mSpeedTestWrapper.startTcpFlashTest(network, tcpConfiguration, speedTestCallback, transferDirection, () -> { }, 1);
    }

    public SpeedTest startUpdRoundTripSpeedTest(final Network network, final UdpRoundTripConfig udpConfiguration, final SingleSpeedTestCallback speedTestCallback) {
        return mSpeedTestWrapper.startUdpRoundTripTest(network, udpConfiguration, speedTestCallback, () -> { }, 1);
    }

    public SpeedTest startPingTest(final PingConfig pingConfiguration, final SingleSpeedTestCallback pingTestCallback) {
        return mSpeedTestWrapper.startPingTest(pingConfiguration, pingTestCallback, () -> { }, 1);
    }

    public void startCombinedTest(Network network, CombinedTest combinedSpeedTest, SpeedTestConfiguration configuration, SingleSpeedTestCallback speedTestCombinedTestCallback) {
        mShouldStartNextTest = true;
        mUiTestsFinished = false;
        mCombinedSpeedTestCallbackUi = combinedSpeedTest.getSpeedTestCallback();
        // The argument must also implement SpeedTestCallback, or this cast throws
        // ClassCastException.
        mCombinedSpeedTestCallback = (SpeedTestCallback) speedTestCombinedTestCallback;
        // Captured by every step's closure; it starts at 0, so the first test is list element 0
        // with measurement number 1.
        AtomicInteger testSetIndex = new AtomicInteger();
        int testListSize = combinedSpeedTest.getSpeedTestDefinitionList().size();
        // An empty list reports a config error to both callbacks and starts nothing.
        if (testListSize == 0) {
            mCombinedSpeedTestCallbackUi.onFullTestError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_CONFIG_ERROR.getCode(), "No SpeedTests added to CombinedTest"));
            mCombinedSpeedTestCallback.onFullTestError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_CONFIG_ERROR.getCode(), "No SpeedTests added to CombinedTest"));
        } else {
            mMeasurementCallback = () -> combinedTestStep(testSetIndex, combinedSpeedTest, testListSize, network, configuration);
            // When no tests are marked as UI tests, the UI callback is left out from the very
            // first start.
            startSingleSpeedTestForElementOfList(network, combinedSpeedTest, configuration, mMeasurementCallback, testSetIndex.get(), combinedSpeedTest.getUiTestsCount() == 0);
        }
    }

    /**
     * Runs after each test finishes. Example with 4 descriptors and 2 UI tests: the first finish
     * moves the index to 1 and posts element 1 after element 0's delay. The second moves it to 2,
     * finishes the UI callback and posts element 2 with no delay. The fourth moves it to 4 and
     * finishes the internal callback.
     */
    private void combinedTestStep(AtomicInteger testSetIndex, CombinedTest combinedSpeedTest, int testListSize, Network network, SpeedTestConfiguration configuration) {
        if (testSetIndex.incrementAndGet() == combinedSpeedTest.getUiTestsCount()) {
            mCombinedSpeedTestCallbackUi.onFullTestFinished();
            mUiTestsFinished = true;
        }
        if (testSetIndex.get() < testListSize) {
            long timeToWait = 0L;
            if (!mUiTestsFinished && combinedSpeedTest.getUiTestsCount() != 0) {
                // The delay belongs to the test that just finished, at the new index minus one.
                timeToWait = getPostDelay(combinedSpeedTest, configuration, testSetIndex.get() - 1);
            }
            Runnable handleSpeedTest = () -> continueCombinedStep(network, combinedSpeedTest, configuration, testSetIndex);
            // Posts the step to the main thread's message queue, so the calling thread returns at once
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(handleSpeedTest, timeToWait);
        } else if (testSetIndex.get() == testListSize) {
            mCombinedSpeedTestCallback.onFullTestFinished();
        }

    }

    private void continueCombinedStep(Network network, CombinedTest combinedSpeedTest, SpeedTestConfiguration configuration, AtomicInteger testSetIndex) {
        // The index is read when the posted step runs, after the delay, so it holds the value set
        // by the step that scheduled it.
        startSingleSpeedTestForElementOfList(network, combinedSpeedTest, configuration, mMeasurementCallback, testSetIndex.get(), mUiTestsFinished || combinedSpeedTest.getUiTestsCount() == 0);
    }

    // Stop running and scheduled Combined Tests.
    public void stopCombinedTest() {
        // Any step that runs after this starts no test and moves straight on through onFinish.
        mShouldStartNextTest = false;
        mSpeedTestWrapper.cancelAllTests();
    }

    public void stopAllTests() {
        stopCombinedTest();
    }

    /**
     * Maps the finished descriptor's type to a configured pause; flash and any other unmatched
     * type fall through to 0. The int widens to the long that postDelayed reads as milliseconds.
     */
    private int getPostDelay(CombinedTest combinedSpeedTest, SpeedTestConfiguration configuration, int index) {
        int result = 0;
        CombinedTest.TestDescriptor testDescriptor = combinedSpeedTest.getSpeedTestDefinitionList().get(index);

        if (testDescriptor instanceof CombinedTest.TestPingDescriptor) {
            result = configuration.getPingPostDelay();
        } else if (testDescriptor instanceof CombinedTest.TestTcpDescriptor) {
            if (((CombinedTest.TestTcpDescriptor) testDescriptor).getDirection() == TransferDirection.DOWNLOAD) {
                result = configuration.getTcpDownloadPostDelay();
            } else {
                result = configuration.getTcpUploadPostDelay();
            }
        } else if (testDescriptor instanceof CombinedTest.TestRoundTripDescription) {
            result = configuration.getUdpPostDelay();
        }
        return result;
    }

    /**
     * Starts the test at index with measurement number index + 1. The start is always reported to
     * the internal callback, and to the UI callback only while uiTestFinished is false.
     */
    private void startSingleSpeedTestForElementOfList(Network network, CombinedTest combinedSpeedTest, SpeedTestConfiguration configuration, MeasurementCallback measurementCallback, int index, boolean uiTestFinished) {
        SpeedTest speedTest = null;
        CombinedTest.TestDescriptor testDescriptor = combinedSpeedTest.getSpeedTestDefinitionList().get(index);
        if (mShouldStartNextTest) {
            speedTest = startSingleSpeedTest(network, configuration, measurementCallback, testDescriptor, index + 1);
            if (!uiTestFinished) {
                mCombinedSpeedTestCallbackUi.onSpeedTestStarted(speedTest);
            }
            mCombinedSpeedTestCallback.onSpeedTestStarted(speedTest);
        }
        // A null test, whether from a stopped run or an unmatched descriptor type, is finished at
        // once so the index still advances; without this the chain would stall.
        if (speedTest == null) {
            measurementCallback.onFinish();
        }
    }

    /**
     * Dispatches on the descriptor's runtime type; TCP and flash tests pick the download or upload
     * config by direction, and an unmatched type returns null.
     */
    private SpeedTest startSingleSpeedTest(Network network, SpeedTestConfiguration configuration, MeasurementCallback measurementCallback, CombinedTest.TestDescriptor testDescriptor, int timeIndex) {
        SpeedTest speedTest = null;
        if (testDescriptor instanceof CombinedTest.TestPingDescriptor) {
            CombinedTest.TestPingDescriptor pingTestDescriptor = (CombinedTest.TestPingDescriptor)testDescriptor;
            SpeedTestCallback mergedCallback = mergeUiCallbackWithInternal(pingTestDescriptor.getPingTestCallback());
            speedTest = mSpeedTestWrapper.startPingTest(configuration.getPingConfiguration(), mergedCallback, measurementCallback, timeIndex);
        } else if (testDescriptor instanceof CombinedTest.TestTcpDescriptor) {
            CombinedTest.TestTcpDescriptor tcpTestDescriptor = (CombinedTest.TestTcpDescriptor)testDescriptor;
            TcpTestConfig tcpConfiguration = tcpTestDescriptor.getDirection() == TransferDirection.DOWNLOAD ? configuration.getTcpDownloadConfig() : configuration.getTcpUploadConfig();
            SpeedTestCallback mergedCallback = mergeUiCallbackWithInternal(tcpTestDescriptor.getTransferCallback());
            speedTest = mSpeedTestWrapper.startTcpTest(network, tcpConfiguration, mergedCallback, tcpTestDescriptor.getDirection(), measurementCallback, timeIndex);
        } else if (testDescriptor instanceof CombinedTest.TestFlashDescriptor) {
            CombinedTest.TestFlashDescriptor flashTestDescriptor = (CombinedTest.TestFlashDescriptor)testDescriptor;
            TcpTestConfig tcpConfiguration = flashTestDescriptor.getDirection() == TransferDirection.DOWNLOAD ? configuration.getTcpDownloadConfig() : configuration.getTcpUploadConfig();
            SpeedTestCallback mergedCallback = mergeUiCallbackWithInternal(flashTestDescriptor.getTransferCallback());
            speedTest = mSpeedTestWrapper.startTcpFlashTest(network, tcpConfiguration, mergedCallback, flashTestDescriptor.getDirection(), measurementCallback, timeIndex);
        } else if (testDescriptor instanceof CombinedTest.TestRoundTripDescription) {
            CombinedTest.TestRoundTripDescription udpTestDescriptor = (CombinedTest.TestRoundTripDescription)testDescriptor;
            SpeedTestCallback mergedCallback = mergeUiCallbackWithInternal(udpTestDescriptor.getRoundTripTestCallback());
                speedTest = mSpeedTestWrapper.startUdpRoundTripTest(network, configuration.getUdpConfig(), mergedCallback, measurementCallback, timeIndex);
        }
        return speedTest;
    }

    /**
     * A null UI callback yields the internal callback alone; otherwise each event goes first to
     * the internal callback, then to the UI one. The internal callback is read from its field at
     * each event, not when the two are merged.
     */
    private SpeedTestCallback mergeUiCallbackWithInternal(SpeedTestCallback speedTestCallbackUi) {
        return speedTestCallbackUi == null ? mCombinedSpeedTestCallback : new SpeedTestCallback() {
            @Override
            public void onSpeedTestStarted(SpeedTest currentTest) {
                mCombinedSpeedTestCallback.onSpeedTestStarted(currentTest);
                speedTestCallbackUi.onSpeedTestStarted(currentTest);
            }

            @Override
            public void onFullTestFinished() {
                mCombinedSpeedTestCallback.onFullTestFinished();
                speedTestCallbackUi.onFullTestFinished();
            }

            @Override
            public void onFullTestError(SpeedTestError error) {
                mCombinedSpeedTestCallback.onFullTestError(error);
                speedTestCallbackUi.onFullTestError(error);
            }

            @Override
            public void onSpeedTestProgress(SpeedTest currentTest, Progress progress) {
                mCombinedSpeedTestCallback.onSpeedTestProgress(currentTest, progress);
                speedTestCallbackUi.onSpeedTestProgress(currentTest, progress);
            }

            @Override
            public void onSpeedTestFinish(SpeedTest currentTest, Result result, SpeedTestError error) {
                mCombinedSpeedTestCallback.onSpeedTestFinish(currentTest, result, error);
                speedTestCallbackUi.onSpeedTestFinish(currentTest, result, error);
            }

            @Override
            public void onSpeedTestError(SpeedTest currentTest, SpeedTestError error) {
                mCombinedSpeedTestCallback.onSpeedTestError(currentTest, error);
                speedTestCallbackUi.onSpeedTestError(currentTest, error);
            }
        };
    }

    public interface MeasurementCallback {
        void onFinish();
    }
}
