/*
 * Decides whether the device should stay on its current connection, move to a better-scored wifi
 * candidate, or fall back to mobile data. compareWithCurrentConnection is the entry point. A poor
 * current wifi goes to a mobile check that first requires a mobile socket to open. A found
 * candidate is compared with the current network by stored predictions and signal strength, and
 * any resulting switch is then checked against the mobile connection, sometimes after a fresh
 * cellular speed test. Results arrive as Observables of WifiComparatorResult, while prediction
 * lookups block the calling thread. The stored mobile speed test time, measured against a five
 * minute window, decides both whether a new test runs and whether the stored one still counts.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.common.DTSocketFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.connection.comparators.PredictionComparator;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiComparatorResult;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import timber.log.Timber;

/**
 * Holds no mutable state of its own; every decision reads current values from the injected
 * controllers and repositories at the time of the call.
 */
public class WifiComparator {
    private final ContentResolver contentResolver;
    private final SpeedTestController speedTestController;
    private final SpeedTestRepository speedTestRepository;
    private final WifiController wifiController;
    private final CentralRepository centralRepository;
    private final CellularController cellularController;
    private final PredictionRepository predictionRepository;
    private final DTSocketFactory socketFactory;
    /**
     * Minimum signal gain in dBm that a candidate must show over the current connection when both
     * rank equally by prediction; it is compared against ScanResult.level minus
     * WifiInfo.getRssi().
     */
    private static final int MIN_RSSI_IMPROVEMENT = 15;

    /**
     * Besides storing the collaborators it is given, it derives three more: the content resolver
     * used only to read the mobile data setting, a socket factory bound to the connectivity
     * manager for probing the mobile network, and the cellular controller taken from
     * ConnectionFactory.
     */
    WifiComparator(Context context,
                   WifiController wifiController,
                   SpeedTestController speedTestController,
                   SpeedTestRepository speedTestRepository,
                   PredictionRepository predictionRepository,
                   CentralRepository centralRepository) {
        this.wifiController = wifiController;
        this.speedTestController = speedTestController;
        this.speedTestRepository = speedTestRepository;
        this.predictionRepository = predictionRepository;
        this.centralRepository = centralRepository;
        contentResolver = context.getContentResolver();
        socketFactory = new DTSocketFactory(
                RxConnectivityManager.getConnectivityManager(context),
                new PermissionChecker(context));
        cellularController = ConnectionFactory.getCellularController(context);
    }

    /**
     * Poor wifi takes precedence over a found candidate: when both are set, only the poor-wifi
     * path runs. Only the candidate path goes through the mobile check. Example: not poor, a
     * candidate found, equal predictions, current RSSI -75 and candidate -58 gives a switch, which
     * the mobile comparison may still turn into a stay.
     */
    Observable<WifiComparatorResult> compareWithCurrentConnection(BestCandidateResult candidate,
                                                          PoorWifiResult poorWifiResult) {
        Timber.tag("DecisionFlow").v("compareWithCurrentConnection: %s, %s", candidate, poorWifiResult);
        if (poorWifiResult.isPoor()) {
            Timber.tag("DecisionFlow").v("handle detected poor wifi");
            return handleDetectedPoorWifi(poorWifiResult);
        } else if (candidate.foundBestCandidate()) {
            Observable<WifiComparatorResult> bestCandidateComparison = handleFoundBestCandidate(candidate, poorWifiResult);
            // Applying the transformer adds the mobile comparison as a downstream step, so it sees
            // every result the candidate comparison emits.
            ObservableTransformer<WifiComparatorResult, WifiComparatorResult> mobileComparison = this::compareWithMobileIfAvailable;
            return Observable.wrap(mobileComparison.apply(bestCandidateComparison));
        } else {
            Timber.tag("DecisionFlow").v("not poor and no candidate");
            // Neither poor wifi nor a candidate: stay, with no SSID, BSSID or candidate attached.
            return Observable.just(new WifiComparatorResult(
                    WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION,
                    null,
                    null,
                    null,
                    false));
        }
    }

    /**
     * Every branch emits exactly one result, either directly or through compareWithPredictions.
     */
    private Observable<WifiComparatorResult> handleFoundBestCandidate(BestCandidateResult candidateResult,
                                                              PoorWifiResult poorWifiResult) {
        Timber.tag("DecisionFlow").v("found best candidate: %s", candidateResult.get());
        ScanResult bestCandidate = candidateResult.get();
        WifiInfo currentConnection = wifiController.getCurrentConnection();
        // A missing connection or a disconnected supplicant leaves nothing to compare against, so
        // the candidate wins outright without any prediction lookup.
        if (currentConnection == null || currentConnection.getSupplicantState() == SupplicantState.DISCONNECTED) {
            Timber.tag("DecisionFlow").v("found best candidate: currently not connected");
            return Observable.just(new WifiComparatorResult(
                    WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE,
                    null,
                    null,
                    candidateResult,
                    false));
        } else {
            // The SSID is reduced to plain form through SsidUtil before it is placed in results
            // and logs.
            String currentSsidInQuery = SsidUtil.toPlainSsid(currentConnection.getSSID());
            Timber.tag("DecisionFlow").v("found best candidate: not manually connected to current wifi: %s", currentSsidInQuery);
            WifiComparatorResult wifiComparatorResult;
            if (poorWifiResult.isPoor()) {
                // When the poor network is the candidate itself, switching gains nothing, so the
                // current connection is kept and its BSSID recorded.
                if (poorWifiIsBestCandidate(bestCandidate, poorWifiResult)) {
                    Timber.tag("DecisionFlow").v("found best candidate: poor wifi is best candidate");
                    return Observable.just(new WifiComparatorResult(
                            WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION,
                            currentSsidInQuery,
                            currentConnection.getBSSID(),
                            candidateResult,
                            false));
                }
                boolean poorWifiIsCurrentWifi = poorWifiIsCurrentWifi(currentConnection, poorWifiResult);
                Timber.tag("DecisionFlow").v("found best candidate: poor wifi is current wifi: %b; best > current (%d > %d) -> %b",
                        poorWifiIsCurrentWifi,
                        bestCandidate.level,
                        currentConnection.getRssi(),
                        bestCandidate.level > currentConnection.getRssi());
                // The poor network is the one in use, so the code switches and sets the final flag
                // to true; in compareBestCandidateWithMobile the same constructor position carries
                // shouldDisableAutoConnectForSsid.
                if (poorWifiIsCurrentWifi) {
                    wifiComparatorResult = new WifiComparatorResult(
                            WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE,
                            currentSsidInQuery,
                            currentConnection.getBSSID(),
                            candidateResult,
                            true);
                } else {
                    // The poor network is some other one, so the stored predictions decide as in
                    // the non-poor case.
                    return compareWithPredictions(currentConnection, candidateResult);
                }
            } else {
                Timber.tag("DecisionFlow").v("found best candidate: no poor wifi; best > current (%d > %d) -> %b",
                        bestCandidate.level, currentConnection.getRssi(),
                        bestCandidate.level > currentConnection.getRssi());
                // The level comparison above is only logged; the actual decision comes from
                // predictions plus MIN_RSSI_IMPROVEMENT.
                return compareWithPredictions(currentConnection, candidateResult);
            }
            // Reached only from the poor-current-wifi branch, because every other branch returns
            // earlier.
            return Observable.just(wifiComparatorResult);
        }
    }

    /**
     * Only a SWITCH_TO_BEST_CANDIDATE result with a suitable mobile connection is reconsidered,
     * and any other result passes through unchanged. The flatMap arguments (no delayed errors,
     * unbounded concurrency, default buffer size) match RxJava's plain flatMap.
     */
    private Observable<WifiComparatorResult> compareWithMobileIfAvailable(Observable<WifiComparatorResult> wifiComparatorResultObservable) {
        Timber.tag("DevDebug").d("compareWithMobileIfAvailable()");
        return wifiComparatorResultObservable
                .flatMap(
                        wifiComparatorResult -> {
                            if (wifiComparatorResult.getAction() == WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE && isMobileConnectionSuitable(cellularController.getCurrentMobileDetails())) {
                                // A new cellular test runs only when not roaming and the last
                                // mobile test is at least five minutes old; otherwise the stored
                                // test is compared at once. Example: with the last test two
                                // minutes ago, no test runs and compareBestCandidateWithMobile
                                // decides directly.
                                if (shouldPerformMobileSpeedTest()) {
                                    SharedNetworkClassificationResult timeoutDefault =
                                            new SharedNetworkClassificationResult.Builder()
                                                    .setNetworkType(NetworkType.CELLULAR)
                                                    .setClassification(Classification.BAD)
                                                    .build();
                                    Timber.tag("DecisionFlow").v("found best candidate: performing speed test on mobile");
                                    // hide() keeps the controller's stream identity from leaking
                                    // downstream; the filter drops results for any network type
                                    // other than CELLULAR.
                                    Observable<SharedNetworkClassificationResult> speedTestResults = speedTestController.observeSpeedTestResult();
                                    Observable<SharedNetworkClassificationResult> cellularResults =
                                            speedTestResults.hide().filter(WifiComparator::isCellularNetwork);
                                    // storeMobileSpeedTest supplies a transformer applied to the
                                    // cellular results, and requireNonNull throws if the
                                    // controller returns none.
                                    Observable<SharedNetworkClassificationResult> storedResults = Observable.wrap(
                                            ObjectHelper.requireNonNull(speedTestController.storeMobileSpeedTest(), "composer is null").apply(cellularResults));
                                    ObjectHelper.requireNonNull(timeoutDefault, "defaultItem is null");
                                    Observable<SharedNetworkClassificationResult> defaultResult = Observable.just(timeoutDefault);
                                    ObjectHelper.requireNonNull(defaultResult, "other is null");
                                    // fall back to the bad cellular classification when no speed test result arrives
                                    Observable<SharedNetworkClassificationResult> resultOrDefault = storedResults.switchIfEmpty(defaultResult);
                                    // Each stored result becomes one comparator result, so a
                                    // stream emitting several speed test results yields several
                                    // decisions.
                                    Function<SharedNetworkClassificationResult, WifiComparatorResult> toComparatorResult =
                                            classificationResult -> compareCandidateWithMobile(wifiComparatorResult, classificationResult);
                                    Observable<WifiComparatorResult> comparedResult = resultOrDefault.map(toComparatorResult);
                                    ObjectHelper.requireNonNull(wifiComparatorResult, "item is null");
                                    // on error keep the original comparator result
                                    Observable<WifiComparatorResult> comparedOrOriginal = comparedResult.onErrorReturn(Functions.justFunction(wifiComparatorResult));
                                    // the mobile speed test is started on subscription
                                    return comparedOrOriginal.doOnLifecycle(this::startMobileSpeedTest, Functions.EMPTY_ACTION);
                                } else {
                                    Timber.tag("DecisionFlow").v("found best candidate: comparing with mobile connection");
                                    // Decides from the stored mobile test; this path also runs
                                    // while roaming, because roaming blocks only the new test.
                                    return Observable.just(compareBestCandidateWithMobile(wifiComparatorResult.getBestCandidateResult()));
                                }
                            } else {
                                return Observable.just(wifiComparatorResult);
                            }
                        },
                        false,
                        Integer.MAX_VALUE,
                        Observable.bufferSize());
    }

    /**
     * Filter predicate for the speed test stream; it keeps only results tagged as CELLULAR.
     */
    private static boolean isCellularNetwork(SharedNetworkClassificationResult classificationResult) throws Exception {
        return classificationResult.getNetworkType() == NetworkType.CELLULAR;
    }

    /**
     * Has the mapper's signature but ignores the classification; the decision uses the candidate
     * from the earlier result and the repository's last stored mobile test.
     */
    private WifiComparatorResult compareCandidateWithMobile(WifiComparatorResult wifiComparatorResult, SharedNetworkClassificationResult classificationResult) throws Exception {
        return compareBestCandidateWithMobile(wifiComparatorResult.getBestCandidateResult());
    }

    /**
     * The Disposable handed in by doOnLifecycle is not used; the call only asks the controller for
     * a cellular speed test.
     */
    private void startMobileSpeedTest(Disposable disposable) throws Exception {
        speedTestController.startSpeedTest(NetworkType.CELLULAR);
    }

    private boolean shouldPerformMobileSpeedTest() {
        // On the time part this is the exact complement of isLastMobileSpeedTestValid: a test
        // exactly five minutes old counts as due here and as not valid there, so a stored test is
        // never both.
        return !centralRepository.isRoaming() && speedTestRepository.getTimeOfLastMobileSpeedTest() <= System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * The result is a stay only under ALWAYS_BEST_CONNECTED, when a candidate prediction exists
     * and the mobile value is strictly greater than its score; ties and missing predictions
     * switch. Example: mobile 3 against score 2 stays and flags the SSID; mobile 2 against score 2
     * switches.
     */
    private WifiComparatorResult compareBestCandidateWithMobile(BestCandidateResult candidateResult) {
        // Reads the last stored mobile test and uses its classification's int value as the mobile
        // score.
        int mobilePrediction = speedTestRepository.getLastMobileSpeedTest().getClassification().getValue();
        Timber.tag("DecisionFlow").v("found best candidate: mobile prediction: %s", mobilePrediction);
        // blockingGet waits on the calling thread; a null entry is treated as no prediction for
        // this SSID and BSSID.
        PredictionEntry predictionEntry =
                predictionRepository.getAvailablePrediction(candidateResult.get().SSID, candidateResult.get().BSSID)
                        .blockingGet();

        WifiComparatorResult.ConnectionAction action;
        boolean shouldDisableAutoConnectForSsid = false;
        // Any other preference switches to the candidate without consulting the mobile score.
        if(centralRepository.getConnectionPreference(candidateResult.get().SSID) == ConnectionPreference.ALWAYS_BEST_CONNECTED) {
            Timber.tag("DecisionFlow").v("found best candidate: best candidate prediction: %s", predictionEntry == null? "none": predictionEntry.getScore());
            action = predictionEntry != null && mobilePrediction > predictionEntry.getScore()
                    ? WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION
                    : WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
            if(action == WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION) {
                shouldDisableAutoConnectForSsid = true;
            }
        } else {
            action = WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
        }
        // SSID and BSSID stay null in both outcomes, including the stay case.
        return new WifiComparatorResult(action, null, null, candidateResult, shouldDisableAutoConnectForSsid);
    }

    /**
     * Looks up predictions for the current network and the candidate, both keyed by plain SSID and
     * BSSID, and lets PredictionComparator order them. By the Comparator contract, a negative
     * value ranks the current network below the candidate.
     */
    private Observable<WifiComparatorResult> compareWithPredictions(WifiInfo currentWifiConnection,
                                                            BestCandidateResult candidateResult) {
        int minRssiImprovement = MIN_RSSI_IMPROVEMENT;

        // Both lookups block the caller; either entry may be null and is passed to the comparator
        // as it is.
        PredictionEntry predictionEntry =
                predictionRepository.getAvailablePrediction(SsidUtil.toPlainSsid(currentWifiConnection.getSSID()), currentWifiConnection.getBSSID())
                .blockingGet();

        PredictionEntry candidatePredictionEntry =
                predictionRepository.getAvailablePrediction(SsidUtil.toPlainSsid(candidateResult.get().SSID), candidateResult.get().BSSID)
                .blockingGet();

        Timber.tag("DecisionFlow").d("Comparing current wifi prediction: %s, with best candidate prediction: %s", predictionEntry, candidatePredictionEntry);
        WifiComparatorResult.ConnectionAction resultAction;
        int predictionComparison = new PredictionComparator(centralRepository).compare(predictionEntry, candidatePredictionEntry);
        // && binds tighter than ||, so the code switches when the candidate ranks higher, or when
        // ranks tie and the candidate beats the current RSSI by at least MIN_RSSI_IMPROVEMENT.
        // Example: a tie with candidate -58 and current -75 gives 17, so switch; a candidate at
        // -65 gives 10, so stay. A positive comparison always stays.
        if (predictionComparison < 0 || predictionComparison == 0 && candidateResult.get().level - currentWifiConnection.getRssi() >= minRssiImprovement) {
            resultAction = WifiComparatorResult.ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
        } else {
            resultAction = WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION;
        }
        // The current SSID is stored as WifiInfo reports it, and the final flag is false for both
        // actions.
        WifiComparatorResult result = new WifiComparatorResult(resultAction, currentWifiConnection.getSSID(), currentWifiConnection.getBSSID(),
                candidateResult, false);
        Timber.tag("DecisionFlow").d("Comparator result: %s", result);
        return Observable.just(result);
    }

    /**
     * Acts only when the poor network is the one currently connected; any other case stays without
     * probing mobile.
     */
    private Observable<WifiComparatorResult> handleDetectedPoorWifi(PoorWifiResult poorWifiResult) {

        Timber.tag("DecisionFlow").v("detected poor wifi: %s", poorWifiResult);
        WifiInfo currentConnection = wifiController.getCurrentConnection();
        if(currentConnection != null && poorWifiIsCurrentWifi(currentConnection, poorWifiResult)) {

            // A socket factory must be obtained before the mobile decision is made; the factory
            // itself is not used afterwards, and its arrival only lets shouldUseMobileForSocket
            // run.
            Single<SocketFactory> mobileSocket = socketFactory.create(0);
            Observable<SocketFactory> mobileSocketObservable = mobileSocket.toObservable();
            Function<SocketFactory, Boolean> shouldUseMobile =
                    mobileSocketFactory -> shouldUseMobileForSocket(poorWifiResult, mobileSocketFactory);
            Function<Throwable, ObservableSource<Boolean>> mobileSocketErrorHandler = WifiComparator::handleMobileSocketError;
            Function<Boolean, WifiComparatorResult> toComparatorResult =
                    useMobile -> buildMobileSwitchResult(poorWifiResult, useMobile);
            // Order matters: map decides, onErrorResumeNext turns a socket timeout into false
            // while other errors still reach the subscriber, and the final map builds the result
            // from the boolean.
            Observable<WifiComparatorResult> comparatorResult = mobileSocketObservable.map(shouldUseMobile).onErrorResumeNext(mobileSocketErrorHandler).map(toComparatorResult);
            Observable<WifiComparatorResult> stayResult = Observable.just(new WifiComparatorResult(
                    WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION,
                    null,
                    null,
                    null,
                    false));
            ObjectHelper.requireNonNull(stayResult, "other is null");
            // Emits a stay if the socket stream completes without any value.
            return comparatorResult.switchIfEmpty(stayResult);
        } else {
            return Observable.just(new WifiComparatorResult(
                    WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION,
                    null,
                    null,
                    null,
                    false));
        }
    }

    /**
     * The socket factory only marks that one was obtained; the decision comes from
     * shouldUseMobileConnection alone.
     */
    private Boolean shouldUseMobileForSocket(PoorWifiResult poorWifiResult, SocketFactory mobileSocketFactory) throws Exception {
        boolean shouldUseMobile = shouldUseMobileConnection(poorWifiResult);
        Timber.tag("DecisionFlow").v("Should use mobile %b", shouldUseMobile);
        return shouldUseMobile;
    }

    /**
     * Only a SocketTimeoutException is recovered, as false, which means stay on wifi; any other
     * Throwable is passed on through Observable.error and ends the stream with that error.
     */
    private static ObservableSource<Boolean> handleMobileSocketError(Throwable throwable) throws Exception {
        Timber.tag("DecisionFlow").v("opening mobile socket onError message: %s", throwable.getMessage());
        if (throwable instanceof SocketTimeoutException)
            Timber.tag("DecisionFlow").i("Could not open a socket on mobile connection, so staying with Wifi.");
        if (throwable instanceof SocketTimeoutException)
            return Observable.just(false);
        else
            return Observable.error(throwable);
    }

    /**
     * A switch to mobile records the poor network's plain SSID and BSSID with the flag set to
     * true, while a stay carries no network data; the Boolean from the map step is unboxed here.
     */
    private static WifiComparatorResult buildMobileSwitchResult(PoorWifiResult poorWifiResult, Boolean shouldUseMobile) throws Exception {
        if (shouldUseMobile)
            return new WifiComparatorResult(WifiComparatorResult.ConnectionAction.SWITCH_TO_MOBILE,
                    SsidUtil.toPlainSsid(poorWifiResult.getSsid()),
                    poorWifiResult.getBssid(),
                    null,
                    true);
        else
            return new WifiComparatorResult(WifiComparatorResult.ConnectionAction.STAY_WITH_CURRENT_CONNECTION,
                    null,
                    null,
                    null,
                    false);
    }

    /**
     * Compares the poor-wifi SSID with the current SSID exactly as WifiInfo returns it, leaving
     * any normalisation to SsidUtil.isSsidEqual.
     */
    private boolean poorWifiIsCurrentWifi(WifiInfo currentConnection, PoorWifiResult poorWifiResult) {
        String currentConnectionSsid = currentConnection.getSSID();
        Timber.tag("DecisionFlow").d("Poor Wifi Current Wifi: Check ssid comparator currentConnection: %s PoorWifiResult: %s", currentConnectionSsid, poorWifiResult.getSsid());
        return SsidUtil.isSsidEqual(poorWifiResult.getSsid(), currentConnectionSsid);
    }

    /**
     * Same SSID comparison against the scan result's SSID; the BSSID is not compared, so any
     * access point of the poor network matches.
     */
    private boolean poorWifiIsBestCandidate(ScanResult bestCandidate, PoorWifiResult poorWifiResult) {
        Timber.tag("DecisionFlow").d("Check ssid comparator bestCandidate: %s PoorWifiResult: %s", bestCandidate.SSID, poorWifiResult.getSsid());
        return SsidUtil.isSsidEqual(poorWifiResult.getSsid(), bestCandidate.SSID);
    }

    /**
     * @return
     *  True if the device should use mobile data. Criteria are:
     *  a) Poor wifi is below threshold and the mobile connection is suitable.
     *  b) Mobile data is better than current wifi and the last mobile speed test is recent.
     */
    @SuppressLint("SwitchIntDef")
    private boolean shouldUseMobileConnection(PoorWifiResult poorWifiResult) {
        // Mobile details are read before the switch, but only case 0 uses them.
        MobileDetails mobileDetails = cellularController.getCurrentMobileDetails();
        Timber.tag("DecisionFlow").v("Mobile details: %s", mobileDetails);
        switch (poorWifiResult.getPoorWifiReason()) {
            case 0: // below threshold
                boolean suitable = isMobileConnectionSuitable(mobileDetails);
                Timber.tag("DecisionFlow").d("should use mobile connection reason: below threshold and mobile is suitable: %s", suitable);
                return suitable;
            case 1: // mobile is better
                // This case does not check mobile suitability; it only requires the stored mobile
                // test to be newer than five minutes.
                boolean lastSpeedTestValid = isLastMobileSpeedTestValid();
                Timber.tag("DecisionFlow").d("should use mobile connection reason: mobile is better, is mobile prediction valid %s", lastSpeedTestValid);
                return lastSpeedTestValid;
            // Any other reason code keeps wifi.
            default:
                Timber.tag("DecisionFlow").v("Default case should use mobile connection: false");
                return false;
        }
    }

    /**
     * Example: with the time now at 1,000,000 ms and a window of 300,000 ms, a test at 700,001 ms
     * is valid and one at 700,000 ms is not.
     */
    private boolean isLastMobileSpeedTestValid() {
        return speedTestRepository.getTimeOfLastMobileSpeedTest() > System.currentTimeMillis()
                - TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * Requires mobile data to be enabled and the details to be non-null; the listed radio types
     * are rejected, and every other type, including ones not listed, is accepted.
     */
    private boolean isMobileConnectionSuitable (MobileDetails mobileDetails) {
        if (isMobileDataEnabled() && mobileDetails != null) {
            switch (mobileDetails.getMobileNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    Timber.tag("DecisionFlow").v("Mobile network type is too bad, type:%d", mobileDetails.getMobileNetworkType());
                    return false;
                default:
                    return true;
            }
        } else {
            Timber.tag("DecisionFlow").v("isMobileConnectionSuitable: mobile not enabled or mobile details is null");
        }
        // Reached only when mobile data is off or the details are null, since every switch case
        // returns.
        return false;
    }

    private boolean isMobileDataEnabled() {
        try {
            // Only an exact stored value of 1 counts as enabled, so 0 or any other value counts as
            // disabled.
            return Settings.Secure.getInt(contentResolver, "mobile_data") == 1;
        } catch (Settings.SettingNotFoundException e) {
            // a missing setting counts as enabled
            return true;
        }
    }

}
