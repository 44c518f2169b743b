package de.meldalio.android.connectivitymanagement.wispr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkWorker;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import androidx.work.WorkManager;

import io.reactivex.disposables.Disposable;
import stubs.servers.BackendStub;

/**
 * The WISPr flow of the steering SDK, once the app has switched the feature on and the host has
 * given its credentials and started the steering: a Wi-Fi connection to one of the operator's
 * hotspots, reported by the system's network-state broadcast to the manifest's receiver, is logged
 * in at the captive portal that answers the connectivity check (the backend stand-in, pointed at by
 * the setting connectivityCheckUrl).
 */
@RunWith(RobolectricTestRunner.class)
public class WisprLoginTest {

    private static BackendStub backend;
    private Thread networkAnswerer;

    /** Before the app's start, which reads the backend's address. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
        System.setProperty("oneapp.connectivityCheckUrl", "http://127.0.0.1:" + backend.port() + "/generate_204");
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("oneapp.connectivityCheckUrl");
        backend.stop();
    }

    @Before
    public void setUp() {
        backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
    }

    @After
    public void tearDown() {
        if (networkAnswerer != null) {
            networkAnswerer.interrupt();
        }
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stopSteering();
            SeamlessConnectivity.getApi().stop();
        }
    }

    @Test
    public void connectingToTheOperatorHotspotLogsInAtThePortal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app switched the feature on; the host hands the SDK its hotspot credentials and starts the steering.
        SeamlessConnectivityTestSupport.switchedOnScreen(backend);
        answerNetworkRequests((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A phone's last scan found no network (the steering's scans read it).
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.provideCredentials(ssid -> new HotspotCredentials("hotspot-user", "hotspot-pass"));
        WisprController controller = WisprController.getInstance(app);
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        Disposable watch = controller.observeWisprStatus().subscribe(s -> statuses.add(s.get()));
        api.startSteering();

        // The flow subscribes to the connection events on a worker thread: the system repeats its
        // report (to the manifest's receiver) until the flow has taken it up (repeated equal events count once).
        assertTrue("logged in: " + statuses, LauncherTestSupport.waitFor(() -> {
            if (!statuses.contains(2)) {
                connectWifi(app, "\"Meldalio_Hotspot\"", "02:00:00:00:01:00");
            }
            return statuses.contains(2);
        }));
        assertEquals("hotspot-user", backend.getState("wisprLogins").getAsJsonArray().get(0).getAsString());
        assertTrue(backend.getState("wisprOnline").getAsBoolean());
        assertTrue("log-off answered", controller.logOffFromCurrentWifi().blockingGet());
        assertTrue("logged off at the portal", !backend.getState("wisprOnline").getAsBoolean());
        assertTrue("the periodic WISPr job is scheduled",
                !WorkManager.getInstance(app).getWorkInfosByTag(WifiNetworkWorker.JOB_TAG_WIFI_PERIODIC).get().isEmpty());
        watch.dispose();
    }

    @Test
    public void aLoginWhoseNetworkNeverComesEndsAsFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SeamlessConnectivityTestSupport.switchedOnScreen(backend);
        // No network request is answered: each of the three tries times out.
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.provideCredentials(ssid -> new HotspotCredentials("hotspot-user", "hotspot-pass"));
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        Disposable watch = WisprController.getInstance(app).observeWisprStatus().subscribe(s -> statuses.add(s.get()), e -> statuses.add(-99));
        api.startSteering();
        // The connection as the SDK's Wi-Fi controller (made with the class's first app) reads it.
        WifiInfo current = ConnectionFactory.getWifiController(app).getCurrentConnection();
        shadowOf(current).setSSID("Meldalio_Hotspot");
        shadowOf(current).setBSSID("02:00:00:00:01:00");

        api.handleLoginPermission("Meldalio_Hotspot", true);

        long end = System.currentTimeMillis() + 30_000;
        while (!statuses.contains(3) && !statuses.contains(-99) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue("failed, the status stream going on: " + statuses, statuses.contains(3) && !statuses.contains(-99));
        watch.dispose();
    }

    /** The system reports a Wi-Fi connection: the connection info and the network-state broadcast. */
    private static void connectWifi(Application app, String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
    }

    /**
     * The platform answers each request for a Wi-Fi network with this machine's network, each on a thread of its own (Robolectric
     * keeps the requests and answers none by itself).
     */
    private void answerNetworkRequests(ConnectivityManager connectivityManager) {
        Network wifi = new Network(100) {
            @Override
            public SocketFactory getSocketFactory() {
                return SocketFactory.getDefault();
            }
        };
        Set<ConnectivityManager.NetworkCallback> answered = ConcurrentHashMap.newKeySet();
        networkAnswerer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivityManager).getNetworkCallbacks())) {
                        if (answered.add(callback)) {
                            new Thread(() -> callback.onAvailable(wifi)).start();
                        }
                    }
                } catch (RuntimeException e) {
                    // requested or released meanwhile: the next round answers it
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        networkAnswerer.setDaemon(true);
        networkAnswerer.start();
    }
}
