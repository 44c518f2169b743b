package de.meldalio.android.seamlessconnectivity;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import de.meldalio.android.seamlessconnectivity.utils.PipelineType;
import de.meldalio.android.seamlessconnectivity.utils.SdkStateException;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.oneclient.ClientConfig;
import stubs.servers.SpeedTestStub;

/**
 * The SDK's API as the app calls it: init with the config the app's connectivity service builds
 * (app name and realm, the installation, the SDK backend and its client), start, and the calls
 * the API offers, against the SDK backend and the speed-test stand-ins on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityApiTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();
    private final Application app = RuntimeEnvironment.getApplication();
    private SpeedTestStub speedTest;

    @Before
    public void setUp() throws Exception {
        server.backend.reset();
        speedTest = SpeedTestStub.start();
        System.setProperty("oneapp.networkClassificationUdpPort", String.valueOf(speedTest.udpPort()));
        // A new SDK instance for each test, as a new process would have.
        SeamlessConnectivity.setSeamlessConnectivityApi(null);
    }

    @After
    public void tearDown() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
        System.clearProperty("oneapp.networkClassificationUdpPort");
        speedTest.stop();
        // The classification's speed-test steps loop their RxJava worker's Looper until it quits.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().getName().startsWith("Rx")) {
                looper.quitSafely();
            }
        }
    }

    /**
     * The SDK as the app runs it: signed in, the seamless connectivity screen switched on, and the
     * SDK backend's settings (the stand-in's, with the given keys) merged into the running config.
     */
    private SeamlessConnectivityApi startedByTheApp(Object... served) throws InterruptedException {
        JsonObject settings = server.backend.getState("sdkSettings").getAsJsonObject();
        for (int i = 0; i < served.length; i += 2) {
            settings.getAsJsonObject("val").add((String) served[i], new com.google.gson.Gson().toJsonTree(served[i + 1]));
        }
        server.backend.setState("sdkSettings", settings.toString());
        SeamlessConnectivityTestSupport.switchedOnScreen(server.backend);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        assertTrue("the remote settings are not in use", waitFor(() -> api.isStarted()
                && ((SeamlessConnectivityImpl) api).mConfig.get("maxNrCachedMessages", null) != null));
        return api;
    }

    /** The SDK initialised by hand with the app's config and the given extra keys (keys the app cannot give), once its remote settings are merged in. */
    private SeamlessConnectivityApi initialized(Object... extra) throws InterruptedException {
        SimpleConfig.Builder config = SimpleConfig.builder()
                .put(CoreConfig.APP_NAME, "OneApp")
                .put(CoreConfig.APP_REALM, "realm")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(ClientConfig.BASE_URL, server.backend.baseUrl())
                .put(ClientConfig.CLIENT_ID, "sdk-client")
                .put(ClientConfig.CLIENT_SECRET, "sdk-secret");
        for (int i = 0; i < extra.length; i += 2) {
            config.put((String) extra[i], extra[i + 1]);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Hotspot");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        onWifi(true);
        // What the manifest's WorkManager initializer does on a device.
        SeamlessConnectivityTestSupport.enableInCms(server.backend);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(app, config.build());
        assertTrue("the remote settings are not in use", waitFor(() -> ((SeamlessConnectivityImpl) api).mConfig.get("maxNrCachedMessages", null) != null));
        return api;
    }

    private void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The connection's type now and as it changes, to an observer until it deregisters; its class
     * (the UDP round trips to the setting's echo host; without the models' data the code's
     * fallback) once to a callback and to an observer until it deregisters.
     */
    @Test
    public void connectionTypeAndClassWithTheirChanges() throws Exception {
        SeamlessConnectivityApi api = startedByTheApp();
        assertEquals(NetworkType.WIFI, api.getConnectionType());
        List<NetworkType> types = new CopyOnWriteArrayList<>();
        CallbackHandler typeObserver = api.observeConnectionTypeChanges(types::add);
        onWifi(false);
        assertTrue("no change of type: " + types, waitFor(() -> types.equals(Arrays.asList(NetworkType.WIFI, NetworkType.CELLULAR))));
        typeObserver.deregister();
        onWifi(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, types.size());

        List<Integer> classes = new CopyOnWriteArrayList<>();
        CallbackHandler classObserver = api.observeConnectionClassChanges(classes::add);
        AtomicReference<Integer> first = new AtomicReference<>();
        ConnectionCallback<Integer> once = first::set;
        api.getConnectionClass(once);
        assertTrue("no connection class", waitFor(() -> first.get() != null && classes.contains(first.get())));
        assertTrue("no round trips with the setting's host", speedTest.packetsEchoed() > 0);

        classObserver.deregister();
        int seen = classes.size();
        AtomicReference<Integer> second = new AtomicReference<>();
        ConnectionCallback<Integer> again = second::set;
        api.getConnectionClass(again);
        assertTrue("no second connection class", waitFor(() -> second.get() != null));
        assertEquals(seen, classes.size());
    }

    /**
     * A speed test started through the API with the hosts of the SDK backend's settings (the
     * speed-test stand-in): each mode measured, the callback told the end, and the record
     * uploaded to the SDK server.backend.
     */
    @Test
    public void speedTestRunsAgainstTheServedHostsAndIsUploaded() throws Exception {
        SeamlessConnectivityApi api = startedByTheApp("ping_host", "127.0.0.1:" + speedTest.httpPort(), "ping_count", 3,
                "ping_minimal_success_count", 2, "download_host", speedTest.baseUrl() + "get/large.bin",
                "download_measurement_times", "100,200,300", "upload_host", speedTest.baseUrl() + "put/",
                "upload_measurement_times", "100,200,300", "udp_host", "127.0.0.1", "udp_port", speedTest.udpPort());
        assertTrue("the served hosts are not in use", waitFor(() -> ((SeamlessConnectivityImpl) api).mConfig.get("ping_host", null) != null));
        List<Object> finished = new CopyOnWriteArrayList<>();
        api.startSpeedTests(new SpeedTestCallback() {
            public void onSpeedTestStarted(SpeedTest test) { }
            public void onFullTestFinished() { finished.add("end"); }
            public void onFullTestError(SpeedTestError error) { }
            public void onSpeedTestProgress(SpeedTest test, Progress progress) { }
            public void onSpeedTestFinish(SpeedTest test, Result result, SpeedTestError error) { finished.add(test.getSpeedTestMode()); }
            public void onSpeedTestError(SpeedTest test, SpeedTestError error) { }
        }, SpeedTestMode.LATENCY, SpeedTestMode.TCP_DOWNLOAD, SpeedTestMode.TCP_UPLOAD, SpeedTestMode.ROUND_TRIP);

        assertTrue("no end of the test: " + finished, SeamlessConnectivityTestSupport.waitLong(() -> finished.contains("end")));
        assertEquals(Arrays.asList(SpeedTestMode.LATENCY, SpeedTestMode.TCP_DOWNLOAD, SpeedTestMode.TCP_UPLOAD, SpeedTestMode.ROUND_TRIP, "end"), finished);
        assertTrue("not uploaded", SeamlessConnectivityTestSupport.waitLong(() -> speedTestRecord() != null));
        JsonObject record = speedTestRecord();
        assertEquals(new HashSet<>(Arrays.asList("icp", "tdn", "tup", "urt", "trc")), record.getAsJsonObject("message").keySet());
        assertTrue(speedTest.bytesServed() > 0 && speedTest.bytesReceived() > 0 && speedTest.packetsEchoed() >= 10);
    }

    private static JsonObject speedTestRecord() {
        for (com.google.gson.JsonElement message : server.backend.getState("sdkMessages").getAsJsonArray()) {
            if ("dcsdkspeedtestrecv8".equals(message.getAsJsonObject().get("messageType").getAsString())) {
                return message.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The SDK's state rules: before init only stop may be called; the connection class, the
     * rating and the speed test need the started SDK; a pipeline the config blacklists is not
     * started and its calls are refused; the home-network scan needs its setting, which the
     * remote settings (the seed) leave off.
     */
    @Test
    public void callsFollowTheSdkState() throws Exception {
        SeamlessConnectivityApi fresh = SeamlessConnectivity.getApi();
        fresh.stop();
        assertThrows(SdkStateException.class, fresh::start);

        SeamlessConnectivityApi api = initialized(ScConfig.PIPELINE_BLACKLIST, new Object[] {PipelineType.FULL_SPEED_TEST});
        assertThrows(SdkStateException.class, () -> api.getConnectionClass(value -> { }));
        assertThrows(SdkStateException.class, () -> api.rateCurrentConnection(5, 4, 3, Collections.emptyMap()));
        api.start();
        api.rateCurrentConnection(5, 4, 3, Collections.emptyMap());
        assertThrows(PipelineBlacklistedException.class, () -> api.startSpeedTests(null, SpeedTestMode.LATENCY));
        assertThrows(HomeNetworkCollectorException.class, () -> api.startHomeNetworkScan(null, true));
    }
}
