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
import java.util.concurrent.atomic.AtomicReference;

import o.aas;
import o.inl;
import o.inn;
import o.ino;
import o.inr;
import o.int_;
import o.inx;
import o.ioc;
import o.ioe;
import o.iok;
import o.iov;
import o.ipc;
import o.ipe;
import o.ish;
import o.ism;
import o.ist;
import o.itz;
import o.iur;
import o.iut;
import o.iuu;
import o.iuv;
import o.iux;
import o.iuy;
import o.ivg;
import o.ivn;
import o.ivx;
import o.iwd;
import o.iwf;
import o.iwn;
import o.iwq;
import o.iyq;
import o.iyt;
import o.iyz;
import timber.log.Timber;
import com.google.common.base.Strings;

public class ConnectionFlowController {

    private static final int                    SCAN_INTERVAL_MEDIUM           = 300;
    private static final long                   TIMEOUT_AFTER_CONNECTION_CHANGE = TimeUnit.SECONDS.toMillis(10);
    private static final long                   NO_CONNECTION_CHANGE           = -1;

    private final ioe                           compositeDisposable            = new ioe();
    /**
     * Starts at NEUTRAL so a comparison has a poor-wifi value before the detector emits.
     */
    private final iyz<PoorWifiResult>           resetPoorWifiSubject           = iyt.ˎ(PoorWifiResult.NEUTRAL);
    /**
     * Seeded with NO_CONNECTION_CHANGE so the throttle lets scans through before any switch has
     * happened.
     */
    private final iyz<Long>                     lastConnectionChangeSubject    = iyt.ˎ(NO_CONNECTION_CHANGE);

    private final WisprController               wisprController;
    private final WifiController                wifiController;
    private final SpeedTestController           speedTestController;
    private final CentralRepository             centralRepository;
    private final PoorWifiDetector              poorWifiDetector;
    private final WifiBlacklister               wifiBlacklister;
    private final BestCandidateFinder           bestCandidateFinder;
    private final WifiComparator                wifiComparator;
    private final CellularController            cellularController;

    private ConnectionSteeringListener          connectionSteeringListener;

    /**
     * Fields used as constructor arguments (wifiController, centralRepository) are assigned before
     * the objects that take them are built.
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

    public void start() {
        // Clears any earlier subscriptions first, so calling start() twice does not run two flows.
        stop(false);
        wisprController.start();
        initWifiAuthenticationErrorHandler();
        initWisprFailureHandler();
        speedTestController.start();
        initConnectionFlow();
        Timber.tag("ConnectionFlow").d("Connection flow was started!");
    }

    public void stop() {
        stop(true);
        Timber.tag("ConnectionFlow").d("Connection flow was stopped!");
    }

    /**
     * Passing false (as start() does) keeps the current Wi-Fi connection and only tears down
     * subscriptions.
     */
    private void stop(final boolean disconnectCurrent) {
        if (disconnectCurrent) {
            // This disconnect is not added to compositeDisposable, so clearing it on the next
            // lines does not cancel it.
            Optional.ofNullable(wifiController.getCurrentConnectionSsid()).ifPresent(ssid -> disconnect(ssid, null, false).ˋ(iov.ˊ(), iov.ॱ));
        }

        compositeDisposable.ˊ();
        wisprController.stop();
        speedTestController.stop();
    }

    private void initWifiAuthenticationErrorHandler() {
        final inn<SupplicantStateChangedEvent> stateChanges = wifiController.observeSupplicantStateChanges();
        final iok disposable = new itz<>(new ivn<>(stateChanges, iyq.ˎ()), this::isAuthenticationError)
                .ˎ(event -> removeNetworkConfiguration(event.getLastConnectionAttemptSsid()), iov.ॱ, iov.ˊ, iov.ˊ());

        compositeDisposable.ˊ(disposable);
    }

    /**
     * Only a drop to DISCONNECTED caused by ERROR_AUTHENTICATING counts. Other disconnects keep
     * the saved network.
     */
    private boolean isAuthenticationError(final SupplicantStateChangedEvent event) {
        return event.getNewState() == SupplicantState.DISCONNECTED && event.getError() == WifiManager.ERROR_AUTHENTICATING;
    }

    /**
     * The error is logged before the guard, so events that the guard stops still appear in the
     * log.
     */
    private void removeNetworkConfiguration(final String ssid) {
        Timber.tag("ConnectionFlow").v("Detected WIFI authentication error: %s", ssid);
        if (le.ˎ(ssid)) {
            return;
        }

        if (!wifiController.removeNetwork(SsidUtil.toPlainSsid(ssid))) {
            Timber.tag("ConnectionFlow").v("Failed to remove WIFI: %s", ssid);
        }
    }

    private void initWisprFailureHandler() {
        final inn<WisprStatus> wisprStatus = wisprController.observeWisprStatus();
        // status 3 is handled as a WISPR failure
        final inn<Boolean> disconnectResults = new itz<>(wisprStatus, status -> status.get() == 3)
                .ˎ(status -> {
                    Timber.tag("ConnectionFlow").v("WISPR failure: %s, %s", status.getSsid(), status.getBssid());
                    return inn.ˊ(Boolean.valueOf(disconnectInternal(SsidUtil.toPlainSsid(status.getSsid()), status.getBssid(), true)));
                }, Integer.MAX_VALUE, inn.ˋ());
        // If the disconnect chain fails, the current connection is disconnected directly instead.
        final inn<Boolean> handledResults = disconnectResults.ॱ(iov.ˊ(), error -> disconnectCurrentNetwork(), iov.ˊ, iov.ˊ);
        final iur fallbackResults = new iur<>(handledResults, iov.ˏ(Boolean.FALSE));

        compositeDisposable.ˊ(new ivn(fallbackResults, iyq.ॱ()).ˎ(iov.ˊ(), iov.ॱ, iov.ˊ, iov.ˊ()));
    }

    private void initConnectionFlow() {
        final inn speedTestResults = speedTestController.observeSpeedTestResult();
        final ivg speedTestSource = new ivg<>(speedTestResults);
        final inn storedSpeedTests = inn.ˊ(ipc.ˏ(speedTestController.storeMobileSpeedTest(), "composer is null").apply(speedTestSource));
        final inn loggedSpeedTests = inn.ˊ(ipc.ˏ(speedTestController.logSpeedTestResult(), "composer is null").apply(storedSpeedTests));
        final inn poorWifi = poorWifiDetector.observePoorWifi(loggedSpeedTests);
        final inn poorWifiOrReset = inn.ॱ(poorWifi, resetPoorWifiSubject);

        // shared between scan triggering and the comparison with the current connection
        final AtomicReference reference = new AtomicReference<>();
        final iux.If publishSource = new iux.If<>(reference);
        // The same published poor-wifi stream drives scan triggering here and is later paired with
        // candidates in compareWithCurrentConnection.
        final iux publishedPoorWifi = new iux<>(publishSource, poorWifiOrReset, reference);
        final iuy sharedPoorWifi = new iuy<>(new iuu<>(((iuv) publishedPoorWifi).ˎ()));
        final ivn poorWifiResults = new ivn<>(sharedPoorWifi, iyq.ˏ());

        // Only PoorWifiResult items from the shared stream count as scan triggers.
        final itz poorWifiEvents = new itz<>(poorWifiResults, (Object o) -> o instanceof PoorWifiResult);
        // Mapping to a Long lets these triggers merge with the interval ticks, which are also
        // Longs.
        final iut poorWifiTriggers = new iut<>(poorWifiEvents, result -> NO_CONNECTION_CHANGE);
        final inn intervalOrPoorWifi = inn.ॱ(inn.ˏ(TimeUnit.SECONDS), poorWifiTriggers);

        final inn<Boolean> wifiAvailability = wifiController.observeWifiAvailability();
        // The predicate keeps only true, so a scan is triggered when Wi-Fi becomes available but
        // not when it goes away.
        final itz<Boolean> wifiAvailable = new itz<>(wifiAvailability, (Boolean value) -> value);
        final iut wifiAvailableTriggers = new iut<>(wifiAvailable, value -> NO_CONNECTION_CHANGE);
        final inn scanTriggers = inn.ॱ(intervalOrPoorWifi, wifiAvailableTriggers);
        final inn<Long> scheduledScanTriggers = new ivn<>(scanTriggers, iyq.ˎ());
        final inn scanStarts = scheduledScanTriggers.ॱ(this::startScanAndLog, iov.ˊ(), iov.ˊ, iov.ˊ);

        final inn<List<ScanResult>> newScans = wifiController.observeNewScans();
        // Scan results that arrive while Wi-Fi is disabled are dropped.
        final itz<List<ScanResult>> scansWhileWifiEnabled = new itz<>(new ivn<>(newScans, iyq.ˎ()), scanResults -> wifiController.isWifiEnabled());
        // Empty scan lists are dropped, so the blacklister and the candidate finder never receive
        // an empty list.
        final itz<List<ScanResult>> nonEmptyScans = new itz<>(scansWhileWifiEnabled, scanResults -> !scanResults.isEmpty());
        final inn composedScans = inn.ˊ(ipc.ˏ(aas.ॱ(), "composer is null").apply(nonEmptyScans));
        final int_<List<ScanResult>, List<ScanResult>> throttle = this::throttleAfterLastConnectionChange;
        final inn throttledScans = inn.ˊ(throttle.apply(composedScans));
        final inn blacklistUpdates = wifiBlacklister.updateBlacklist(throttledScans);
        final int_ bestCandidateComposer = bestCandidateFinder::createCandidates;
        final inn bestCandidates = inn.ˊ(bestCandidateComposer.apply(throttledScans));
        // Each candidate result is compared together with the shared poor-wifi results, not a
        // separate subscription to them.
        final int_<BestCandidateResult, WifiComparatorResult> comparisonComposer = candidates -> compareWithCurrentConnection(candidates, poorWifiResults);
        final inn<WifiComparatorResult> comparisons = inn.ˊ(comparisonComposer.apply(bestCandidates));
        final inn steeringEvents = comparisons.ॱ(this::onConnectionSteeringEvent, iov.ˊ(), iov.ˊ, iov.ˊ);

        // Blacklist updates, steering actions and scan starts run in one chain, and its errors are
        // only logged.
        final inn flow = inn.ˏ(blacklistUpdates, steeringEvents, scanStarts)
                .ॱ(iov.ˊ(), (Throwable e) -> Timber.w(e, "Error on connectionFlow: %s", e.getMessage()), iov.ˊ, iov.ˊ)
                .ˊ(iov.ˋ());

        compositeDisposable.ˊ(new ivn(flow, iyq.ॱ()).ˎ(iov.ˊ(), iov.ॱ, iov.ˊ, iov.ˊ()));
    }

    /**
     * Interval ticks arrive here as a counter, so tick n logs "Start Scan: n+1". Poor-wifi and
     * Wi-Fi-available triggers are mapped to NO_CONNECTION_CHANGE (-1) first, so they log "Start
     * Scan: 0".
     */
    private void startScanAndLog(final Long numberOfTriggeredScans) {
        if (wifiController.startScan()) {
            Timber.tag("ConnectionFlow").d("Start Scan: %d", 1 + numberOfTriggeredScans);
        } else {
            Timber.tag("ConnectionFlow").e("Scanning start failed!");
        }
    }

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
     * The blacklist flag comes from the comparator result, so the blacklister decides per result.
     */
    private void blackListBestCandidateResultIfNeeded(final WifiComparatorResult result) {
        if (result.getBestCandidateResult() != null) {
            final ScanResult scanResult = result.getBestCandidateResult().get();
            if (scanResult != null) {
                wifiBlacklister.blacklistWifi(scanResult.SSID, scanResult.BSSID, result.blacklistRespectiveWifi());
            }
        }
    }

    private void switchToBestCandidate(final WifiComparatorResult result) {
        final ScanResult scanResult = (result.getBestCandidateResult() == null)
                ? null
                : result.getBestCandidateResult().get();

        if (scanResult != null) {
            // CHANGED_TO_WIFI is notified for the value emitted by the connect chain.
            final inx<Boolean> connection = connect(scanResult);
            final inl connectionMaybe = connection instanceof ipe ? ((ipe) connection).ˏ() : new ism<>(connection);
            final inl notifyingMaybe = inl.ˎ(ipc.ˏ(notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_WIFI),
                    "transformer is null").ˎ(connectionMaybe));
            compositeDisposable.ˊ(new ist(notifyingMaybe,
                    disposable -> Timber.tag("ConnectionFlow").d("Connection initiated: %s", result.getBestCandidateResult().get()),
                    iov.ˊ(), iov.ˊ(), iov.ˊ, iov.ˊ, iov.ˊ)
                    .ॱ(iov.ˊ(), iov.ॱ, iov.ˊ));
        } else {
            Timber.tag("ConnectionFlow").d("Cannot connect. Invalid bestCandidate");
        }
    }

    private void switchToMobile(final WifiComparatorResult result) {
        if (result.getCurrentSsid() != null) {
            final inx<Boolean> disconnection = disconnect(result.getCurrentSsid(), result.getCurrentBssid(), result.blacklistRespectiveWifi());
            // CHANGED_TO_MOBILE is notified only if the device is on mobile data after the
            // disconnect.
            final ish<Boolean> mobileOnly = new ish<>(disconnection, value -> cellularController.isCurrentNetworkMobile());
            final inl notifyingMaybe = inl.ˎ(ipc.ˏ(notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_MOBILE),
                    "transformer is null").ˎ(mobileOnly));
            compositeDisposable.ˊ(new ist(notifyingMaybe,
                    disposable -> Timber.tag("ConnectionFlow").d("Switching to mobile..."),
                    iov.ˊ(), iov.ˊ(), iov.ˊ, iov.ˊ, iov.ˊ)
                    .ॱ(iov.ˊ(), iov.ॱ, iov.ˊ));
        } else {
            Timber.tag("ConnectionFlow").d("Cannot disconnect. Current SSID is null");
        }
    }

    /**
     * Scans pass only when no connection change has been recorded yet (the -1 seed) or more than
     * 10 s have passed since the last successful connect or disconnect. Example: a change at
     * 1,000,000 ms lets scans through only once the clock is past 1,010,000 ms.
     */
    private inr<List<ScanResult>> throttleAfterLastConnectionChange(final inn<List<ScanResult>> scans) {
        final ivx<List<ScanResult>, Long, AbstractMap.SimpleEntry<List<ScanResult>, Long>> scansWithLastChange =
                new ivx<>(scans, AbstractMap.SimpleEntry::new, lastConnectionChangeSubject);
        final itz<AbstractMap.SimpleEntry<List<ScanResult>, Long>> filteredScans = new itz<>(scansWithLastChange, entry -> {
            final long longValue = entry.getValue();
            final long timeSinceLastConnectionChange = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - longValue);

            Timber.tag("ConnectionFlow").d("Filtering LastConnectionChange: %d or TimeSinceLastConnectionChange: %d",
                    longValue, timeSinceLastConnectionChange);

            return longValue == NO_CONNECTION_CHANGE || System.currentTimeMillis() > longValue + TIMEOUT_AFTER_CONNECTION_CHANGE;
        });

        return new iut<>(filteredScans, AbstractMap.SimpleEntry::getKey);
    }

    private inr<WifiComparatorResult> compareWithCurrentConnection(final inn<BestCandidateResult> bestCandidates,
                                                                   final inr<PoorWifiResult> poorWifiObservable) {
        Timber.tag("DevDebug").d("compareWithCurrentConnection()");

        final ivx<BestCandidateResult, PoorWifiResult, AbstractMap.SimpleEntry<BestCandidateResult, PoorWifiResult>> candidatesWithPoorWifi =
                new ivx<>(bestCandidates, AbstractMap.SimpleEntry::new, poorWifiObservable);

        // Each comparison pushes NEUTRAL back into resetPoorWifiSubject, so a poor-wifi verdict
        // feeds one comparison and is not reused by later candidate results.
        return candidatesWithPoorWifi.ˎ(simple -> {
                    resetPoorWifiSubject.onNext(PoorWifiResult.NEUTRAL);
                    return wifiComparator.compareWithCurrentConnection(simple.getKey(), simple.getValue());
                }, Integer.MAX_VALUE, inn.ˋ());
    }

    /**
     * The listener is read each time a value arrives, so a listener set after start() still gets
     * events, and a null listener is skipped without error.
     */
    private <T> ino<T, T> notifyConnectionSteeringEvent(final ConnectionSteeringEvent.SteeringDecision decision) {
        return upstream -> new ist<>(upstream, iov.ˊ(), connected -> {
            if (connectionSteeringListener == null) {
                return;
            }

            final ConnectionSteeringEvent event = new ConnectionSteeringEvent(decision);
            Timber.tag("ConnectionFlow").d("Notifying steering event: event=[%s]", event);
            connectionSteeringListener.onSteeringEvent(event);
        }, iov.ˊ(), iov.ˊ, iov.ˊ, iov.ˊ);
    }

    /**
     * A disconnect happens only for a fully associated connection (SupplicantState.COMPLETED) with
     * a non-empty SSID. Otherwise TRUE is passed on, so connect() goes ahead.
     */
    private ioc<ScanResult, Pair<ScanResult, Boolean>> disconnectIfNeeded() {
        return upstream -> new iwf<>(upstream, scanResult -> {
            final WifiInfo wifiInfo = wifiController.getCurrentConnection();
            if (wifiInfo != null
                    && !TextUtils.isEmpty(wifiInfo.getSSID())
                    && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {

                final inx<Boolean> disconnection = disconnect(wifiInfo.getSSID(), wifiInfo.getBSSID(), false);
                return new iwq<>(disconnection, disconnected -> Pair.create(scanResult, disconnected));
            }

            return inx.ॱ(Pair.create(scanResult, Boolean.TRUE));
        });
    }

    /**
     * Order matters: disconnect the current network, connect, log the result, and only then record
     * the change time.
     */
    private inx<Boolean> connect(final ScanResult result) {
        final inx scan = inx.ॱ(result);
        final inx afterDisconnect = inx.ˋ(ipc.ˏ(disconnectIfNeeded(), "transformer is null").ˊ(scan));
        final inx connection = inx.ˋ(ipc.ˏ(connect(), "transformer is null").ˊ(afterDisconnect));
        final inx loggedConnection = inx.ˋ(ipc.ˏ(logConnectStatus(result.SSID), "transformer is null").ˊ(connection));
        final inx trackedConnection = inx.ˋ(ipc.ˏ(updateLastConnectionChangeOnSuccess(), "transformer is null").ˊ(loggedConnection));
        return new iwn<>(trackedConnection, iyq.ˏ());
    }

    private ioc<Boolean, Boolean> logConnectStatus(final String ssid) {
        return upstream -> new iwd<>(upstream, connected -> Timber.tag("ConnectionFlow")
                .d("Connected to: %s, with %s", ssid, connected ? "success" : "error"));
    }

    /**
     * A failed disconnect (second == false) skips the connect attempt and yields false.
     */
    private ioc<Pair<ScanResult, Boolean>, Boolean> connect() {
        return upstream -> new iwq<>(upstream, pair -> {
            final ScanResult scanResult = pair.first;
            return pair.second
                    ? connectInternal(scanResult.SSID, scanResult.BSSID, scanResult.capabilities)
                    : false;
        });
    }

    /**
     * The timestamp is set only on success, so a failed connect or disconnect never delays later
     * scans through the throttle.
     */
    private ioc<Boolean, Boolean> updateLastConnectionChangeOnSuccess() {
        return upstream -> new iwd<>(upstream, connected -> {
            if (connected) {
                lastConnectionChangeSubject.onNext(System.currentTimeMillis());
            }
        });
    }

    private inx<Boolean> disconnect(final String ssid, final String bssid, final boolean blacklist) {
        final inx plainSsid = inx.ॱ(SsidUtil.toPlainSsid(ssid));
        final inx disconnection = inx.ˋ(ipc.ˏ(logOffAndDisconnect(bssid, blacklist), "transformer is null").ˊ(plainSsid));
        final inx trackedDisconnection = inx.ˋ(ipc.ˏ(updateLastConnectionChangeOnSuccess(), "transformer is null").ˊ(disconnection));
        return new iwn<>(trackedDisconnection, iyq.ˏ());
    }

    /**
     * For managed networks the WISPR log-off runs first, and the disconnect follows whatever the
     * log-off result is.
     */
    private ioc<String, Boolean> logOffAndDisconnect(final String bssid, final boolean blacklist) {
        return upstream -> new iwf<>(upstream, (String ssid) -> centralRepository.isManagedNetwork(ssid)
                ? new iwq<>(wisprController.logOffFromCurrentWifi(), succeeded -> disconnectInternal(ssid, bssid, blacklist))
                : inx.ॱ(Boolean.valueOf(disconnectInternal(ssid, bssid, blacklist))));
    }

    /**
     * Only managed networks are connected. The APP_TRIGGERED event is stored before connect so the
     * later connection change can be attributed to the app.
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

    private boolean disconnectCurrentNetwork() {
        final WifiInfo wifiInfo = wifiController.getCurrentConnection();
        return wifiInfo != null
                ? disconnectInternal(wifiInfo.getSSID(), wifiInfo.getBSSID(), false)
                : false;
    }

    /**
     * Unmanaged networks are left alone and return false. For managed ones the result is that of
     * wifiController.disconnect(), and the result of removeNetwork is ignored.
     */
    private boolean disconnectInternal(final String ssid, final String bssid, final boolean blacklist) {
        if (centralRepository.isManagedNetwork(ssid)) {
            Timber.tag("ConnectionFlow").d("Disconnecting from: %s", ssid);
            centralRepository.setDisconnectTriggeredEvent(WifiConnectionChangedTriggeredEvent
                    .newBuilder()
                    .ssid(ssid)
                    .connectionReason(ConnectionReason.APP_TRIGGERED)
                    .build());
            // Callers that pass a null or empty BSSID, such as stop() and a denied login, never
            // create a blacklist entry.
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

    public void handleLoginPermission(final String ssid, final boolean permission){
        Timber.tag("DevDebug").d("handleLoginPermission() ssid - %s, granted - %s", ssid, permission);

        if (permission) {
            wisprController.performWisprLogin(ssid);
        } else {
            // Unlike stop(), this disconnect is held in compositeDisposable, so a following stop()
            // or start() cancels it if it is still pending.
            compositeDisposable.ˊ(disconnect(ssid, null, false).ˋ(iov.ˊ(), iov.ॱ));
        }
    }

    public void setSteeringListener(final ConnectionSteeringListener connectionSteeringListener) {
        this.connectionSteeringListener = connectionSteeringListener;
    }
}
