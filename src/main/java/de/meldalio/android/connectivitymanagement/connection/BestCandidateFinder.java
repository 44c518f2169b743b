/*
 * Picks one Wi-Fi network to connect to from each list of scan results. getBestCandidate sends
 * every emitted list through createCandidatePipeline, which drops the currently connected SSID,
 * unmanaged networks, weak signals and blacklisted access points. rankCandidates then attaches
 * stored predictions, drops poorly predicted entries and sorts the rest into an
 * ImmutableSortedMap, best first. selectBestCandidate turns that map into a found or none result
 * taken from its first entry. Ranking runs on the computation scheduler, and the repositories,
 * blacklister and controller are shared and queried for every scan result.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.annotation.TargetApi;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.connection.comparators.HotSpotTypeComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.LexicographicalComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.MapValuePredictionComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.WifiLevelComparator;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.wifiblacklister.WifiBlacklister;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import app.core.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class BestCandidateFinder {

    private WifiController wifiController;
    private CentralRepository centralRepository;
    private PredictionRepository predictionRepository;
    private WifiBlacklister wifiBlacklister;

    public BestCandidateFinder(WifiController wifiController,
                               CentralRepository centralRepository,
                               PredictionRepository predictionRepository,
                               WifiBlacklister wifiBlacklister) {
        this.wifiController = wifiController;
        this.centralRepository = centralRepository;
        this.predictionRepository = predictionRepository;
        this.wifiBlacklister = wifiBlacklister;
    }

    /**
     * Returns the best available connection candidate for the list.
     */
    public Observable<BestCandidateResult> getBestCandidate(
        Observable<List<ScanResult>> candidates) {
        // One BestCandidateResult is emitted per scan list, including lists with no survivors,
        // which yield none(). flatMap does not delay errors here, so an error from any ranking
        // pipeline ends this stream.
        return getPrioritizedWifiList(candidates)
            .flatMap(BestCandidateFinder::selectBestCandidate, false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    /**
     * Relies on the map's iteration order: for the ImmutableSortedMap built in rankCandidates, the
     * first entry is the one ranked highest.
     */
    private static ObservableSource selectBestCandidate(
        Map<ScanResult, Optional<PredictionEntry>> rankedMap) throws Exception {
        if(rankedMap.isEmpty()) {
            Logger.tag("DecisionFlow").debug("No best candidate found!");
            return Observable.just(BestCandidateResult.none());
        }

        // Example: with entries ordered A, B, C, A is reported; its prediction may be absent,
        // which orNull logs as null.
        Map.Entry<ScanResult, Optional<PredictionEntry>> bestCandidate = rankedMap.entrySet().iterator().next();
        Logger.tag("DecisionFlow")
            .debug("Found best candidate: %s %s with prediction: %s", bestCandidate.getKey().SSID, bestCandidate.getKey().BSSID, bestCandidate.getValue().orNull());
        return Observable.just(BestCandidateResult.found(bestCandidate.getKey()));
    }

    /**
     * TargetApi only silences lint API-level checks; it does not guard anything at runtime.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Observable<Map<ScanResult, Optional<PredictionEntry>>> getPrioritizedWifiList(Observable<List<ScanResult>> candidates) {
        // log every emitted scan result list, nothing else on error or completion
        // With unbounded flatMap concurrency, pipelines for successive scan lists may run at the
        // same time and finish out of scan order.
        return candidates
            .doOnNext(BestCandidateFinder::logScanResults)
            .flatMap(this::createCandidatePipeline, false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    private static void logScanResults(List<ScanResult> scanResults) throws Exception {
        Logger.tag("DevDebug").debug("Scan Results List - %s", scanResults);
    }

    /**
     * Builds a one-shot pipeline for a single scan list. Each filter sees only what the previous
     * one passed, so the repository and blacklister are queried only for networks that survived
     * the earlier checks.
     */
    private ObservableSource<Map<ScanResult, Optional<PredictionEntry>>> createCandidatePipeline(
            List<ScanResult> scanResults) throws Exception {
        Observable<ScanResult> scanResultSource = Observable.fromIterable(scanResults);
        // The comparison is by SSID only, so every access point of the connected network is
        // excluded, not just the connected BSSID.
        Observable<ScanResult> notCurrentWifi = scanResultSource.filter(result -> isNotCurrentWifi(result));
        Observable<ScanResult> managedNetworks = notCurrentWifi.filter(this::isManagedNetwork);
        Observable<ScanResult> aboveRssiThreshold = managedNetworks.filter(this::isAboveRssiThreshold);
        Observable<ScanResult> notBlacklisted = aboveRssiThreshold.filter(this::isNotBlacklisted);
        // 16 is only an initial capacity, not a limit. An empty list still reaches rankCandidates
        // and yields an empty map.
        Single<List<ScanResult>> candidateList = notBlacklisted.toList(16);
        Single<Map<ScanResult, Optional<PredictionEntry>>> rankedCandidates = candidateList.map(this::rankCandidates);
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // subscribeOn applies to the whole upstream chain, so the filters and the blocking
        // prediction lookups in rankCandidates run on the computation scheduler rather than on the
        // thread that emits scan lists.
        Single<Map<ScanResult, Optional<PredictionEntry>>> subscribedCandidates = rankedCandidates.subscribeOn(scheduler);
        // Errors are only logged here; they still propagate to the caller.
        Single<Map<ScanResult, Optional<PredictionEntry>>> loggedErrors = subscribedCandidates.doOnError(BestCandidateFinder::logSortError);
        return loggedErrors.toObservable().hide();
    }

    private boolean isNotCurrentWifi(ScanResult scanResult) throws Exception {
        return !isCurrentWifi(scanResult);
    }

    private boolean isManagedNetwork(ScanResult scanResult) throws Exception {
        String scanSsid = SsidUtil.toPlainSsid(scanResult.SSID);
        return centralRepository.isManagedNetwork(scanSsid);
    }

    /**
     * Strict comparison: with a threshold of -75, a level of -75 is rejected and -74 is kept.
     */
    private boolean isAboveRssiThreshold(ScanResult scanResult) throws Exception {
        return scanResult.level > centralRepository
                .getPreferenceConfig(scanResult.SSID).getRssiMinConnectThreshold();
    }

    private boolean isNotBlacklisted(ScanResult scanResult) throws Exception {
        return !wifiBlacklister.isBlacklisted(scanResult.SSID, scanResult.BSSID);
    }

    /**
     * Pairs each candidate with its stored prediction, removes those whose score is at or below
     * the profile's disconnect threshold, and returns the rest sorted best first.
     */
    private Map<ScanResult, Optional<PredictionEntry>> rankCandidates(List<ScanResult> scanResults) throws Exception{
        // Sort candidates
        Logger.tag("DevDebug").debug("Filtered scan results list - %s", Collections.singletonList(scanResults));
        Map<ScanResult, Optional<PredictionEntry>> unsortedMap = new HashMap<>();
        PredictionEntry scanResultEntry;
        for (Object scanResultObj : scanResults) {
            ScanResult scanResult = (ScanResult) scanResultObj;
            scanResultEntry = null;
            try {
                // Blocks until the lookup finishes. A failed lookup is logged and treated like a
                // missing prediction, so the network stays a candidate.
                scanResultEntry = predictionRepository.getAvailablePrediction(SsidUtil.toPlainSsid(scanResult.SSID), scanResult.BSSID).blockingGet();
            } catch(Exception ex) {
                Logger.tag("DecisionFlow").warn("Exception retrieving prediction: %s", ex.getMessage());
            }
            // eliminate all scan results with a score == disconnect threshold or lower
            // null means no prediction, we do return this entry too
            if (scanResultEntry != null &&
                    scanResultEntry.getScore() <= centralRepository
                            .getPreferenceConfig(scanResult.SSID).getNetworkPredictionDisconnectThreshold()) {
                continue;
            }
            Logger.tag("DecisionFlow").debug("Found possible candidate: %s with prediction: %s", scanResult.SSID, scanResultEntry);
            unsortedMap.put(scanResult, Optional.fromNullable(scanResultEntry));
        }
        Logger.tag("DevDebug").debug("Result list - %s", Collections.singletonList(unsortedMap));

        MapValuePredictionComparator<ScanResult> mapValueComp = new MapValuePredictionComparator<>(unsortedMap, centralRepository);
        // Ordering.compound consults each later comparator only when all earlier ones return zero:
        // prediction comparator first, then hotspot type, then signal level, then lexicographical
        // order.
        Ordering<ScanResult> valueComp = Ordering.from(mapValueComp);
        Ordering<ScanResult> chained = valueComp.compound(new HotSpotTypeComparator());
        chained = chained.compound(new WifiLevelComparator());
        chained = chained.compound(new LexicographicalComparator());

        // sort the candidates by the reversed chained comparator
        ImmutableSortedMap<ScanResult, Optional<PredictionEntry>> sortedMap = ImmutableSortedMap.copyOf(unsortedMap, chained.reverse());
        Logger.tag("DecisionFlow").debug("Sorted map: %s", Collections.singletonList(sortedMap));
        return sortedMap;
    }

    private static void logSortError(Throwable throwable) {
        Logger.tag("DecisionFlow").error(throwable, "Error on sorting predictions");
    }

    /**
     * Without a current connection (null WifiInfo), no scan result counts as current, so none is
     * excluded.
     */
    private boolean isCurrentWifi(ScanResult scanResult) {
        WifiInfo wifiInfo = wifiController.getCurrentConnection();
        return wifiInfo != null &&
                SsidUtil.isSsidEqual(wifiInfo.getSSID(), scanResult.SSID);
    }
}
