package de.meldalio.android.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.oneclient.ClientConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.servers.BackendStub;

/**
 * The seamless-connectivity SDK's API: init with the app's config fetches the SDK settings (remote
 * config) from the SDK backend (stand-in), start runs the pipelines, stop ends them.
 */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityApiTest {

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
    public void initFetchesTheSettingsAndStartRunsThePipelines() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Pipeline.Config config = SimpleConfig.builder()
                .put(CoreConfig.APP_NAME, "OneApp")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.APP_REALM, "realm")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(ClientConfig.BASE_URL, backend.baseUrl())
                .put(ClientConfig.CLIENT_ID, "sdk-client")
                .put(ClientConfig.CLIENT_SECRET, "sdk-secret")
                .build();
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();

        api.init(app, config);

        assertTrue("settings fetched", LauncherTestSupport.waitFor(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /v4/settings/scsdk?appName=OneApp-realm"))));
        assertFalse(api.isStarted());
        api.start();
        assertTrue(api.isStarted());
        assertEquals(Long.valueOf(0), api.getAccumulatedTimeWifi(UsagePeriod.TODAY));
        api.stop();
        assertFalse(api.isStarted());
    }
}
