/*
 * Checks that switching on the seamless connectivity feature makes the SDK request its settings
 * from the test backend. The answer is stored in the default shared preferences as JSON, and the
 * fetch time is stored beside it. The test then checks RemoteConfigRefreshInterceptor's freshness
 * rule against the stored time and against a time one full interval in the past.
 */
package de.meldalio.collect.android.remoteconfig;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.SeamlessConnectivityTestSupport;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;

/**
 * The SDK settings: switching the feature on fetches them from the SDK backend (the stand-in) and
 * caches them with the time; they count as fresh for eight hours.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * One backend server is shared by every test in the class; tests reset its state instead of
     * starting a new one.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Stops the SDK if a test started it, so the next test begins with it stopped.
     */
    @After
    public void stopSdk() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
    }

    @Test
    public void settingsAreFetchedAndCachedWhenTheFeatureIsSwitchedOn() throws Exception {
        // Clears the recorded requests, so the request check below sees only this test's calls.
        server.backend.reset();
        SeamlessConnectivityTestSupport.switchedOnScreen(server.backend);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue("the settings are not cached", waitFor(() -> prefs.getString("de.meldalio.collect.android.remoteconfig.config", null) != null));
        JsonObject cached = JsonParser.parseString(prefs.getString("de.meldalio.collect.android.remoteconfig.config", null)).getAsJsonObject();
        // The cached JSON is the backend's answer, so this value comes from the server's settings,
        // not from a default in the app.
        assertEquals(500, cached.get("maxNrCachedMessages").getAsInt());
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("POST /v4/settings/scsdk?appName=OneApp")));

        // the refresh time is stored: within eight hours the settings are not fetched again
        long refreshed = prefs.getLong(RemoteConfigRefreshInterceptor.KEY_LAST_CONFIG_REFRESH, 0);
        assertTrue(refreshed > 0);
        assertTrue(!RemoteConfigRefreshInterceptor.isOutdated(refreshed));
        // A time exactly one minimum interval back already counts as outdated, so the fresh window
        // ends at the interval itself.
        assertTrue(RemoteConfigRefreshInterceptor.isOutdated(System.currentTimeMillis() - RemoteConfigRefreshInterceptor.MIN_REFRESH_INTERVAL_MILLIS));
    }
}
