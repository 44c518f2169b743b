/*
 * Runs speed tests through SpeedTestDispatcher. For the network-classification test and the full
 * test, it also attaches a quality rating to the UDP round-trip part of the record. After such a
 * test finishes, startUdpTestClassification builds a SpeedTestResult for the test's network
 * interface and runs SpeedTestClassifier on it. It then stores the rating as a network
 * classification record on the UDP record. On errors, those two paths emit a substitute record
 * instead of failing, while the single-test methods pass dispatcher errors through. One
 * SpeedTestController is shared by full tests so that cancelFullTest can stop them.
 */
package de.meldalio.collect.android.collector.speedtest.collector;

import android.content.Context;

import de.meldalio.collect.android.collector.speedtest.classification.SpeedTestClassifier;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfiguration;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.controllers.SpeedTestDispatcher;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResultHelper;
import de.meldalio.collect.android.collector.speedtest.utils.SpeedTestCollectorUtil;
import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestController;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import app.core.Logger;
import io.reactivex.Single;

public class SpeedTestCollectorController {

    private final Context mContext;
    /**
     * Built once per controller, so model loading happens here rather than for each test.
     */
    private final SpeedTestClassifier mSpeedTestClassifier;
    private final SpeedTestResultHelper mSpeedTestResultHelper;
    /**
     * Handed to every full test so that cancelFullTest reaches the tests that are running.
     */
    private final SpeedTestController mSpeedTestController;

    /**
     * Creates a SpeedTestCollectorController.
     */
    public SpeedTestCollectorController(Context context) {
        this.mContext = context;
        mSpeedTestClassifier = new SpeedTestClassifier(context);
        mSpeedTestResultHelper = new SpeedTestResultHelper(context);
        mSpeedTestController = new SpeedTestController();
    }

    /**
     * Combines the start of speed test and the classification of the udpTestResult.
     */
    public Single<SpeedTestRecord> observeNetworkPredictionResult(NetworkType networkType) {
        // An error from the test run, or from building the result for classification, is replaced
        // through handleError. The Single then emits a substitute record instead of failing.
        return startNetworkPredictionTest(networkType).flatMap(speedTestRecord ->
                                startUdpTestClassification(speedTestRecord, networkType)).onErrorResumeNext(throwable ->
                        handleError(throwable, networkType));

    }

    /**
     * Starts a network classification speed test.
     */
    private Single<SpeedTestRecord> startNetworkPredictionTest(NetworkType networkType) {
        return SpeedTestDispatcher.executeSingleSpeedTest(
                mContext,
                networkType,
                SpeedTestTypes.NETWORK_CLASSIFICATION,
                SpeedTestConfigurationHelper.getSpeedTestConfigurationForNetworkClassification(mContext));
    }

    /**
     * Tries to get a networkClassification from the {@link SpeedTestClassifier} of the UdpTest of
     * the {@link SpeedTestRecord}.
     */
    private Single<SpeedTestRecord> startUdpTestClassification(SpeedTestRecord speedTestRecord, NetworkType networkType) {

        // Classification needs both the UDP record and its configuration; when either is missing,
        // the record passes through unrated.
        if (speedTestRecord.getUdpRoundtripRecord() != null && speedTestRecord.getUdpRoundtripRecord().getSpeedTestConfig() != null) {
            // The result is built for the network interface the UDP test ran on, which is read
            // from its test environment.
            SpeedTestResult speedTestResult = mSpeedTestResultHelper.observeSpeedTestResult((speedTestRecord.getUdpRoundtripRecord().getSpeedTestEnvironment().getNetworkInterface()));
            speedTestResult.setUdpTestResult(speedTestRecord.getUdpRoundtripRecord());

            // Tests without usable round-trip data are not classified, and the record is returned
            // as it is.
            if (!isSocketTimeoutAndError(speedTestResult)) {
                // defer matters because classifyMeasurement does its work as soon as it is called.
                // Deferring moves any exception it throws into this Single, so the
                // onErrorResumeNext below catches it instead of the outer chain. One such
                // exception is an index error when fewer than ten RTTs exist.
                return Single.defer(() -> mSpeedTestClassifier.classifyMeasurement(speedTestResult)).flatMap(classifiedSpeedTestResult -> {
                                    // The rating is stored on the original UDP record, and that
                                    // same record is then emitted.
                                    speedTestRecord.getUdpRoundtripRecord()
                                            .setNetworkClassificationRecord(SpeedTestCollectorUtil.createNetworkClassificationRecord(
                                                    classifiedSpeedTestResult.getClassification().getValue(),
                                                    classifiedSpeedTestResult.getNetworkRatingModelId(),
                                                    null));
                                    return Single.just(speedTestRecord);
                                }).onErrorResumeNext(throwable -> {
                            // A classification failure is only logged. The test record is still
                            // emitted, just without a classification record.
                            Logger.error(throwable);
                            return Single.just(speedTestRecord);
                        });
            }
        }
        return Single.just(speedTestRecord);
    }

    /**
     * && binds tighter than ||, so this returns true when the RTT array is null, or when every
     * packet was lost and the record reports errors. With 10 RTT slots, 10 lost packets and
     * errors, it returns true. With 10 lost packets but no errors, it returns false and
     * classification still runs.
     */
    private boolean isSocketTimeoutAndError(SpeedTestResult speedTestResult) {
        if (speedTestResult.getUdpTestResult().getPacketRoundTripTimes() == null ||
                speedTestResult.getUdpTestResult().getLostPackages() == speedTestResult.getUdpTestResult().getPacketRoundTripTimes().length &&
                        speedTestResult.getUdpTestResult().hasErrors()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the failure with an empty record from createEmptySpeedTestRecordFromUdp, built from
     * the throwable and the network type, so the Single still succeeds.
     */
    private Single<SpeedTestRecord> handleError(Throwable throwable, NetworkType networkType) {
        Logger.error(throwable);
        return Single.just(SpeedTestCollectorUtil.createEmptySpeedTestRecordFromUdp(throwable, mContext, networkType));
    }


    /**
     * Runs an ICMP Test.
     */
    public Single<SpeedTestRecord> observeIcmpTestResult(NetworkType networkType,
                                                                 SpeedTestConfiguration configuration) {
        // The single-test methods chain no error handling and no classification, so dispatcher
        // errors reach the subscriber unchanged.
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.ICMP_TEST, configuration);
    }

    /**
     * Runs a Flashtcp Download Test.
     *
     * @param networkType   The network type
     * @param configuration The speed test configuration
     * @return speedTestData as reactiveSingle
     */
    public Single<SpeedTestRecord> observeFlashTcpDownloadResult(NetworkType networkType,
                                                                         SpeedTestConfiguration configuration) {
        // This is the same pass-through as the ICMP test; only the test type differs.
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.FLASH_TCP_DOWNLOAD, configuration);
    }


    /**
     * Runs a Flashtcp Upload Test.
     *
     * @param networkType   The network type
     * @param configuration The speed test configuration
     * @return speedTestData as reactiveSingle
     */
    public Single<SpeedTestRecord> observeFlashTcpUploadResult(NetworkType networkType,
                                                                       SpeedTestConfiguration configuration) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.FLASH_TCP_UPLOAD, configuration);
    }

    /**
     * Runs a TCP Download Test.
     *
     * @param networkType   The network type
     * @param configuration The speed test configuration
     * @return speedTestData as reactiveSingle
     */
    public Single<SpeedTestRecord> observeTcpDownloadResult(NetworkType networkType,
                                                                    SpeedTestConfiguration configuration) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.TCP_DOWNLOAD, configuration);
    }

    /**
     * Runs a TCP Upload Test.
     *
     * @param networkType   The network type
     * @param configuration The speed test configuration
     * @return speedTestData as reactiveSingle
     */
    public Single<SpeedTestRecord> observeTcpUploadResult(NetworkType networkType,
                                                                  SpeedTestConfiguration configuration) {
        return SpeedTestDispatcher.executeSingleSpeedTest(mContext, networkType, SpeedTestTypes.TCP_UPLOAD, configuration);
    }

    /**
     * Runs a full Speed Test.
     *
     * @param networkType   The network type
     * @param combinedTest  The combination of tests to be run
     * @param configuration The speed test configuration
     * @return speedTestData as reactiveSingle
     */
    public Single<SpeedTestRecord> observeFullSpeedTestResult(NetworkType networkType,
                                                                      CombinedTest combinedTest,
                                                                      SpeedTestConfiguration configuration) {
        // Unlike the single tests, the full test gets the shared controller and a classification
        // step, and errors turn into a record that holds only an error.
        return SpeedTestDispatcher.executeFullSpeedTest(mContext, networkType, combinedTest, mSpeedTestController, configuration).flatMap(speedTestRecord ->
                                startUdpTestClassification(speedTestRecord, networkType)).onErrorResumeNext(this::handleFullSpeedTestError);
    }

    private Single<SpeedTestRecord> handleFullSpeedTestError(Throwable throwable) {
        Logger.error(throwable);

        // Every failure is reported with the network-unavailable code, whatever its actual cause.
        // The message comes from the throwable and may be null.
        SpeedTestError error = new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode(), throwable.getMessage());
        // The record carries only this error and no measurements.
        return Single.just(new SpeedTestRecord.Builder().addSpeedTestError(error).build());
    }


    /**
     * Stops the FullSpeedTest, that is currently running.
     */
    public void cancelFullTest() {
        // Within this class, only observeFullSpeedTestResult hands this controller to the
        // dispatcher.
        mSpeedTestController.stopAllTests();
    }

}
