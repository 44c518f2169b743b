/*
 * Runs the awareness trigger in Robolectric. The first test starts the trigger with a daily cap of
 * one. It then sends the registered still-fence's PendingIntent twice, running the main looper so
 * the fence broadcast is handled. It checks that only the first event reaches the pipeline
 * callback, as an AwarenessPoi with one visit. The second test stores a point of interest under
 * one TriggerConfig, builds another TriggerConfig with no precision key, and checks that the
 * stored visits survive. Both tests reach the trigger's Room database through RxJava schedulers.
 */
package de.meldalio.collect.android.trigger.awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.awareness.FenceClient;
import com.google.android.gms.awareness.fence.FenceState;
import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.android.trigger.awareness.config.TriggerConfig;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.PoiDao;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.location.AwarenessPoi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The awareness trigger registers its still-fence; when the fence turns true, the place is taken
 * (Play Services' location settings check fails without the Play Services app, so the snapshot
 * location is used), counted as a visit of its geohash, and handed to the pipeline, at most the
 * configured number of times a day.
 */
@RunWith(RobolectricTestRunner.class)
public class AwarenessTriggerTest {

    @Test
    public void stillFenceFiresWithThePlaceWithinTheDailyCap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The trigger needs fine location; without this grant it cannot take the place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Sets up the place whose geohash the assertions below expect to begin with "u33".
        SeamlessConnectivityTestSupport.knownPlace(app);

        AwarenessTrigger trigger = new AwarenessTrigger.Builder().setContext(app).build();
        List<Object> fired = new CopyOnWriteArrayList<>();
        // A minimum distance of 0 minutes means only the daily cap of 1 can hold back the second
        // still event.
        trigger.start(SimpleConfig.builder().put(TriggerConfig.MAX_TRIGGER_PER_DAY_KEY, 1)
                .put(TriggerConfig.MIN_TIME_DISTANCE_MINUTES_KEY, 0).build(), payload -> {
                    fired.add(payload);
                    return null;
                });
        // The fence key "during" must match the key sendStill puts in its intent, or the trigger
        // would not treat the event as its fence.
        PendingIntent fence = FenceClient.registeredFences().get("during");
        assertNotNull("still-fence registered", fence);

        sendStill(app, fence);
        // Up to 8 s for the first event, which runs the location lookup and the visit count before
        // the callback fires.
        awaitFired(fired, 1, 8000);
        assertEquals(1, fired.size());
        AwarenessPoi poi = (AwarenessPoi) fired.get(0);
        assertEquals(1, poi.getVisits());
        assertTrue(poi.getGeohash(), poi.getGeohash().startsWith("u33"));

        sendStill(app, fence);
        // awaitFired does not fail on timeout, so this 1.5 s wait just gives a second payload time
        // to appear; the assertion then shows none did.
        awaitFired(fired, 2, 1500);
        assertEquals("daily cap of one", 1, fired.size());
    }

    /** A config without a precision keeps the stored one, and with it the known places. */
    @Test
    public void configWithoutPrecisionKeepsThePlaces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database wipe runs on the io scheduler; one thread keeps it in order with the queries.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        try {
            // Stores a precision of 8, so the 8-character geohash inserted next fits the stored
            // setting.
            new TriggerConfig(app, SimpleConfig.builder().put(TriggerConfig.GEOHASH_PRECISION_CONFIG_KEY, 8).build());
            PoiDao pois = AwarenessTriggerDb.getAppDatabase(app).poiDao();
            Poi poi = new Poi();
            poi.setGeohash("zzzzzzzz");
            poi.setVisits(3);
            // Runs the insert on the same single scheduler as the wipe and the query, and blocks
            // until it has been written.
            Completable.fromAction(() -> pois.insertPoi(poi)).subscribeOn(Schedulers.single()).blockingAwait();
            // Pipeline.Config.EMPTY carries no precision key; if this wiped the places, the query
            // below would find no row instead of 3 visits.
            new TriggerConfig(app, Pipeline.Config.EMPTY);
            assertEquals(3, pois.getPoi("zzzzzzzz").subscribeOn(Schedulers.single()).blockingGet().getVisits());
        } finally {
            // Restores the default io scheduler, even if an assertion failed, so later tests do
            // not run their io work on the single thread.
            RxJavaPlugins.reset();
        }
    }

    private static void sendStill(Application app, PendingIntent fence) throws Exception {
        // Builds the extras of a fence update: key "during" with state TRUE, which is what makes
        // the trigger treat the device as still.
        fence.send(app, 0, new Intent().putExtra(FenceState.EXTRA_FENCE_KEY, "during")
                .putExtra(FenceState.EXTRA_CURRENT_STATE, FenceState.TRUE));
        // Runs the main looper so the broadcast from the PendingIntent is delivered before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms until count payloads arrive or millis pass, idling the main looper each
     * time so work posted there by the trigger can run.
     */
    private static void awaitFired(List<Object> fired, int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (fired.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
