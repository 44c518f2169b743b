package de.meldalio.android.connectivitymanagement.predictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.meldalio.android.connectivitymanagement.SpeedTestConsumer;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.location.AwarenessPoi;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;
import de.meldalio.collect.oneclient.auth.TokenCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.servers.BackendStub;

/**
 * Predictions: a place the awareness pipeline reports reaches the speed-test consumer, the
 * prediction flow requests the Wi-Fi predictions for it from the SDK backend (stand-in) and stores
 * them in the Room database, where the steering reads the prediction of a network for now.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionFlowTest {

    private static final String SSID = "Meldalio_Hotspot";
    private static final String BSSID = "02:00:00:00:01:00";

    private BackendStub backend;
    private Pipeline.TriggerCallback<Object> fire;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
        backend.setState("sdkPredictions", weekPrediction(80, 70).toString());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aReportedPlaceGetsItsPredictionsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PredictionController.getInstance(context).start();
        startAwarenessPipeline(context);

        AwarenessPoi poi = new AwarenessPoi();
        poi.setGeohash("u33db");
        poi.setLatitude(52.52);
        poi.setLongitude(13.40);
        fire.call(poi);

        PredictionRepository repository = PredictionRepository.getInstance(context);
        PredictionEntry[] stored = new PredictionEntry[1];
        long end = System.currentTimeMillis() + 10_000;
        while (stored[0] == null && System.currentTimeMillis() < end) {
            stored[0] = repository.getAvailablePrediction("\"" + SSID + "\"", BSSID).blockingGet();
            Thread.sleep(50);
        }
        assertNotNull("prediction stored", stored[0]);
        assertEquals(80, stored[0].getScore());
        assertEquals(70, stored[0].getConfidence());
        JsonArray requests = backend.getState("sdkPredictionRequests").getAsJsonArray();
        assertEquals(1, requests.size());
        assertTrue("asked for the place: " + requests, requests.get(0).toString().contains("52.52"));
        assertTrue("cached for the place", repository.hasCurrentPredictions("u33db").blockingGet());
        PredictionController.getInstance(context).stop();
    }

    /** The awareness pipeline with the steering SDK's speed-test consumer, its client in the config. */
    private void startAwarenessPipeline(Context context) {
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
        OneClient client = new OneClient(new OneClientConfig(backend.baseUrl(), "sdk-client", "sdk-secret",
                "install-1", "realm", device), cache);
        Pipeline.Config config = SimpleConfig.builder().put(ClientConfig.CLIENT_INSTANCE, client).build();
        new Pipeline<Object, NamedResult<Object>>(new Pipeline.Trigger<Object>() {
            @Override
            public void start(Pipeline.Config c, Pipeline.TriggerCallback<Object> callback) {
                fire = callback;
            }

            @Override
            public void stop() {
                fire = null;
            }
        }, new Pipeline.Collector<Object, NamedResult<Object>>() {
            @Override
            public void start(Pipeline.Config c) {
            }

            @Override
            public void collect(Pipeline.TriggerPayload<Object> payload, Pipeline.Callback<NamedResult<Object>> callback) {
                callback.call(new NamedResult<>("poi", payload.getPayload()));
            }
        }, new SpeedTestConsumer(context)).start(config);
    }

    /** One place's prediction for one network: every hour of the week the same score and confidence. */
    private static JsonArray weekPrediction(int score, int confidence) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject week = new JsonObject();
        week.addProperty("sid", SSID);
        week.addProperty("bid", BSSID);
        week.addProperty("c", iso.format(new Date()));
        week.addProperty("id", "model-1");
        for (String day : new String[] {"u", "m", "t", "w", "r", "f", "s"}) {
            JsonArray hours = new JsonArray();
            for (int hour = 0; hour < 24; hour++) {
                JsonArray row = new JsonArray();
                row.add(new JsonPrimitive(score));
                row.add(new JsonPrimitive(confidence));
                hours.add(row);
            }
            week.add(day, hours);
        }
        JsonObject place = new JsonObject();
        place.addProperty("geoh", "u33db");
        JsonArray weeks = new JsonArray();
        weeks.add(week);
        place.add("wpred", weeks);
        JsonArray answer = new JsonArray();
        answer.add(place);
        return answer;
    }
}
