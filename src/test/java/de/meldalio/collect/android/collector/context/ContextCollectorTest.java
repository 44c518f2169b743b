/*
 * Runs a ContextCollector inside a hand-built Pipeline and checks the records it produces. start()
 * wires three parts: a trigger that just stores its callback in fire, the given collector, and a
 * consumer that appends each result to results. A test then calls fire once to set off a
 * collection. record() searches results by schema name and converts the first match to JSON with
 * Gson, so the assertions read the record's short keys. Both tests keep resending a broadcast
 * inside waitFor until the record turns up.
 */
package de.meldalio.collect.android.collector.context;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionReceiver;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.datavolume.DataVolume;

/**
 * The context collector in a pipeline built by hand, for the data volume that the app's own start
 * (SeamlessConnectivityDataCollectionTest) does not give it: a trigger fires, the collector takes
 * its record from the phone (Robolectric's shadows), the consumer receives it named by its schema.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextCollectorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, so the waitFor lambdas can iterate it while the consumer appends from
     * another thread.
     */
    private final List<NamedResult<?>> results = new CopyOnWriteArrayList<>();
    /**
     * Assigned when the pipeline starts the trigger, so a test calls fire only after start().
     */
    private Pipeline.TriggerCallback<Object> fire;

    @After
    public void tearDown() {
        // The signal strength is awaited on an RxJava worker that loops its Looper until it quits.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only non-main Loopers on threads named with the Rx prefix are quit. quitSafely lets
            // messages already due run before the loop ends.
            if (looper != Looper.getMainLooper() && looper.getThread().getName().startsWith("Rx")) {
                looper.quitSafely();
            }
        }
    }

    /**
     * The raw cast and these suppressions are needed because ContextCollector is passed where
     * Pipeline<Object, Object> expects a Collector of its own type parameters.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(ContextCollector collector) {
        new Pipeline<Object, Object>(new Pipeline.Trigger<Object>() {
            @Override
            public void start(Pipeline.Config config, Pipeline.TriggerCallback<Object> callback) {
                fire = callback;
            }

            @Override
            public void stop() {
            }
        }, (Pipeline.Collector) collector, new Pipeline.Consumer<Object, Object>() {
            @Override
            public void start(Pipeline.Config config) {
            }

            @Override
            public void consume(Pipeline.TriggerPayload<Object> payload, Object result) {
                // Each result is cast to NamedResult, since record() finds results by their name.
                results.add((NamedResult<?>) result);
            }
        }).start(Pipeline.Config.EMPTY);
    }

    private JsonObject record(String schema) {
        for (NamedResult<?> result : results) {
            if (schema.equals(result.getName())) {
                // Returns only the first result with that schema, so a later duplicate record is
                // never inspected.
                return new Gson().toJsonTree(result.getResult()).getAsJsonObject();
            }
        }
        return null;
    }

    /** The data volume that the collector's provider names (initial, used, validity) goes into the context record, beside the battery. */
    @Test
    public void contextRecordCarriesTheProvidersDataVolume() throws Exception {
        // A sticky broadcast stays available to receivers registered later, so the collector can
        // read level 64, which is checked as bcr below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64));
        // The provider's DataVolume(5_000_000, 1_200_000, 86_400) should surface as hvi 5000000,
        // hvu 1200000 and hvr 86400.
        start(new ContextCollector.Builder().setContext(app)
                .dataVolumeProvider(() -> new DataVolume(5_000_000L, 1_200_000L, 86_400))
                .collectionTypes(CollectionTypes.CONTEXT).build());
        fire.call(new Object());
        // The record waits for the phone's next detected activity.
        assertTrue("no context record", waitFor(() -> {
            // Each poll round sends a fresh WALKING result with confidence 90 to the receiver,
            // until the context record appears.
            app.sendBroadcast(new Intent(app, ActivityRecognitionReceiver.class).putExtra(
                    "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                    new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.WALKING, 90), System.currentTimeMillis(),
                            SystemClock.elapsedRealtime())));
            return record("dcsdkcontextrecordv5") != null;
        }));
        JsonObject context = record("dcsdkcontextrecordv5");
        assertEquals(5_000_000L, context.get("hvi").getAsLong());
        assertEquals(1_200_000L, context.get("hvu").getAsLong());
        assertEquals(86_400, context.get("hvr").getAsInt());
        assertEquals(64, context.get("bcr").getAsInt());
    }

    /** A scan result without operator and venue name leaves both out of the scan record, not the text "null". */
    @Test
    public void wifiScanRecordLeavesMissingNamesOut() throws Exception {
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = "Hotspot";
        hotspot.BSSID = "02:00:00:00:01:00";
        hotspot.capabilities = "[ESS]";
        // The only scan result has SSID, BSSID and capabilities set, and no operator or venue
        // name.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(hotspot));
        start(new ContextCollector.Builder().setContext(app).collectionTypes(CollectionTypes.WIFI_SCAN_LIST).build());
        fire.call(new Object());
        assertTrue("no scan record", waitFor(() -> {
            // The broadcast is resent on each poll round until the scan record has been consumed.
            app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            return record("dcsdkwifiscansrecv1") != null;
        }));
        JsonObject scan = record("dcsdkwifiscansrecv1").getAsJsonArray("wsr").get(0).getAsJsonObject();
        assertEquals("Hotspot", scan.get("sid").getAsString());
        // The whole scan entry is the failure message, so a stray ofn or vna key is visible.
        assertFalse(scan.toString(), scan.has("ofn") || scan.has("vna"));
    }
}
