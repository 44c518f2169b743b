/*
 * Starts a BackendStub for each test, points the app's base URL at it through a system property,
 * and builds NetworkSettings from real API clients and a BundleService that stores what is loaded.
 * Each test drives one load path: the config by version, translation diffs, or the central-logging
 * token. It then checks what the bundle holds and which requests reached the backend, counting
 * them in the backend's request log.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubs.servers.BackendStub;

/**
 * The CMS data manager against the backend stand-in: what it loads, when, and what it stores.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {

    private BackendStub backend;
    private BundleService bundle;
    private NetworkSettings cms;

    @Before
    public void setUp() throws Exception {
        backend = BackendStub.start();
        // Set before any client below is built.
        System.setProperty("oneapp.baseUrl", backend.baseUrl());
        final Application app = RuntimeEnvironment.getApplication();
        final ApiClientFactory environment = new AppConfigImpl(app, new AppSession());
        final RemoteApi.ApiResponseHandler handler = new RemoteApi.ApiResponseHandler() { };
        bundle = new BundleService(app, new Gson());
        cms = new NetworkSettings(new CmsApiService(environment, handler), new CentralLoggingApiClient(environment, handler), bundle);
    }

    @After
    public void tearDown() {
        // Stops only the backend; the property stays set until the next setUp overwrites it.
        backend.stop();
    }

    /**
     * Each matching entry in the request log is one fetch of the CMS config file.
     */
    private long cmsConfigCalls() {
        return backend.requests().stream().filter(r -> r.contains("cl_app_config.json")).count();
    }

    @Test
    public void configIsLoadedOnlyWhenTheStoredOneIsOlder() {
        // The first load at version 2 fetches once, records version 2 in the bundle, and yields
        // the token URL read from the fetched config.
        cms.updateAppMetaConfigs(2).blockingFirst();
        assertEquals(1, cmsConfigCalls());
        assertEquals(2, bundle.getConfigVersion());
        assertEquals("auth/realms/stub/protocol/openid-connect/token",
                cms.getCmsConfig().getGdcSettings().getCentralLogging().getTokenUrl());

        // Asking again for version 2 makes no request and the count stays at 1; version 3 is newer
        // than the stored 2 and fetches once more.
        cms.updateAppMetaConfigs(2).blockingFirst();
        assertEquals(1, cmsConfigCalls());

        cms.updateAppMetaConfigs(3).blockingFirst();
        assertEquals(2, cmsConfigCalls());
    }

    @Test
    public void translationDiffsAreMergedIntoTheStoredTexts() {
        final HashMap<String, HashMap<String, String>> stored = new HashMap<>();
        stored.put("en", new HashMap<>());
        stored.get("en").put("startup_retry", "Retry");
        stored.get("en").put("kept", "Kept");
        // With texts stored at version 1, the diff request is made against that version, which is
        // why the log must show /1/i18n_diff.json.
        bundle.saveTranslations(stored, 1);

        // The diff changes startup_retry and leaves kept alone. The merge keeps untouched keys,
        // and the stored version becomes 2.
        assertEquals(Integer.valueOf(2), cms.updateTranslationDiffs(2).blockingGet());

        assertEquals(2, bundle.getTranslationsVersion());
        assertEquals("Try again", bundle.getTranslations().get("en").get("startup_retry"));
        assertEquals("Kept", bundle.getTranslations().get("en").get("kept"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/1/i18n_diff.json")));
    }

    @Test
    public void centralLoggingTokenIsRenewedWithTheRefreshToken() {
        // The config is loaded first, since it holds the token URL used by the logging token
        // requests.
        cms.updateAppMetaConfigs(2).blockingFirst();

        final String first = cms.loadCentralisedLoggingConfig().blockingGet();
        final String renewed = cms.updateCentralisedLoggingCmsConfig(0).blockingGet();

        assertTrue(first.startsWith("stub-access-"));
        // The renewed token differs from the first yet has the same prefix, so a new token was
        // issued rather than the old one returned.
        assertTrue(!renewed.equals(first) && renewed.startsWith("stub-access-"));
    }
}
