/*
 * Decides, for each Wi-Fi classification result, whether the device should be steered away from
 * its current Wi-Fi. observePoorWifi keeps only Wi-Fi results, and evaluatePoorWifi combines two
 * checks: the rating against the profile's disconnect threshold, and a comparison with the last
 * mobile speed test. When either check fires, the values behind the decision are stored in the
 * central repository and a PoorWifiResult is emitted with the current SSID, BSSID and a reason
 * code. Otherwise nothing is emitted for that result.
 */
package de.meldalio.android.connectivitymanagement.connection;

import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;

import java.util.AbstractMap;

import app.core.Logger;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.ObjectHelper;

public class PoorWifiDetector {

    private final SpeedTestRepository speedTestRepository;
    private final WifiController wifiController;
    private final CentralRepository centralRepository;

    PoorWifiDetector(SpeedTestRepository speedTestRepository,
                     WifiController wifiController,
                     CentralRepository centralRepository) {
        this.speedTestRepository = speedTestRepository;
        this.wifiController = wifiController;
        this.centralRepository = centralRepository;
    }

    /**
     * Emits nothing for non-Wi-Fi results. Each input yields at most one output, and an exception
     * during evaluation ends the stream.
     */
    Observable<PoorWifiResult> observePoorWifi(Observable<SharedNetworkClassificationResult> sourceObservable) {
        Logger.tag("DevDebug").debug("observePoorWifi()");
        Observable<AbstractMap.SimpleEntry<SharedNetworkClassificationResult, Integer>> evaluatedResults = sourceObservable.filter(PoorWifiDetector::isWifiResult)
                .flatMap(this::evaluatePoorWifi, false, Integer.MAX_VALUE, Observable.bufferSize());
        return evaluatedResults.map(this::toPoorWifiResult);
    }

    private static boolean isWifiResult(SharedNetworkClassificationResult classificationResult) throws Exception {
        return classificationResult.getNetworkType() == NetworkType.WIFI;
    }

    /**
     * Both inputs are single-value observables built eagerly, so isMobileBetter runs and queries
     * the speed-test repository even when the rating check alone decides. zip pairs their single
     * values into exactly one decision.
     */
    private ObservableSource<AbstractMap.SimpleEntry<SharedNetworkClassificationResult, Integer>> evaluatePoorWifi(SharedNetworkClassificationResult classificationResult) throws Exception {
        Observable<Boolean> isRatingBelowThreshold = isRatingThresholdExceeded(
                classificationResult.getClassification(),
                SsidUtil.toPlainSsid(wifiController.getCurrentConnectionSsid()));

        Observable<Boolean> isMobileBetter = Observable.just(isMobileBetter(classificationResult));
        ObjectHelper.requireNonNull(isMobileBetter, "other is null");

        Observable steeringDecision = Observable.zip(isRatingBelowThreshold, isMobileBetter,
                (ratingBelowThreshold, mobileBetter) -> chooseSteeringDecision(classificationResult, ratingBelowThreshold, mobileBetter));
        // Only decisions whose key is true pass; the key is the steer flag and the value is the
        // reason code.
        Observable activeSteering = steeringDecision.filter(decision -> Boolean.TRUE.equals(((AbstractMap.SimpleEntry) decision).getKey()));
        return activeSteering.map(
                reason -> pairWithResult(classificationResult, (AbstractMap.SimpleEntry) reason));
    }

    /**
     * The rating check takes priority over the mobile check. Example with threshold 3: a Wi-Fi
     * value of 2 gives (true, 0); a value of 3 with mobile 4 gives (true, 1); a value of 3 with
     * mobile 3 gives (false, -1), which is filtered out. Persisting happens inside the zip
     * function, once per steering decision, before anything downstream sees it.
     */
    private AbstractMap.SimpleEntry chooseSteeringDecision(SharedNetworkClassificationResult disconnectClassificationResult,
                                                           Boolean isRatingBelowThreshold,
                                                           Boolean isMobileBetter) throws Exception {
        if (isRatingBelowThreshold) { // current rating is below the disconnect threshold
            // Cellular values are left out because the mobile comparison did not drive this
            // decision.
            persistSteeringDecisionValues(disconnectClassificationResult, false);
            return new AbstractMap.SimpleEntry<>(true, 0);
        } else if (isMobileBetter) { // mobile condition is better than the wifi rating
            persistSteeringDecisionValues(disconnectClassificationResult, true);
            return new AbstractMap.SimpleEntry<>(true, 1);
        } else {
            return new AbstractMap.SimpleEntry<>(false, -1);
        }
    }

    private static AbstractMap.SimpleEntry pairWithResult(SharedNetworkClassificationResult classificationResult, AbstractMap.SimpleEntry reason) throws Exception {
        // Keeps only the reason code; the steer flag is always true here because of the filter
        // upstream.
        return new AbstractMap.SimpleEntry<>(classificationResult, reason.getValue());
    }

    /**
     * Records the classification and quality values behind a decision; the cellular fields are
     * filled only when the mobile comparison caused it.
     */
    private void persistSteeringDecisionValues(SharedNetworkClassificationResult source, boolean includeCellular) {
        SteeringDecisionValues.Builder builder = new SteeringDecisionValues.Builder();
        builder.setWifiRating(source.getClassification().getValue());
        builder.setWifiQuality(source.getQualityType().getValue());
        if (includeCellular) {
            // Needs a last mobile speed test to exist; it is fetched separately for each cellular
            // field.
            builder.setCellularRating(speedTestRepository.getLastMobileSpeedTest()
                    .getClassification().getValue());
            builder.setCellularQuality(speedTestRepository.getLastMobileSpeedTest()
                    .getQualityType().getValue());
        }
        SteeringDecisionValues value = builder.build();
        Logger.tag("DevDebug").debug("persistSteeringDecisionValues: %s", value.toString());
        centralRepository.setSteeringDecisionValues(value);
    }

    private PoorWifiResult toPoorWifiResult(AbstractMap.SimpleEntry<SharedNetworkClassificationResult, Integer> result) {
        // SSID and BSSID are read when the result is emitted, so they describe the connection at
        // that time.
        String ssid = SsidUtil.toPlainSsid(wifiController.getCurrentConnectionSsid());
        String bssid = wifiController.getCurrentConnectionBssid();
        Logger.tag("DecisionFlow")
                .debug("Poor wifi result SSID:%s BSSID:%s result:%d", ssid, bssid, result.getValue());
        return new PoorWifiResult(ssid,
                bssid,
                result.getValue());
    }

    /**
     * Strict comparison: with a threshold of 1, a value of 0 counts as below it and a value of 1
     * does not.
     */
    private Observable<Boolean> isRatingThresholdExceeded(Classification classification, String ssid) {
        Logger.tag("DevDebug").debug("isRatingThresholdExceeded - Classification[%s] SSID[%s]", classification, ssid);
        return Observable.just(
                classification.getValue() <
                        centralRepository
                                .getPreferenceConfig(ssid)
                                .getNetworkPredictionDisconnectThreshold());
    }

    private Boolean isMobileBetter(final SharedNetworkClassificationResult sharedNetworkClassificationResult) {
        Logger.tag("DevDebug").debug("isMobileBetter(%s) ", sharedNetworkClassificationResult);
        // Only the classification may be absent; the speed-test object itself is dereferenced
        // directly.
        Classification mobile = speedTestRepository.getLastMobileSpeedTest().getClassification();
        Classification currentResult = sharedNetworkClassificationResult.getClassification();
        // Without a mobile classification the mobile side can never win, so only the rating check
        // can trigger steering.
        if (mobile == null) {
            Logger.tag("DecisionFlow").debug("no mobile prediction");
            return Boolean.FALSE;
        }
        String mobilePrediction = mobile.toString();
        if (sharedNetworkClassificationResult.getNetworkType() == NetworkType.CELLULAR) {
            Logger.tag("DecisionFlow").debug("last mobile prediction: %s, current mobile prediction: %s", mobilePrediction, currentResult);
        } else {
            Logger.tag("DecisionFlow").debug("last mobile prediction: %s, last wifi prediction: %s", mobilePrediction, currentResult);
        }
        // Strictly greater: equal mobile and Wi-Fi values do not count as mobile being better.
        return mobile.getValue() > currentResult.getValue();
    }
}
