package de.meldalio.android.connectivitymanagement.kpi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import de.meldalio.android.connectivitymanagement.ConnectionSteering;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;
import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.oneclient.ClientConfig;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.servers.BackendStub;

/**
 * The KPI pipeline: the steering SDK's init starts the KPI controller, the seamless-connectivity
 * SDK's start runs the KPI pipeline, and a Wi-Fi connection becomes a KPI record that the One
 * consumer uploads to the backend (stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class KpiPipelineTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = LauncherTestSupport.startBackend();
        // What the manifest's WorkManagerInitializer provider does on a device (Robolectric starts no
        // providers), once per test process.
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aWifiConnectionIsUploadedAsKpiRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CentralRepository.getInstance(app).setKPIFilterForUnmanagedNetwork(true);
        ConnectionSteering.api().init(app);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(app, SimpleConfig.builder()
                .put(CoreConfig.APP_NAME, "OneApp")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.APP_REALM, "realm")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(ClientConfig.BASE_URL, backend.baseUrl())
                .put(ClientConfig.CLIENT_ID, "sdk-client")
                .put(ClientConfig.CLIENT_SECRET, "sdk-secret")
                .build());
        assertTrue("settings fetched", LauncherTestSupport.waitFor(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /v4/settings/scsdk"))));
        api.start();

        // The controller registers its network callback on a worker thread: the system repeats its
        // report (a drop, then the Wi-Fi network) until a record arrives.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = ShadowNetwork.newInstance(100);
        shadowOf(cm).addNetwork(wifi, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        setWifiInfo(app, "\"Home_Wifi\"", "02:00:00:00:02:00");
        assertTrue("KPI record uploaded", LauncherTestSupport.waitFor(() -> {
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                callback.onLost(ShadowNetwork.newInstance(101));
                callback.onAvailable(wifi);
            }
            return backend.requests().stream().anyMatch(r -> r.startsWith("POST /v4/info/message"));
        }));
        api.stop();
    }

    /** The Wi-Fi connection info the system reports. */
    private static void setWifiInfo(Application app, String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
