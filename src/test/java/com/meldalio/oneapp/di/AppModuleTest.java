/*
 * Builds the analytics pipeline through AppModule's provider methods. Each back end is an
 * anonymous subclass that records a tagged entry in a shared list and then calls super, so the
 * list shows which back ends received a tracked action and in what order. trackWithStoredConfig
 * can first save a parsed CMS config in BundleService, so the AnalyticsSettingsProvider built over
 * the same NetworkSettings sees those flags. The tracker from provideDataManager and the composite
 * from provideAnalyticsTracker are given one CoreEventBus. Each test calls the helper once and
 * compares the returned list with the expected order.
 */
package com.meldalio.oneapp.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.meldalio.oneapp.cms.data.provider.AnalyticsSettingsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AnalyticsMapTracker;
import app.core.AnalyticsTracker;
import app.core.AppConfigImpl;
import app.core.AppDynamicsTracker;
import app.core.AppSession;
import app.core.AppSettings;
import app.core.ApiClientFactory;
import app.core.BundleService;
import app.core.CentralLoggingApiClient;
import app.core.CmsApiService;
import app.core.ConfigResponse;
import app.core.CoreEventBus;
import app.core.DatabaseManager;
import app.core.FileManager;
import app.core.FirebaseAnalyticsManager;
import app.core.GoogleAnalyticsManager;
import app.core.InMemoryDataManager;
import app.core.KeyStoreManager;
import app.core.MoEngageManager;
import app.core.NetworkSettings;
import app.core.RemoteApi;
import app.core.SharedPreferenceManager;
import app.core.TrackingHelper;

/**
 * The analytics back ends as the component builds them through AppModule: the tracker posts a hit
 * on the bus, and the composite hands it to the back ends that the stored CMS config turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {

    private final Gson gson = new Gson();
    /**
     * Filled by the overriding back ends in call order. JUnit makes a new test instance for every
     * test method, so entries never carry over between tests. The helper returns this same list
     * object.
     */
    private final List<String> hits = new ArrayList<>();
    private Application app;
    private AppModule module;

    @Before
    public void setUp() {
        // A fresh application and module for every test, so one test's stored config cannot affect
        // the other.
        app = RuntimeEnvironment.getApplication();
        module = new AppModule(app);
    }

    /** Builds tracker and composite on one bus, as the component does, and tracks one action. */
    private List<String> trackWithStoredConfig(String cmsConfig) {
        BundleService bundle = new BundleService(app, gson);
        // With null nothing is saved, so the settings provider finds no stored analytics flags;
        // the second test expects only the map and AppDynamics entries then.
        if (cmsConfig != null) {
            // Parsed into ConfigResponse and saved, with 1 as the second argument, before anything
            // reads from the bundle, so the flags are in place when the action is tracked.
            bundle.saveConfig(gson.fromJson(cmsConfig, ConfigResponse.class), 1);
        }
        ApiClientFactory environment = new AppConfigImpl(app, new AppSession());
        // An anonymous handler that overrides nothing; it is passed to both API clients.
        RemoteApi.ApiResponseHandler handler = new RemoteApi.ApiResponseHandler() { };
        NetworkSettings cms = new NetworkSettings(new CmsApiService(environment, handler),
                new CentralLoggingApiClient(environment, handler), bundle);
        // One bus instance goes to both provider calls below; the tracker posts on it and the
        // composite receives from it.
        CoreEventBus bus = new CoreEventBus();

        // The value returned by provideDataManager is used as the AnalyticsTracker that posts the
        // hit.
        AnalyticsTracker tracker = module.provideDataManager(new DatabaseManager(app), new SharedPreferenceManager(app),
                new FileManager(app), new InMemoryDataManager(), app,
                module.provideKeyProvider(new KeyStoreManager(app)), gson, bus, new AppSettings());
        // The composite that this returns is not kept; the assertions rely only on the entries
        // recorded in hits.
        module.provideAnalyticsTracker(bus,
                new MoEngageManager(app) {
                    // Each override adds "name:action" before delegating, so the entry order is
                    // the order in which the composite called the back ends.
                    @Override public void track(Hit hit) { hits.add("moengage:" + hit.action); super.track(hit); }
                },
                new FirebaseAnalyticsManager(app) {
                    @Override public void track(Hit hit) { hits.add("firebase:" + hit.action); super.track(hit); }
                },
                new GoogleAnalyticsManager(app) {
                    @Override public void track(Hit hit) { hits.add("google:" + hit.action); super.track(hit); }
                },
                new AnalyticsSettingsProvider(cms),
                new AnalyticsMapTracker() {
                    @Override public void track(Hit hit) { hits.add("map:" + hit.action); super.track(hit); }
                },
                new AppDynamicsTracker() {
                    @Override public void track(TrackingHelper.Hit hit) { hits.add("appdynamics:" + hit.action); super.track(hit); }
                });

        // The one action both tests track; it is the suffix of every entry, for example
        // "firebase:top_up".
        tracker.track("top_up");
        return hits;
    }

    @Test
    public void enabledBackEndsGetTheHitInFirebaseGoogleMoEngageOrderThenTheMapTrackerAndAppDynamics() {
        // Firebase and MoEngage on, Google off: the expected list has no google entry and puts
        // firebase before moengage. The map and AppDynamics entries follow, and these flags do not
        // switch them.
        String config = "{\"gdcSettings\":{\"analytics\":{\"enabledFirebaseAnalyticsTracking\":true,"
                + "\"enabledGoogleAnalyticsTracking\":false,\"enabledMoengageAnalyticsTracking\":true}}}";

        assertEquals(Arrays.asList("firebase:top_up", "moengage:top_up", "map:top_up", "appdynamics:top_up"),
                trackWithStoredConfig(config));
    }

    @Test
    public void withoutAnalyticsSettingsOnlyTheMapTrackerAndAppDynamicsGetTheHit() {
        // With no stored config, neither Firebase, Google nor MoEngage gets the hit.
        assertEquals(Arrays.asList("map:top_up", "appdynamics:top_up"), trackWithStoredConfig(null));
    }
}
