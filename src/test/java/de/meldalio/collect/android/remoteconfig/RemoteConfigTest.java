package de.meldalio.collect.android.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;
import de.meldalio.collect.oneclient.auth.TokenCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.servers.BackendStub;

/** The SDK settings are fetched from the backend, cached, and refreshed again only after eight hours. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void settingsAreFetchedCachedAndNotRefetchedWithinTheInterval() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> tokens = new HashMap<>();
        OneClient client = new OneClient(new OneClientConfig(backend.baseUrl(), "sdk-client", "sdk-secret", "install-1", "realm", null),
                new TokenCache() {
                    @Override
                    public String getString(String key, String defaultValue) {
                        return tokens.getOrDefault(key, defaultValue);
                    }

                    @Override
                    public void putString(String key, String value) {
                        tokens.put(key, value);
                    }
                });
        RemoteConfig remoteConfig = new RemoteConfig("OneApp", "1.0", "android", client.buildApi(SettingsApi.class), context);
        AtomicReference<Map<String, ?>> received = new AtomicReference<>();
        remoteConfig.refresh(new RemoteConfig.Callback() {
            @Override
            public void onRemoteConfig(Map<String, ?> config) {
                received.set(config);
            }

            @Override
            public void onFailure() {
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (received.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(received.get());
        assertEquals(500.0, ((Number) received.get().get("maxNrCachedMessages")).doubleValue(), 0);
        assertEquals(received.get(), remoteConfig.loadFromCache());
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /v4/settings/scsdk?appName=OneApp")));

        // the refresh time is stored, so the next request within eight hours does not refresh again
        long refreshed = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(RemoteConfigRefreshInterceptor.KEY_LAST_CONFIG_REFRESH, 0);
        assertTrue(refreshed > 0);
        assertTrue(!RemoteConfigRefreshInterceptor.isOutdated(refreshed));
        assertTrue(RemoteConfigRefreshInterceptor.isOutdated(System.currentTimeMillis() - RemoteConfigRefreshInterceptor.MIN_REFRESH_INTERVAL_MILLIS));
    }
}
