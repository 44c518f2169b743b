/*
 * Base for Wi-Fi control: subclasses supply connect, disconnect and network removal, while this
 * class wraps WifiManager and ConnectivityManager for queries and builds reactive streams from
 * system broadcasts. Each observe method turns one broadcast action into an Observable of intents,
 * moves delivery to the computation scheduler and maps each intent into a result: scan results, a
 * WifiState, an enabled flag or a supplicant event. Configuration helpers read a capability
 * string, pick a security type through getSecurity, and fill a WifiConfiguration that is then
 * added to or updated in the WifiManager.
 */
package de.meldalio.android.connectivitymanagement.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.AuthAlgorithm;
import android.net.wifi.WifiConfiguration.GroupCipher;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiConfiguration.PairwiseCipher;
import android.net.wifi.WifiConfiguration.Protocol;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.models.WifiState;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.model.SupplicantStateChangedEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import io.reactivex.internal.functions.Functions;
import app.core.Logger;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Controller for dealing with Wi-Fi states. Provides different options for connecting to Wi-Fi
 * Provides reactive streams for:
 * <ul>
 *     <li>Scan results</li>
 *     <li>Wi-Fi state</li>
 *     <li>Wi-Fi availability</li>
 * </ul>
 */
public abstract class WifiController {

    /**
     * Sentinel network id: addWifi returns it for security types it cannot configure, and
     * getCurrentConnectionNetworkId returns it when there is no connection info.
     * WifiManager.addNetwork also returns -1 on failure, so callers can test a single value.
     */
    protected static int NOT_ADDED = -1;

    public final WifiManager wifiManager;
    private final Context context;
    /**
     * Used only by isWifiConnected and handed out through getConnectivityManager.
     */
    private final ConnectivityManager connectivityManager;
    /**
     * Gates the scan result read in getScanResultOrEmpty.
     */
    private final PermissionChecker permissionChecker;

    /**
     * Int constants marking the return of getSecurity. Only NONE, WEP, WPA and WPA2 lead to a
     * configuration, while WPA2_EAP and PSK are recognised but not configured.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Security {

        int NONE = 0;
        int WEP = 1;
        int WPA = 2;
        int WPA2 = 3;
        int WPA2_EAP = 4;
        int PSK = 5;
    }

    public WifiController(Context context) {
        this.context = context;
        // blockingGet waits on the calling thread until RxWifiManager supplies the manager and
        // rethrows if that source fails, so construction can block or throw.
        this.wifiManager = RxWifiManager.getWifiManager(context).blockingGet();
        this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
        this.permissionChecker = new PermissionChecker(context);
    }

    /**
     * Implemented by subclasses. In the helpers below, address is written as the BSSID and
     * capabilities is the string read by getSecurity.
     */
    public abstract boolean connect(String ssid, String address, String capabilities,
                                    String password);

    public abstract boolean disconnect();

    public abstract boolean removeNetwork(String ssid);

    /**
     * <p>
     * Observe scan results if searching for networks was initiated. Also emits result
     * instantaneously for start
     * of subscription.
     * </p>
     */
    public Observable<List<ScanResult>> observeNewScans() {
        Observable<Intent> broadcastReceiver = getBroadcastReceiver(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // An empty placeholder intent is emitted ahead of all broadcasts so that a subscriber gets
        // the currently known results at once. Its content does not matter because scanResults
        // ignores the intent.
        Intent initialIntent = new Intent();
        ObjectHelper.requireNonNull(initialIntent, "item is null");
        // concatArray subscribes to the broadcast stream only after the placeholder has been
        // emitted, so the placeholder always comes first.
        Observable<Intent> withInitial = Observable.concatArray(Observable.just(initialIntent), broadcastReceiver);
        Scheduler scheduler = Schedulers.computation();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Delivery and mapping run on the computation scheduler, so the WifiManager query happens
        // off the thread that emits the intents. With delayError false, an error is passed on
        // ahead of any intents still queued.
        Observable<Intent> observeOn = withInitial.observeOn(scheduler, false, bufferSize);
        Function<Intent, List<ScanResult>> mapper = this::scanResults;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return observeOn.map(mapper);
    }

    /**
     * Ignores the intent, so each trigger, whether placeholder or broadcast, yields a fresh read
     * of the manager's latest results.
     */
    private List scanResults(Intent intent) throws Exception {
        return getScanResultOrEmpty();
    }

    private List<ScanResult> getScanResultOrEmpty() {
        List<ScanResult> results;
        // Either location permission is enough. With neither, an empty list is returned instead of
        // calling getScanResults.
        if (permissionChecker.isCoarseLocationGranted() ||
                permissionChecker.isFineLocationGranted()) {
            results = wifiManager.getScanResults();
        } else {
            results = Collections.emptyList();
        }
        return results;
    }

    /**
     * Observe current state of connection and supplicant. State (e.g. CONNECTING) is updated
     * whenever WiFiManager pushes the network states via the NETWORK_STATE_CHANGED_ACTION action.
     */
    public Observable<WifiState> observeNetworkStateChanged() {
        Observable<Intent> broadcastReceiver = getBroadcastReceiver(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        Scheduler scheduler = Schedulers.computation();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<Intent> observeOn = broadcastReceiver.observeOn(scheduler, false, bufferSize);
        Function<Intent, WifiState> mapper = this::networkState;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Observable<WifiState> mapped = observeOn.map(mapper);
        Function<WifiState, WifiState> keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // Consecutive states that are equal by WifiState.equals are dropped, so repeated
        // broadcasts carrying the same state produce one emission.
        return new ObservableDistinctUntilChanged<>(mapped, keySelector, ObjectHelper.equalsPredicate());
    }

    private WifiState networkState(Intent intent) throws Exception {
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        WifiInfo wifiInfo;
        // Up to API 27 (O_MR1), the WifiInfo carried in the broadcast is used when present.
        // Otherwise the manager is queried at mapping time, which can describe a later moment than
        // the broadcast itself.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 &&
                intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
            wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
        } else {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        Logger.tag("DevDebug").debug("new network state: state - %s\n" +
                        "detailedState - %s\n" +
                        "wifiState - %s\n" +
                        "ssid - %s\n" +
                        "bssid - %s", networkInfo.getState(), networkInfo.getDetailedState(),
                wifiInfo.getSupplicantState(), wifiInfo.getSSID(), wifiInfo.getBSSID());
        // The SSID is converted with SsidUtil.toPlainSsid before it is stored, while the BSSID is
        // kept exactly as the manager reports it.
        return WifiState.newBuilder()
                .state(networkInfo.getState())
                .detailedState(networkInfo.getDetailedState())
                .wifiState(wifiInfo.getSupplicantState())
                .ssid(SsidUtil.toPlainSsid(wifiInfo.getSSID()))
                .bssid(wifiInfo.getBSSID())
                .build();
    }

    private Observable<Intent> getBroadcastReceiver(String action) {
        // Each call builds a new intent stream for a single action, and every observe method takes
        // its own stream from here.
        return RxBroadcastReceiver.create(context, new IntentFilter(action));
    }

    /**
     * Observe whether Wi-Fi is enabled
     */
    public Observable<Boolean> observeWifiAvailability() {
        Observable<Intent> broadcastReceiver = getBroadcastReceiver(WifiManager.WIFI_STATE_CHANGED_ACTION);
        Scheduler scheduler = Schedulers.computation();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<Intent> observeOn = broadcastReceiver.observeOn(scheduler, false, bufferSize);
        Function<Intent, Boolean> mapper = WifiController::wifiEnabled;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        Observable<Boolean> mapped = observeOn.map(mapper);
        // The first item is read from the manager when this method is called, not at subscription.
        // Every later subscriber to the same Observable therefore first gets that earlier value
        // and then the live broadcasts.
        Boolean enabled = wifiManager.isWifiEnabled();
        ObjectHelper.requireNonNull(enabled, "item is null");
        return Observable.concatArray(Observable.just(enabled), mapped);
    }

    private static Boolean wifiEnabled(Intent intent) throws Exception {
        // Only WIFI_STATE_ENABLED maps to true. Enabling, disabling, disabled and a missing extra,
        // which defaults to UNKNOWN, all map to false.
        return intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                == WifiManager.WIFI_STATE_ENABLED;
    }


    /**
     * Unlike the network-state stream, supplicant changes get no initial item and no duplicate
     * filtering, so each broadcast yields exactly one event.
     */
    public Observable<SupplicantStateChangedEvent> observeSupplicantStateChanges() {
        Observable<Intent> broadcastReceiver = getBroadcastReceiver(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        Scheduler scheduler = Schedulers.computation();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<Intent> observeOn = broadcastReceiver.observeOn(scheduler, false, bufferSize);
        Function<Intent, SupplicantStateChangedEvent> mapper = this::supplicantStateEvent;
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return observeOn.map(mapper);
    }

    private SupplicantStateChangedEvent supplicantStateEvent(Intent intent) throws Exception {
        // Null when the broadcast carries no new-state extra, in which case the attempt SSID below
        // is empty.
        final SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);

        // Defaults to 0 when the broadcast carries no error extra.
        final int supplicantError = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
        final WifiInfo currentConnection = getCurrentConnection();
        // The attempt SSID is filled only while the new state is ASSOCIATING and connection info
        // exists. ASSOCIATING gives the current SSID, while COMPLETED or any other state gives "".
        // The SSID is passed on raw, without toPlainSsid.
        String lastConnectionAttemptSsid = (currentConnection == null ||
                newState != SupplicantState.ASSOCIATING) ? "" :
                currentConnection.getSSID();
        return new SupplicantStateChangedEvent(newState, supplicantError,
                currentConnection == null ? null : currentConnection.getSSID(),
                lastConnectionAttemptSsid);
    }

    @Security
    public int getSecurity(final String capabilities) {
        // Substring checks run from most to least specific because "WPA2_EAP" contains "WPA2",
        // which in turn contains "WPA". For example, "[WPA2-PSK-CCMP][ESS]" stops at WPA2,
        // "[WEP][ESS]" gives WEP and "[ESS]" gives NONE. PSK results only when no earlier token
        // appears, and capabilities must be non-null.
        if (capabilities.contains("WPA2_EAP")) {
            return Security.WPA2_EAP;
        }
        if (capabilities.contains("WPA2")) {
            return Security.WPA2;
        }
        if (capabilities.contains("WPA")) {
            return Security.WPA;
        }
        if (capabilities.contains("WEP")) {
            return Security.WEP;
        }
        if (capabilities.contains("PSK")) {
            return Security.PSK;
        }
        return Security.NONE;
    }

    /**
     * Returns current connection info, might be null
     */
    public WifiInfo getCurrentConnection() {
        // The getters below query the manager anew on every use and fall back to null, or to
        // NOT_ADDED for the network id, when it returns null.
        return wifiManager.getConnectionInfo();
    }

    public String getCurrentConnectionSsid() {
        return getCurrentConnection() != null ? getCurrentConnection().getSSID() : null;
    }

    public String getCurrentConnectionBssid() {
        return getCurrentConnection() != null ? getCurrentConnection().getBSSID() : null;
    }

    protected int getCurrentConnectionNetworkId() {
        return getCurrentConnection() != null ? getCurrentConnection().getNetworkId() : NOT_ADDED;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public boolean isWifiConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only for an active network that is connected and of type TYPE_WIFI; with no active
        // network the result is false.
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Initiate search for Wi-Fi access points
     */
    public boolean startScan() {
        // Returns whether the scan request was accepted. Results arrive later through the
        // scan-results broadcast that observeNewScans listens to.
        return wifiManager.startScan();
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    protected WifiConfiguration getWifiConfiguration(final String ssid) {
        // A null list from the manager is treated like no match. Otherwise, the first entry whose
        // SSID matches by SsidUtil.isSsidEqual is returned.
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return null;
        }
        for (WifiConfiguration config : configuredNetworks) {
            if (SsidUtil.isSsidEqual(config.SSID, ssid)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Cares for the nitty gritty details of updating the network configuration in the Wi-Fi
     * Manager based on network capability
     */
    protected void updateNetworkConfiguration(WifiConfiguration wifiConfig,
                                              final String address, final String capabilities,
                                              final String password) {
        int security = getSecurity(capabilities);
        // WPA2_EAP and PSK fall through to default, so the existing security settings stay
        // unchanged while the BSSID is still written and saved. The SSID is never touched here.
        switch (security) {
            case Security.NONE:
                updateOpenConfig(wifiConfig);
                break;
            case Security.WEP:
                updateWEPConfig(wifiConfig);
                // The WEP key goes into slot 0 unquoted, and slot 0 is made the transmit key.
                wifiConfig.wepKeys[0] = password;
                wifiConfig.wepTxKeyIndex = 0;
                break;
            case Security.WPA2:
            case Security.WPA:
                updateWPAConfig(wifiConfig);
                // The WPA passphrase is wrapped in double quotes, as WifiConfiguration expects for
                // ASCII passphrases, so secret is stored as "secret" with the quotes included.
                wifiConfig.preSharedKey = "\"" + password + "\"";
                break;
            default:
                break;
        }

        // The BSSID is written for every security type, tying the saved entry to the given access
        // point address.
        wifiConfig.BSSID = address;
        // updateNetwork changes the stored entry, and saveConfiguration then persists the change.
        wifiManager.updateNetwork(wifiConfig);
        wifiManager.saveConfiguration();
    }

    /**
     * Cares for the nitty gritty details of adding the network configuration in the Wi-Fi
     * Manager based on network capability
     */
    protected int addWifi(final String ssid, final String address, final String capabilities,
                          final String password) {
        // Starts from a fresh configuration, so only the fields set below are filled.
        WifiConfiguration wifiConfig = new WifiConfiguration();
        int security = getSecurity(capabilities);
        switch (security) {
            case Security.NONE:
                updateOpenConfig(wifiConfig);
                break;
            case Security.WEP:
                updateWEPConfig(wifiConfig);
                wifiConfig.wepKeys[0] = password;
                wifiConfig.wepTxKeyIndex = 0;
                break;
            case Security.WPA2:
            case Security.WPA:
                updateWPAConfig(wifiConfig);
                wifiConfig.preSharedKey = "\"" + password + "\"";
                break;
            default:
                // Unsupported types return NOT_ADDED before anything reaches the WifiManager.
                return NOT_ADDED;
        }
        // The SSID is stored in the quote-marked form produced by SsidUtil.toQuoteMarkedSsid.
        wifiConfig.SSID = SsidUtil.toQuoteMarkedSsid(ssid);
        wifiConfig.BSSID = address;
        // Returns the network id that addNetwork assigns, or -1 (equal to NOT_ADDED) if the
        // manager rejects the entry.
        return wifiManager.addNetwork(wifiConfig);
    }

    private void updateOpenConfig(WifiConfiguration wifiConfig) {
        // Open networks use key management NONE with no authentication algorithms. clear() removes
        // algorithms left from an earlier security type when updateNetworkConfiguration passes in
        // an existing configuration.
        wifiConfig.allowedKeyManagement.set(KeyMgmt.NONE);
        wifiConfig.allowedProtocols.set(Protocol.RSN);
        wifiConfig.allowedProtocols.set(Protocol.WPA);
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.CCMP);
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP40);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP104);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.CCMP);
    }

    private void updateWPAConfig(WifiConfiguration wifiConfig) {
        wifiConfig.allowedProtocols.set(Protocol.RSN);
        wifiConfig.allowedProtocols.set(Protocol.WPA);
        // WPA and WPA2 share this setup with WPA_PSK key management, and authentication algorithms
        // are left as they were.
        wifiConfig.allowedKeyManagement.set(KeyMgmt.WPA_PSK);
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.CCMP);
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP40);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP104);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.CCMP);
    }

    private void updateWEPConfig(WifiConfiguration wifiConfig) {
        // WEP also uses key management NONE, but it enables open and shared authentication and
        // limits group ciphers to WEP40 and WEP104.
        wifiConfig.allowedKeyManagement.set(KeyMgmt.NONE);
        wifiConfig.allowedProtocols.set(Protocol.RSN);
        wifiConfig.allowedProtocols.set(Protocol.WPA);
        wifiConfig.allowedAuthAlgorithms.set(AuthAlgorithm.OPEN);
        wifiConfig.allowedAuthAlgorithms.set(AuthAlgorithm.SHARED);
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.CCMP);
        wifiConfig.allowedPairwiseCiphers.set(PairwiseCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP40);
        wifiConfig.allowedGroupCiphers.set(GroupCipher.WEP104);
    }
}
