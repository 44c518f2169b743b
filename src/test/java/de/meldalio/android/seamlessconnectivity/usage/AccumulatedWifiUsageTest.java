package de.meldalio.android.seamlessconnectivity.usage;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.rx.network.observing.ConnectivityMonitor;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.oneclient.ClientConfig;
import stubs.servers.BackendStub;

/**
 * The accumulated Wi-Fi time and volume: the SDK, initialised as the app does, follows the phone's
 * connection; a session on a managed network ends when the network is lost, and its time and
 * volume (the phone's traffic counters) add to the day's, the month's and the overall sums.
 */
@RunWith(RobolectricTestRunner.class)
public class AccumulatedWifiUsageTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        ShadowTrafficStats.restoreDefaults();
    }

    @Test
    public void aSessionOnAManagedWifiIsAddedToTheSums() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Hotspot");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(0);
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            // What the manifest's WorkManager initializer does on a device.
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }

        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(app, SimpleConfig.builder()
                .put(CoreConfig.APP_NAME, "OneApp")
                .put(CoreConfig.APP_REALM, "realm")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(ClientConfig.BASE_URL, backend.baseUrl())
                .put(ClientConfig.CLIENT_ID, "sdk-client")
                .put(ClientConfig.CLIENT_SECRET, "sdk-secret")
                .build());
        api.updateNetworks(Collections.singletonList(new ManagedNetwork("Hotspot", ConnectionPreference.WIFI_FIRST)));
        assertEquals(Long.valueOf(0), api.getAccumulatedTimeWifi(UsagePeriod.TODAY));

        // The SDK watches the network once it has taken the connection of the moment: the session's start.
        assertTrue("the SDK does not watch the network", waitFor(() -> shadowOf(cm).getNetworkCallbacks().stream()
                .anyMatch(callback -> callback instanceof ConnectivityMonitor)));
        ShadowTrafficStats.setTotalRxBytes(1_000_000 + 2 * 1024 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1024 * 1024);
        // The session lasts over a second.
        Thread.sleep(1_100);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (callback instanceof ConnectivityMonitor) {
                callback.onLost(ShadowNetwork.newInstance(101));
            }
        }

        assertTrue("no session added", waitFor(() -> api.getAccumulatedTimeWifi(UsagePeriod.TODAY) > 0));
        long seconds = api.getAccumulatedTimeWifi(UsagePeriod.TODAY);
        assertTrue(seconds >= 1 && seconds < 60);
        assertEquals(Long.valueOf(seconds), api.getAccumulatedTimeWifi(UsagePeriod.CURRENT_MONTH));
        assertEquals(Long.valueOf(seconds), api.getAccumulatedTimeWifi(UsagePeriod.ALL));
        assertEquals(3.0, api.getAccumulatedVolumeWifi(UsagePeriod.TODAY), 0.001);
        assertEquals(3.0, api.getAccumulatedVolumeWifi(UsagePeriod.CURRENT_MONTH), 0.001);
        assertEquals(3.0, api.getAccumulatedVolumeWifi(UsagePeriod.ALL), 0.001);
    }
}
