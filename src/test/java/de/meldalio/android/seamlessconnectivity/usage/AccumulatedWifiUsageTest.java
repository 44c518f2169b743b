package de.meldalio.android.seamlessconnectivity.usage;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.Collections;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.rx.network.observing.ConnectivityMonitor;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

/**
 * The accumulated Wi-Fi time and volume: the SDK, started by the app's switch, follows the phone's
 * connection; a session on a managed network ends when the network is lost, and its time and
 * volume (the phone's traffic counters) add to the day's, the month's and the overall sums.
 */
@RunWith(RobolectricTestRunner.class)
public class AccumulatedWifiUsageTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @After
    public void tearDown() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
        ShadowTrafficStats.restoreDefaults();
    }

    @Test
    public void aSessionOnAManagedWifiIsAddedToTheSums() throws Exception {
        server.backend.reset();
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(0);
        // The app switched on, on the hotspot's Wi-Fi; the host names the hotspot as managed.
        SeamlessConnectivityTestSupport.switchedOnScreen(server.backend);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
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
