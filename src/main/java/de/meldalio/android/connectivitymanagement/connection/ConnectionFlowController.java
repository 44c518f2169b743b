/*
 * Steers the device between managed Wi-Fi networks and mobile data through one reactive pipeline.
 * The pipeline joins scanning, poor-Wi-Fi detection, blacklisting, candidate selection and
 * comparison with the current connection. start() clears earlier subscriptions and starts the
 * WISPR and speed-test controllers. It then subscribes three chains into one CompositeDisposable,
 * which stop() clears: authentication-error cleanup, WISPR-failure disconnects and the main flow.
 * Scans are triggered by a timer, by poor-Wi-Fi verdicts and by Wi-Fi becoming available. Fresh
 * scan lists yield a best candidate, which is paired with the latest verdict and compared, and the
 * resulting action connects, switches to mobile or blacklists. Connects and disconnects act only
 * on networks the central repository reports as managed, and each success stamps
 * lastConnectionChangeSubject, which pauses scan processing for ten seconds.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiComparatorResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiConnectionChangedTriggeredEvent;
import de.meldalio.android.connectivitymanagement.connection.wifiblacklister.WifiBlacklister;
import de.meldalio.android.connectivitymanagement.models.ConnectionSteeringEvent;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.Optional;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wifi.model.SupplicantStateChangedEvent;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;
import de.meldalio.collect.models.records.kpi.ConnectionReason;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import timber.log.Timber;
import com.google.common.base.Strings;

public class ConnectionFlowController {

    /**
     * Seconds between timed scan triggers fed to Observable.interval; 300 gives one timed scan
     * every five minutes.
     */
    private static final int                    SCAN_INTERVAL_MEDIUM           = 300;
    /**
     * Quiet period after a successful connect or disconnect during which
     * throttleAfterLastConnectionChange drops scan results. It is held as 10000 ms so it can be
     * added directly to a System.currentTimeMillis stamp.
     */
    private static final long                   TIMEOUT_AFTER_CONNECTION_CHANGE = TimeUnit.SECONDS.toMillis(10);
    /**
     * Sentinel meaning no connection change has been recorded yet. Poor-Wi-Fi and availability
     * triggers are also mapped to it, so startScanAndLog logs their count as 1 + -1 = 0.
     */
    private static final long                   NO_CONNECTION_CHANGE           = -1;

    /**
     * Holds the handler and flow subscriptions as well as pending connect, switch-to-mobile and
     * login-denial disconnect chains. clear() in stop disposes them and leaves the container
     * reusable for a later start.
     */
    private final CompositeDisposable                           compositeDisposable            = new CompositeDisposable();
    /**
     * Seeded with NEUTRAL and merged into the poor-Wi-Fi stream. Pushing NEUTRAL after each
     * comparison overwrites the latest verdict, so a verdict is paired with a candidate only once.
     */
    private final Subject<PoorWifiResult>           resetPoorWifiSubject           = BehaviorSubject.createDefault(PoorWifiResult.NEUTRAL);
    /**
     * Epoch-millisecond stamp of the last successful app-triggered connect or disconnect, or
     * NO_CONNECTION_CHANGE. The throttle reads it through withLatestFrom and
     * updateLastConnectionChangeOnSuccess writes it.
     */
    private final Subject<Long>                     lastConnectionChangeSubject    = BehaviorSubject.createDefault(NO_CONNECTION_CHANGE);

    private final WisprController               wisprController;
    private final WifiController                wifiController;
    private final SpeedTestController           speedTestController;
    private final CentralRepository             centralRepository;
    private final PoorWifiDetector              poorWifiDetector;
    private final WifiBlacklister               wifiBlacklister;
    private final BestCandidateFinder           bestCandidateFinder;
    private final WifiComparator                wifiComparator;
    private final CellularController            cellularController;

    /**
     * Null until setSteeringListener is called; notifyConnectionSteeringEvent reads it at the
     * moment of each success, not when the chain is built.
     */
    private ConnectionSteeringListener          connectionSteeringListener;

    /**
     * Controllers and repositories come from shared getInstance or factory calls. The detector,
     * blacklister, finder and comparator are created per controller and receive the same
     * wifiController and centralRepository.
     */
    public ConnectionFlowController(final Context appContext) {
        final SpeedTestRepository speedTestRepository = SpeedTestRepository.getInstance(appContext);
        final PredictionRepository predictionRepository = PredictionRepository.getInstance(appContext);

        this.wisprController = WisprController.getInstance(appContext);
        this.wifiController = ConnectionFactory.getWifiController(appContext);
        this.speedTestController = SpeedTestController.getInstance(appContext);
        this.centralRepository = CentralRepository.getInstance(appContext);
        this.poorWifiDetector = new PoorWifiDetector(speedTestRepository, wifiController, centralRepository);
        this.wifiBlacklister = new WifiBlacklister(appContext);
        this.bestCandidateFinder = new BestCandidateFinder(wifiController, centralRepository, predictionRepository, wifiBlacklister);
        this.wifiComparator = new WifiComparator(appContext, wifiController, speedTestController, speedTestRepository, predictionRepository, centralRepository);
        this.cellularController = ConnectionFactory.getCellularController(appContext);
    }

    /**
     * stop(false) first means a second start replaces the earlier subscriptions instead of
     * stacking them, and it does not drop the current Wi-Fi. The WISPR and speed-test controllers
     * are started before the handlers and the flow that observe them subscribe.
     */
    public void start() {
        stop(false);
        wisprController.start();
        initWifiAuthenticationErrorHandler();
        initWisprFailureHandler();
        speedTestController.start();
        initConnectionFlow();
        Timber.tag("ConnectionFlow").d("Connection flow was started!");
    }

    /**
     * Unlike the internal call in start, this also disconnects from the current Wi-Fi, which takes
     * effect only if that network is managed.
     */
    public void stop() {
        stop(true);
        Timber.tag("ConnectionFlow").d("Connection flow was stopped!");
    }

    /**
     * The disconnect subscription is not added to compositeDisposable, so the clear() that follows
     * does not cancel it.
     */
    private void stop(final boolean disconnectCurrent) {
        if (disconnectCurrent) {
            Optional.ofNullable(wifiController.getCurrentConnectionSsid()).ifPresent(ssid -> disconnect(ssid, null, false).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING));
        }

        compositeDisposable.clear();
        wisprController.stop();
        speedTestController.stop();
    }

    /**
     * Removes the saved configuration of the attempted network whenever a connection attempt ends
     * with an authentication error.
     */
    private void initWifiAuthenticationErrorHandler() {
        final Observable<SupplicantStateChangedEvent> stateChanges = wifiController.observeSupplicantStateChanges();
        final Disposable disposable = stateChanges.subscribeOn(Schedulers.computation()).filter(this::isAuthenticationError)
                .subscribe(event -> removeNetworkConfiguration(event.getLastConnectionAttemptSsid()), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        compositeDisposable.add(disposable);
    }

    /**
     * Both conditions must hold: DISCONNECTED with another error code, or ERROR_AUTHENTICATING
     * alongside any other state, is ignored.
     */
    private boolean isAuthenticationError(final SupplicantStateChangedEvent event) {
        return event.getNewState() == SupplicantState.DISCONNECTED && event.getError() == WifiManager.ERROR_AUTHENTICATING;
    }

    /**
     * A null or empty attempted SSID returns early after logging. The SSID is converted with
     * SsidUtil.toPlainSsid before removal, and a failed removal is only logged.
     */
    private void removeNetworkConfiguration(final String ssid) {
        Timber.tag("ConnectionFlow").v("Detected WIFI authentication error: %s", ssid);
        if (Strings.isNullOrEmpty(ssid)) {
            return;
        }

        if (!wifiController.removeNetwork(SsidUtil.toPlainSsid(ssid))) {
            Timber.tag("ConnectionFlow").v("Failed to remove WIFI: %s", ssid);
        }
    }

    /**
     * Each matching status disconnects from the reported SSID and BSSID with blacklisting enabled.
     */
    private void initWisprFailureHandler() {
        final Observable<WisprStatus> wisprStatus = wisprController.observeWisprStatus();
        // status 3 is handled as a WISPR failure
        final Observable<Boolean> disconnectResults = wisprStatus.filter(status -> status.get() == 3)
                .flatMap(status -> {
                    Timber.tag("ConnectionFlow").v("WISPR failure: %s, %s", status.getSsid(), status.getBssid());
                    // disconnectInternal runs synchronously inside flatMap. Its boolean is wrapped
                    // only to keep the stream shape and is discarded by the subscriber.
                    return Observable.just(Boolean.valueOf(disconnectInternal(SsidUtil.toPlainSsid(status.getSsid()), status.getBssid(), true)));
                }, false, Integer.MAX_VALUE, Observable.bufferSize());
        // On an error, the current network is disconnected as a fallback. onErrorReturn then emits
        // false and completes, so this handler stays inactive until the next start.
        final Observable<Boolean> handledResults = disconnectResults.doOnError(error -> disconnectCurrentNetwork());
        final Observable fallbackResults = handledResults.onErrorReturn(Functions.justFunction(Boolean.FALSE));

        compositeDisposable.add(fallbackResults.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    private void initConnectionFlow() {
        // Speed-test results pass through the store and log composers before they reach the
        // poor-Wi-Fi detector.
        final Observable speedTestResults = speedTestController.observeSpeedTestResult();
        final Observable speedTestSource = speedTestResults.hide();
        final Observable storedSpeedTests = Observable.wrap(ObjectHelper.requireNonNull(speedTestController.storeMobileSpeedTest(), "composer is null").apply(speedTestSource));
        final Observable loggedSpeedTests = Observable.wrap(ObjectHelper.requireNonNull(speedTestController.logSpeedTestResult(), "composer is null").apply(storedSpeedTests));
        final Observable poorWifi = poorWifiDetector.observePoorWifi(loggedSpeedTests);
        // Merging in the reset subject lets compareWithCurrentConnection replace the latest
        // verdict with NEUTRAL after it has been used.
        final Observable poorWifiOrReset = Observable.merge(poorWifi, resetPoorWifiSubject);

        // shared between scan triggering and the comparison with the current connection
        // The same published poor-wifi stream drives scan triggering here and is later paired with
        // candidates in compareWithCurrentConnection.
        final Observable sharedPoorWifi = poorWifiOrReset.share();
        final Observable poorWifiResults = sharedPoorWifi.subscribeOn(Schedulers.io());

        // Only PoorWifiResult items from the shared stream, other than the NEUTRAL reset, count as
        // scan triggers.
        final Observable poorWifiEvents = poorWifiResults.filter((Object o) -> o instanceof PoorWifiResult && !PoorWifiResult.NEUTRAL.equals(o));
        // Mapped to NO_CONNECTION_CHANGE so these triggers share the Long type of the interval
        // ticks, which count 0, 1, 2 and so on.
        final Observable poorWifiTriggers = poorWifiEvents.map(result -> NO_CONNECTION_CHANGE);
        final Observable intervalOrPoorWifi = Observable.merge(Observable.interval(SCAN_INTERVAL_MEDIUM, TimeUnit.SECONDS), poorWifiTriggers);

        final Observable<Boolean> wifiAvailability = wifiController.observeWifiAvailability();
        // Only emissions of true trigger a scan; reports of Wi-Fi becoming unavailable are
        // dropped.
        final Observable<Boolean> wifiAvailable = wifiAvailability.filter((Boolean value) -> value);
        final Observable wifiAvailableTriggers = wifiAvailable.map(value -> NO_CONNECTION_CHANGE);
        final Observable scanTriggers = Observable.merge(intervalOrPoorWifi, wifiAvailableTriggers);
        final Observable<Long> scheduledScanTriggers = scanTriggers.subscribeOn(Schedulers.computation());
        // Starting a scan is a side effect. Its results arrive separately through observeNewScans
        // below.
        final Observable scanStarts = scheduledScanTriggers.doOnNext(this::startScanAndLog);

        final Observable<List<ScanResult>> newScans = wifiController.observeNewScans();
        // Lists that arrive while Wi-Fi is disabled, and empty lists, are dropped before
        // throttling, so the blacklister and the finder never receive them.
        final Observable<List<ScanResult>> scansWhileWifiEnabled = newScans.subscribeOn(Schedulers.computation()).filter(scanResults -> wifiController.isWifiEnabled());
        final Observable<List<ScanResult>> nonEmptyScans = scansWhileWifiEnabled.filter(scanResults -> !scanResults.isEmpty());
        final Observable composedScans = nonEmptyScans;
        final ObservableTransformer<List<ScanResult>, List<ScanResult>> throttle = this::throttleAfterLastConnectionChange;
        final Observable throttledScans = Observable.wrap(throttle.apply(composedScans));
        // The blacklister and the candidate finder both consume the same throttled scan lists.
        final Observable blacklistUpdates = wifiBlacklister.updateBlacklist(throttledScans);
        final ObservableTransformer bestCandidateComposer = bestCandidateFinder::getBestCandidate;
        final Observable bestCandidates = Observable.wrap(bestCandidateComposer.apply(throttledScans));
        // Candidates are paired with poorWifiResults, the same shared stream that drives scan
        // triggering.
        final ObservableTransformer<BestCandidateResult, WifiComparatorResult> comparisonComposer = candidates -> compareWithCurrentConnection(candidates, poorWifiResults);
        final Observable<WifiComparatorResult> comparisons = Observable.wrap(comparisonComposer.apply(bestCandidates));
        // Steering happens in doOnNext; the comparison results themselves are ignored by the final
        // subscriber.
        final Observable steeringEvents = comparisons.doOnNext(this::onConnectionSteeringEvent);

        // After logging, retry() resubscribes the whole merged flow on any error, so one failure
        // does not end steering. A resubscribed interval counts from 0 again.
        final Observable flow = Observable.merge(blacklistUpdates, steeringEvents, scanStarts)
                .doOnError(e -> Timber.w((Throwable) e, "Error on connectionFlow: %s", ((Throwable) e).getMessage()))
                .retry();

        compositeDisposable.add(flow.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * The argument is an interval tick or -1. Tick 4 logs "Start Scan: 5", and a poor-Wi-Fi or
     * availability trigger logs 0. A scan that fails to start is only logged.
     */
    private void startScanAndLog(final Long numberOfTriggeredScans) {
        if (wifiController.startScan()) {
            Timber.tag("ConnectionFlow").d("Start Scan: %d", 1 + numberOfTriggeredScans);
        } else {
            Timber.tag("ConnectionFlow").e("Scanning start failed!");
        }
    }

    /**
     * Any action other than the three listed is only logged.
     */
    private void onConnectionSteeringEvent(final WifiComparatorResult result) {
        Timber.tag("ConnectionFlow").d("Wifi compared: result[%s]", result);

        switch (result.getAction()) {
            case STAY_WITH_CURRENT_CONNECTION:
                blackListBestCandidateResultIfNeeded(result);
                break;

            case SWITCH_TO_BEST_CANDIDATE:
                switchToBestCandidate(result);
                break;

            case SWITCH_TO_MOBILE:
                switchToMobile(result);
                break;
        }
    }

    /**
     * For STAY_WITH_CURRENT_CONNECTION, the rejected candidate is passed to the blacklister along
     * with the comparator's blacklist flag. Nothing happens when there is no candidate result or
     * it holds no ScanResult.
     */
    private void blackListBestCandidateResultIfNeeded(final WifiComparatorResult result) {
        if (result.getBestCandidateResult() != null) {
            final ScanResult scanResult = result.getBestCandidateResult().get();
            if (scanResult != null) {
                wifiBlacklister.blacklistWifi(scanResult.SSID, scanResult.BSSID, result.blacklistRespectiveWifi());
            }
        }
    }

    /**
     * The connect chain is tracked in compositeDisposable, so stop() cancels a pending connect.
     * CHANGED_TO_WIFI is reported once the chain emits, whether the emitted value is true or
     * false.
     */
    private void switchToBestCandidate(final WifiComparatorResult result) {
        final ScanResult scanResult = (result.getBestCandidateResult() == null)
                ? null
                : result.getBestCandidateResult().get();

        if (scanResult != null) {
            final Single<Boolean> connection = connect(scanResult);
            final Maybe<Boolean> connectionMaybe = connection.toMaybe();
            final Maybe<Boolean> notifyingMaybe = Maybe.wrap(ObjectHelper.requireNonNull(this.<Boolean>notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_WIFI),
                    "transformer is null").apply(connectionMaybe));
            compositeDisposable.add(notifyingMaybe.doOnSubscribe(
                    disposable -> Timber.tag("ConnectionFlow").d("Connection initiated: %s", result.getBestCandidateResult().get()))
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        } else {
            Timber.tag("ConnectionFlow").d("Cannot connect. Invalid bestCandidate");
        }
    }

    /**
     * Disconnects with the comparator's blacklist flag. CHANGED_TO_MOBILE is reported only if the
     * current network is mobile after the disconnect; otherwise the Maybe completes empty and
     * nothing is reported.
     */
    private void switchToMobile(final WifiComparatorResult result) {
        if (result.getCurrentSsid() != null) {
            final Single<Boolean> disconnection = disconnect(result.getCurrentSsid(), result.getCurrentBssid(), result.blacklistRespectiveWifi());
            final Maybe<Boolean> mobileOnly = disconnection.filter(value -> cellularController.isCurrentNetworkMobile());
            final Maybe<Boolean> notifyingMaybe = Maybe.wrap(ObjectHelper.requireNonNull(this.<Boolean>notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_MOBILE),
                    "transformer is null").apply(mobileOnly));
            compositeDisposable.add(notifyingMaybe.doOnSubscribe(
                    disposable -> Timber.tag("ConnectionFlow").d("Switching to mobile..."))
                    .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        } else {
            Timber.tag("ConnectionFlow").d("Cannot disconnect. Current SSID is null");
        }
    }

    /**
     * A scan list passes only if no change is recorded or the current time is strictly more than
     * 10000 ms past the stamp. With a stamp of 1000000, a scan at 1008000 or at exactly 1010000 is
     * dropped, while one at 1010001 passes.
     */
    private ObservableSource<List<ScanResult>> throttleAfterLastConnectionChange(final Observable<List<ScanResult>> scans) {
        final Observable<AbstractMap.SimpleEntry<List<ScanResult>, Long>> scansWithLastChange =
                scans.withLatestFrom(lastConnectionChangeSubject, AbstractMap.SimpleEntry::new);
        final Observable<AbstractMap.SimpleEntry<List<ScanResult>, Long>> filteredScans = scansWithLastChange.filter(entry -> {
            final long longValue = entry.getValue();
            // Used only for the log line, truncated to whole seconds.
            final long timeSinceLastConnectionChange = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - longValue);

            Timber.tag("ConnectionFlow").d("Filtering LastConnectionChange: %d or TimeSinceLastConnectionChange: %d",
                    longValue, timeSinceLastConnectionChange);

            return longValue == NO_CONNECTION_CHANGE || System.currentTimeMillis() > longValue + TIMEOUT_AFTER_CONNECTION_CHANGE;
        });

        return filteredScans.map(AbstractMap.SimpleEntry::getKey);
    }

    /**
     * withLatestFrom drops any candidate that arrives before the poor-Wi-Fi stream has emitted
     * anything.
     */
    private ObservableSource<WifiComparatorResult> compareWithCurrentConnection(final Observable<BestCandidateResult> bestCandidates,
                                                                   final ObservableSource<PoorWifiResult> poorWifiObservable) {
        Timber.tag("DevDebug").d("compareWithCurrentConnection()");

        final Observable<AbstractMap.SimpleEntry<BestCandidateResult, PoorWifiResult>> candidatesWithPoorWifi =
                bestCandidates.withLatestFrom(poorWifiObservable, AbstractMap.SimpleEntry::new);

        return candidatesWithPoorWifi.flatMap(simple -> {
                    // The reset is pushed before comparing, so the next candidate sees NEUTRAL
                    // unless the detector emits again. The trigger filter drops NEUTRAL, so a
                    // reset never starts a scan.
                    resetPoorWifiSubject.onNext(PoorWifiResult.NEUTRAL);
                    return wifiComparator.compareWithCurrentConnection(simple.getKey(), simple.getValue());
                }, false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    /**
     * Adds the listener callback on success. An empty Maybe, such as a filtered-out switch to
     * mobile, completes without notifying.
     */
    private <T> MaybeTransformer<T, T> notifyConnectionSteeringEvent(final ConnectionSteeringEvent.SteeringDecision decision) {
        return upstream -> upstream.doOnSuccess(connected -> {
            if (connectionSteeringListener == null) {
                return;
            }

            final ConnectionSteeringEvent event = new ConnectionSteeringEvent(decision);
            Timber.tag("ConnectionFlow").d("Notifying steering event: event=[%s]", event);
            connectionSteeringListener.onSteeringEvent(event);
        });
    }

    /**
     * If the device is fully associated (COMPLETED with a non-empty SSID), it disconnects first
     * and passes the disconnect result along. Otherwise it pairs the candidate with TRUE. An
     * unmanaged current network yields false here, so the subsequent connect is skipped.
     */
    private SingleTransformer<ScanResult, Pair<ScanResult, Boolean>> disconnectIfNeeded() {
        return upstream -> upstream.flatMap(scanResult -> {
            final WifiInfo wifiInfo = wifiController.getCurrentConnection();
            if (wifiInfo != null
                    && !TextUtils.isEmpty(wifiInfo.getSSID())
                    && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {

                final Single<Boolean> disconnection = disconnect(wifiInfo.getSSID(), wifiInfo.getBSSID(), false);
                return disconnection.map(disconnected -> Pair.create(scanResult, disconnected));
            }

            return Single.just(Pair.create(scanResult, Boolean.TRUE));
        });
    }

    /**
     * Runs in order: disconnect if needed, connect only if the previous step gave true, log, then
     * stamp the change time on true. Nothing runs until the chain is subscribed, and then it runs
     * on the io scheduler.
     */
    private Single<Boolean> connect(final ScanResult result) {
        final Single<ScanResult> scan = Single.just(result);
        final Single<Pair<ScanResult, Boolean>> afterDisconnect = Single.wrap(ObjectHelper.requireNonNull(disconnectIfNeeded(), "transformer is null").apply(scan));
        final Single<Boolean> connection = Single.wrap(ObjectHelper.requireNonNull(connect(), "transformer is null").apply(afterDisconnect));
        final Single<Boolean> loggedConnection = Single.wrap(ObjectHelper.requireNonNull(logConnectStatus(result.SSID), "transformer is null").apply(connection));
        final Single<Boolean> trackedConnection = Single.wrap(ObjectHelper.requireNonNull(updateLastConnectionChangeOnSuccess(), "transformer is null").apply(loggedConnection));
        return trackedConnection.subscribeOn(Schedulers.io());
    }

    private SingleTransformer<Boolean, Boolean> logConnectStatus(final String ssid) {
        return upstream -> upstream.doOnSuccess(connected -> Timber.tag("ConnectionFlow")
                .d("Connected to: %s, with %s", ssid, connected ? "success" : "error"));
    }

    /**
     * When the preceding disconnect step gave false, this yields false without attempting a
     * connection.
     */
    private SingleTransformer<Pair<ScanResult, Boolean>, Boolean> connect() {
        return upstream -> upstream.map(pair -> {
            final ScanResult scanResult = pair.first;
            return pair.second
                    ? connectInternal(scanResult.SSID, scanResult.BSSID, scanResult.capabilities)
                    : false;
        });
    }

    /**
     * Only a true result stamps the time. A false result or an error keeps the previous stamp, so
     * a failed attempt does not restart the ten-second throttle.
     */
    private SingleTransformer<Boolean, Boolean> updateLastConnectionChangeOnSuccess() {
        return upstream -> upstream.doOnSuccess(connected -> {
            if (connected) {
                lastConnectionChangeSubject.onNext(System.currentTimeMillis());
            }
        });
    }

    /**
     * The SSID is normalised once here. A null BSSID is allowed, because disconnectInternal skips
     * blacklisting when TextUtils.isEmpty reports it empty.
     */
    private Single<Boolean> disconnect(final String ssid, final String bssid, final boolean blacklist) {
        final Single<String> plainSsid = Single.just(SsidUtil.toPlainSsid(ssid));
        final Single<Boolean> disconnection = Single.wrap(ObjectHelper.requireNonNull(logOffAndDisconnect(bssid, blacklist), "transformer is null").apply(plainSsid));
        final Single<Boolean> trackedDisconnection = Single.wrap(ObjectHelper.requireNonNull(updateLastConnectionChangeOnSuccess(), "transformer is null").apply(disconnection));
        return trackedDisconnection.subscribeOn(Schedulers.io());
    }

    /**
     * For managed networks, WISPR logoff runs first, and the disconnect follows regardless of
     * whether logoff succeeded. If logoff errors, no disconnect happens and the error propagates.
     */
    private SingleTransformer<String, Boolean> logOffAndDisconnect(final String bssid, final boolean blacklist) {
        return upstream -> upstream.flatMap((String ssid) -> centralRepository.isManagedNetwork(ssid)
                ? wisprController.logOffFromCurrentWifi().map(succeeded -> disconnectInternal(ssid, bssid, blacklist))
                : Single.just(Boolean.valueOf(disconnectInternal(ssid, bssid, blacklist))));
    }

    /**
     * Records an APP_TRIGGERED connect event before asking the Wi-Fi controller to connect.
     * Unmanaged networks are refused with false.
     */
    private boolean connectInternal(final String ssid, final String bssid, final String capabilities) {
        if (centralRepository.isManagedNetwork(ssid)) {
            Timber.tag("ConnectionFlow").d("Connecting to: %s", ssid);
            centralRepository.setConnectTriggeredEvent(WifiConnectionChangedTriggeredEvent
                    .newBuilder()
                    .ssid(ssid)
                    .connectionReason(ConnectionReason.APP_TRIGGERED)
                    .build());
            return wifiController.connect(ssid, bssid, capabilities, null);
        } else {
            Timber.tag("ConnectionFlow").d("Not suitable for connect: %s", ssid);
            return false;
        }
    }

    /**
     * Fallback for the WISPR failure handler; it returns false when there is no current connection
     * info.
     */
    private boolean disconnectCurrentNetwork() {
        final WifiInfo wifiInfo = wifiController.getCurrentConnection();
        return wifiInfo != null
                ? disconnectInternal(SsidUtil.toPlainSsid(wifiInfo.getSSID()), wifiInfo.getBSSID(), false)
                : false;
    }

    /**
     * For a managed network it records the event, blacklists when a BSSID is known, removes the
     * saved configuration and then disconnects. The disconnect result is returned, and the result
     * of removeNetwork is ignored.
     */
    private boolean disconnectInternal(final String ssid, final String bssid, final boolean blacklist) {
        if (centralRepository.isManagedNetwork(ssid)) {
            Timber.tag("ConnectionFlow").d("Disconnecting from: %s", ssid);
            centralRepository.setDisconnectTriggeredEvent(WifiConnectionChangedTriggeredEvent
                    .newBuilder()
                    .ssid(ssid)
                    .connectionReason(ConnectionReason.APP_TRIGGERED)
                    .build());
            if (!TextUtils.isEmpty(bssid)) {
                wifiBlacklister.blacklistWifi(ssid, bssid, blacklist);
            }
            wifiController.removeNetwork(ssid);
            return wifiController.disconnect();
        } else {
            Timber.tag("ConnectionFlow").d("Not suitable for disconnect: %s", ssid);
            return false;
        }
    }

    public void setCredentialsProvider(final CredentialsProvider credentialsProvider){
        wisprController.setCredentialsProvider(credentialsProvider);
    }

    public void setNotificationCallback(final LoginPermissionRequiredListener loginPermissionRequiredListener){
        wisprController.setNotificationCallback(loginPermissionRequiredListener);
    }

    /**
     * When permission is granted, WISPR login is performed for the SSID. When denied, the network
     * is disconnected without blacklisting, and that chain is tracked so stop() cancels it.
     */
    public void handleLoginPermission(final String ssid, final boolean permission){
        Timber.tag("DevDebug").d("handleLoginPermission() ssid - %s, granted - %s", ssid, permission);

        if (permission) {
            wisprController.performWisprLogin(ssid);
        } else {
            compositeDisposable.add(disconnect(ssid, null, false).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING));
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setSteeringListener(final ConnectionSteeringListener connectionSteeringListener) {
        this.connectionSteeringListener = connectionSteeringListener;
    }
}
