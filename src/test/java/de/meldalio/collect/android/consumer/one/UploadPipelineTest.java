/*
 * Each test drives a pipeline against BackendStub and checks what reached it. startPipeline wires
 * a hand-made trigger, a collector and OneConsumer. The trigger's start stores the pipeline's
 * callback in fire, so a test pushes a payload by calling fire.call. Uploads go to the backend,
 * which records them under the "sdkMessages" state that awaitMessages polls. The backend is per
 * test: started in setUp, stopped in tearDown. startPipeline must run before any fire.call,
 * because fire stays null until the pipeline starts its trigger.
 */
package de.meldalio.collect.android.consumer.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.android.collector.context.ContextCollector;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.kpi.KpiCollector;
import de.meldalio.collect.models.datavolume.DataVolume;
import de.meldalio.collect.models.triggers.RatingPayload;
import de.meldalio.collect.android.consumer.one.persistence.MessageDatabase;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.triggers.NetworkChangePayload;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;
import de.meldalio.collect.oneclient.auth.TokenCache;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.servers.BackendStub;

/**
 * The One consumer's rules, in a pipeline built by hand (the app's own start of the KPI pipeline is
 * SeamlessConnectivityKpiTest): records kept in the caching interceptor's Room cache while the
 * backend refuses are replayed later; the rating and scan-list kinds, which nothing in the app
 * asks for, upload as their records.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPipelineTest {

    private BackendStub backend;
    private Context context;
    /**
     * Set by the trigger's start and cleared by its stop, so it holds a callback only while the
     * pipeline built by startPipeline is running.
     */
    private Pipeline.TriggerCallback<Object> fire;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Uses KpiCollector, the collector for network change payloads, which the replay test fires.
     */
    private Pipeline<Object, ?> startPipeline() {
        return startPipeline(new KpiCollector(context));
    }

    private Pipeline<Object, ?> startPipeline(Pipeline.Collector<Object, ?> collector) {
        // Tokens live in this map only, so every pipeline built here starts its OneClient with an
        // empty token cache.
        Map<String, String> tokens = new HashMap<>();
        TokenCache cache = new TokenCache() {
            @Override
            public String getString(String key, String defaultValue) {
                return tokens.getOrDefault(key, defaultValue);
            }

            @Override
            public void putString(String key, String value) {
                tokens.put(key, value);
            }
        };
        Map<String, Object> device = new HashMap<>();
        device.put("os", "Android");
        // Points the client at backend.baseUrl(), so every upload lands in the test backend. The
        // installation id matches APP_INSTALLATION_ID in the config below.
        OneClient client = new OneClient(new OneClientConfig(backend.baseUrl(), "sdk-client", "sdk-secret",
                "install-1", "realm", device), cache);
        Pipeline.Config config = SimpleConfig.builder()
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(CoreConfig.CONSENT_VERSION, "3")
                .put(ClientConfig.DEVICE_RECORD, device)
                .put(ClientConfig.CLIENT_INSTANCE, client)
                .build();
        // The trigger does nothing on its own; start only captures the callback and ignores the
        // config it gets.
        Pipeline<Object, ?> pipeline = new Pipeline<>(new Pipeline.Trigger<Object>() {
            @Override
            public void start(Pipeline.Config c, Pipeline.TriggerCallback<Object> callback) {
                fire = callback;
            }

            @Override
            public void stop() {
                fire = null;
            }
        }, collector, new OneConsumer(context));
        // Starting the pipeline calls the trigger's start, which fills fire; tests call fire.call
        // only after this returns.
        pipeline.start(config);
        return pipeline;
    }

    /**
     * Polls every 50 ms for up to 10 s. On timeout it returns whatever is there, so a call asking
     * for 2 that only ever sees 1 message returns a one-element array; callers assert the size
     * themselves.
     */
    private JsonArray awaitMessages(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        JsonArray messages = backend.getState("sdkMessages").getAsJsonArray();
        while (messages.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            messages = backend.getState("sdkMessages").getAsJsonArray();
        }
        return messages;
    }

    /** Room refuses the main thread. */
    private java.util.List<?> cached() throws Exception {
        // get() blocks until findAll finishes on the worker thread and rethrows any failure of the
        // query wrapped in an ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> MessageDatabase.getInstance(context).dao().findAll()).get();
    }

    @Test
    public void ratingOfTheConnectionIsUploadedAsFeedback() throws Exception {
        // Limits the context collector to the RATING kind, so the fired RatingPayload is the only
        // thing it turns into a record.
        startPipeline(new ContextCollector.Builder().setContext(context)
                .dataVolumeProvider(() -> new DataVolume(true))
                .collectionTypes(CollectionTypes.RATING).build());
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("ssid", "Cafe");
        fire.call(new RatingPayload(1, 5, 4, metadata));

        JsonObject message = awaitMessages(1).get(0).getAsJsonObject();
        assertEquals("dcsdkfeedbackrecv1", message.get("messageType").getAsString());
        // The third constructor argument, 4, is what arrives as "rat" in the uploaded message
        // body.
        assertEquals(4, message.getAsJsonObject("message").get("rat").getAsInt());
    }

    /** Nothing in the app asks for the scan list kind: a collector of that kind uploads the next finished scan. */
    @Test
    public void wifiScanListIsUploaded() throws Exception {
        android.net.wifi.ScanResult cafe = new android.net.wifi.ScanResult();
        cafe.SSID = "Cafe";
        cafe.BSSID = "02:00:00:00:03:00";
        cafe.level = -60;
        cafe.frequency = 2412;
        // The shadowed WifiManager now reports this single network as its scan results, so the
        // uploaded list must contain its BSSID.
        org.robolectric.Shadows.shadowOf((android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .setScanResults(java.util.Collections.singletonList(cafe));
        startPipeline(new ContextCollector.Builder().setContext(context)
                .dataVolumeProvider(() -> new DataVolume(true))
                .collectionTypes(CollectionTypes.WIFI_SCAN_LIST).build());
        fire.call(new NetworkChangePayload.Builder().setConnectivityAction(ConnectivityAction.CONNECT).setWifiAvailable(true).build());
        // The broadcast is re-sent on every poll, not once, so a receiver the collector registers
        // late still sees a finished scan.
        assertTrue("no scan list uploaded", com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor(() -> {
            context.sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            return backend.getState("sdkMessages").getAsJsonArray().size() > 0;
        }));
        JsonObject message = awaitMessages(1).get(0).getAsJsonObject();
        assertEquals("dcsdkwifiscansrecv1", message.get("messageType").getAsString());
        assertTrue(message.getAsJsonObject("message").toString(), message.getAsJsonObject("message").toString().contains("02:00:00:00:03:00"));
    }

    @Test
    public void recordsKeptWhileServerRefusesAreReplayedLater() throws Exception {
        startPipeline();
        // With status 503 the backend refuses the message upload, which is what sends the connect
        // record into the Room cache.
        backend.setState("sdkMessageStatus", "503");
        fire.call(new NetworkChangePayload.Builder().setConnectivityAction(ConnectivityAction.CONNECT).setWifiAvailable(true).build());
        long end = System.currentTimeMillis() + 10000;
        // Waits until the upload attempt has reached the message endpoint, then gives the cache
        // write a further 200 ms before counting rows.
        while (backend.requests().stream().noneMatch(r -> r.endsWith("/v4/info/message")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        // One row: the refused connect record.
        assertEquals(1, cached().size());

        // Uploads are accepted again from here on, which is why both messages can arrive below.
        backend.setState("sdkMessageStatus", "null");
        fire.call(new NetworkChangePayload.Builder().setConnectivityAction(ConnectivityAction.DISCONNECT).setWifiAvailable(true).build());
        // The disconnect's upload also replays the cached connect: the connect comes first in the
        // list and the disconnect second.
        JsonArray messages = awaitMessages(2);
        assertEquals(2, messages.size());
        // the disconnect carries the id of the connect it ends
        String connectId = messages.get(0).getAsJsonObject().getAsJsonObject("message").getAsJsonObject("trc").get("eid").getAsString();
        assertNotNull(connectId);
        assertEquals(connectId, messages.get(1).getAsJsonObject().getAsJsonObject("message").getAsJsonObject("trc").get("cid").getAsString());
        // Allows time for the replayed row to be deleted after its successful upload before the
        // cache is checked.
        Thread.sleep(200);
        assertTrue(cached().isEmpty());
    }
}
