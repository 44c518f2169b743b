/*
 * Reads the phone's Wi-Fi state through the platform WifiManager. It counts the networks on each
 * channel from the last scan results. It waits for a given network by polling the connected SSID,
 * and joins a network by adding a configuration. A broadcast receiver relays each connect event to
 * the registered listeners. The listeners are notified only between
 * registerWifiStateChangeReceiver and unRegisterWifiStateChangeReceiver, and the list can change
 * at any time.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The phone's Wi-Fi as the home router screens use it: the network it is on, the channels the
 * networks around it use, connecting to the router's network, and listeners told when the phone
 * joins a network.
 */
public final class HgwWifiManager implements IHgwWifiManager {

    private final Context context;
    private final WifiManager wifiManager;
    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners from inside
     * onWifiConnected without breaking the loop.
     */
    private final List<IWifiStatChange> listeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while a receiver is registered.
     */
    private BroadcastReceiver receiver;

    public HgwWifiManager(Context context) {
        // Prefers the application context, so the service handle and receiver are not tied to one
        // activity. It falls back to the given context when that is null.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public Observable<TreeMap<Integer, Integer>> getChannelsFromScanResults(FrequencyBand band) {
        // The read is deferred until subscription. It starts no scan and uses whatever results the
        // last scan left.
        return Observable.fromCallable(() -> {
            TreeMap<Integer, Integer> channels = new TreeMap<>();
            for (ScanResult result : wifiManager.getScanResults()) {
                int channel = channelOf(result.frequency);
                // Anything at 4900 MHz or above is treated as 5 GHz. Frequencies from 4900 to 4999
                // still map to channel 0 and are skipped.
                boolean is5 = result.frequency >= 4900;
                // A null or NONE band keeps every network. Otherwise a network is kept only when
                // its 5 GHz flag matches the band; for example, 2437 MHz with BAND_5 is dropped.
                if (channel > 0 && (band == null || band == FrequencyBand.NONE || (band == FrequencyBand.BAND_5) == is5)) {
                    // For example, two networks at 2437 and one at 2412 give {1=1, 6=2}. The
                    // TreeMap keeps the channels in ascending order.
                    channels.put(channel, channels.containsKey(channel) ? channels.get(channel) + 1 : 1);
                }
            }
            return channels;
        });
    }

    /**
     * 2484 maps to 14. From 2412 to 2472, (f − 2407) / 5 maps 2412 to 1 and 2472 to 13. From 5000
     * to 5900, (f − 5000) / 5 maps 5180 to 36 and 5745 to 149. Anything else gives 0.
     */
    static int channelOf(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return 0;
    }

    @Override
    public Observable<Boolean> connectWifiViaSSID(String ssid) {
        // Checks at once, then every WAIT_FOR_SCAN_RESULT ms. It emits true on the first match and
        // completes. With no match within WIFI_SCAN_TIMEOUT ms it emits false instead, which is
        // always the outcome for a null ssid.
        return Observable.interval(0, WAIT_FOR_SCAN_RESULT, TimeUnit.MILLISECONDS)
                .map(tick -> ssid != null && ssid.equals(fetchSSID()))
                .filter(connected -> connected)
                .take(1)
                .timeout(WIFI_SCAN_TIMEOUT, TimeUnit.MILLISECONDS, Observable.just(false));
    }

    @Override
    public void unRegisterWifiStateChangeReceiver() {
        // Nulling the field lets a later register call create a fresh receiver.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void registerWifiStateChangeReceiver() {
        // A second register is ignored, so one connect event never reaches the listeners twice.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only connected states notify. Each listener gets the SSID read at that moment,
                // which may be null.
                if (info != null && info.isConnected()) {
                    String ssid = fetchSSID();
                    for (IWifiStatChange listener : listeners) {
                        listener.onWifiConnected(ssid);
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Override
    public void registerWifiStateChangeListener(IWifiStatChange wifiStatChange) {
        listeners.add(wifiStatChange);
    }

    @Override
    public void unregisterWifiStateChangeListener(IWifiStatChange wifiStatChange) {
        listeners.remove(wifiStatChange);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void connectWifi(String ssid, String wifiKey, String wifiSecurityMode) {
        WifiConfiguration config = new WifiConfiguration();
        // The configuration takes a plain-text SSID and key inside double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (wifiKey == null || wifiKey.isEmpty()) {
            // An empty or null key gives an open network with no key management.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + wifiKey + "\"";
        }
        int id = wifiManager.addNetwork(config);
        // addNetwork returns −1 on failure, and then no network is enabled. Passing true also
        // makes the system disable the other configured networks while it connects.
        if (id != -1) {
            wifiManager.enableNetwork(id, true);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public String fetchSSID() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Strips surrounding quotes, so "\"Home\"" becomes Home. Unquoted names, and a lone quote
        // character, are returned as they are.
        return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    @Override
    @SuppressWarnings("deprecation")
    public int fetchIpAddress() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Returns 0 without connection info; otherwise the IPv4 address in the platform's int
        // form.
        return info == null ? 0 : info.getIpAddress();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean starWifiScan() {
        // Returns only whether the scan request was accepted; the results reach getScanResults
        // later.
        return wifiManager.startScan();
    }

    @Override
    public boolean doesScanHasSSID(String ssid) {
        for (ScanResult result : wifiManager.getScanResults()) {
            // An exact, case-sensitive comparison against the last scan results; a null ssid never
            // matches.
            if (ssid != null && ssid.equals(result.SSID)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean wifiDisabled() {
        // True when Wi-Fi is switched off.
        return !wifiManager.isWifiEnabled();
    }
}
