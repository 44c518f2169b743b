/*
 * Before each test, seeds the backend's sdkPredictions with a one-place answer. The test switches
 * the feature on through the test support, gives the API a credentials provider and starts
 * steering. It then lets the support simulate standing still until the repository returns the
 * network's prediction. It checks the stored score and confidence, that a recorded request
 * contains "52.52", and that the place's geohash counts as having current predictions. tearDown
 * stops steering and then the API, but only while the API reports itself started, so a test that
 * fails midway does not leave it running.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivityApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Predictions: once the app has switched the feature on and the host has started the steering, a
 * place where the phone stands still (the awareness pipeline) reaches the speed-test consumer, the
 * prediction flow requests the Wi-Fi predictions for it from the SDK backend (stand-in) and stores
 * them in the Room database, where the steering reads the prediction of a network for now.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionFlowTest {

    /**
     * The answer carries this SSID bare, but the lookup below wraps it in double quotes, Android's
     * usual form for a Wi-Fi SSID.
     */
    private static final String SSID = "Meldalio_Hotspot";
    private static final String BSSID = "02:00:00:00:01:00";

    /**
     * The class rule gives every test one set of servers, so setUp resets the backend and seeds it
     * again each time.
     */
    @ClassRule
    public static final SeamlessConnectivityTestSupport.Servers servers = new SeamlessConnectivityTestSupport.Servers();

    @Before
    public void setUp() {
        servers.backend.reset();
        // Every hour of the week gets score 80 and confidence 70, so the test does not depend on
        // the weekday or hour it runs at.
        servers.backend.setState("sdkPredictions", weekPrediction(80, 70).toString());
    }

    @After
    public void tearDown() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            // Steering is stopped before the API itself.
            SeamlessConnectivity.getApi().stopSteering();
            SeamlessConnectivity.getApi().stop();
        }
    }

    @Test
    public void aPlaceWhereThePhoneStandsStillGetsItsPredictionsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SeamlessConnectivityTestSupport.switchedOnScreen(servers.backend);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        // The provider returns the same user and password for any SSID it is asked about.
        api.provideCredentials(ssid -> new HotspotCredentials("hotspot-user", "hotspot-pass"));
        // Credentials are provided before steering starts.
        api.startSteering();

        PredictionRepository repository = PredictionRepository.getInstance(context);
        PredictionEntry[] stored = new PredictionEntry[1];
        // standStillUntil keeps up the standing-still input until the condition holds and reports
        // whether it did; the one-element array carries the found entry out of the lambda.
        assertTrue("no prediction stored", SeamlessConnectivityTestSupport.standStillUntil(servers.backend, () -> {
            stored[0] = repository.getAvailablePrediction("\"" + SSID + "\"", BSSID).blockingGet();
            return stored[0] != null;
        }));
        // 80 and 70 are the score and confidence seeded in setUp.
        assertEquals(80, stored[0].getScore());
        assertEquals(70, stored[0].getConfidence());
        JsonArray requests = servers.backend.getState("sdkPredictionRequests").getAsJsonArray();
        // The size check guards get(0), and the string check confirms the request was made for the
        // simulated place.
        assertTrue("asked for the place: " + requests, requests.size() > 0 && requests.get(0).toString().contains("52.52"));
        assertTrue("cached for the place", repository.hasCurrentPredictions("u33db").blockingGet());
    }

    /** One place's prediction for one network: every hour of the week the same score and confidence. */
    private static JsonArray weekPrediction(int score, int confidence) {
        // The creation time "c" is the current time, written in UTC with a literal Z suffix.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject week = new JsonObject();
        week.addProperty("sid", SSID);
        week.addProperty("bid", BSSID);
        week.addProperty("c", iso.format(new Date()));
        week.addProperty("id", "model-1");
        // Seven day keys, each holding 24 rows of [score, confidence], give a value for every hour
        // of the week.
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
        // The week goes into a place object under "wpred" next to its geohash "geoh", and the
        // answer is an array of such places.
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
