package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.deeplink.DeepLinkActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;

import app.core.R;

/** The feature's deep link telekom://sca, as the app sends it from within (the service hub's links). */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityDeepLinkTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The SDK is a process singleton: a test that started it leaves it stopped. */
    @org.junit.After
    public void stopSdk() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
    }

    @Test
    public void linkOpensTheSeamlessConnectivityScreen() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://sca"))
                .putExtra("is_deep_link_flag", true)
                .putExtra("DeepLinkHelper.Param.ClearBackStack", true);
        view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), view.getComponent().getClassName());
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();

        Intent started = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(SeamlessConnectivityActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The screen opens with its content shown; without a CMS link there is no "read more".
        SeamlessConnectivityActivity screen = Robolectric.buildActivity(SeamlessConnectivityActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.read_more_container).getVisibility());
    }

    /**
     * With the feature on in the CMS settings, which point the SDK at its backend (the stand-in),
     * switching on asks for location; once given, the module's service inits the SDK with those
     * settings (its remote config is fetched) and starts its pipelines; switching off stops them.
     */
    @Test
    public void switchingOnStartsTheSdkAgainstItsBackend() throws Exception {
        server.backend.reset();
        SeamlessConnectivityTestSupport.enableInCms(server.backend);
        SeamlessConnectivityActivity screen = SeamlessConnectivityTestSupport.mainScreenFromMenu();
        AppSwitch toggle = screen.findViewById(R.id.switch_button);
        assertFalse(toggle.isChecked());

        toggle.mSwitch.performClick();
        assertTrue("no permission request", LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(screen).getLastRequestedPermission() != null;
        }));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
        AppSwitch shown = screen.findViewById(R.id.switch_button);
        assertTrue("the switch is not on", shown.isChecked());
        assertTrue("the SDK fetched no settings", LauncherTestSupport.waitFor(() -> server.backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /v4/settings/scsdk?appName=OneApp-realm"))));
        // The fetched settings restart the running pipelines with them.
        assertTrue("the SDK did not start", LauncherTestSupport.waitFor(() -> SeamlessConnectivity.getApi().isStarted()));

        assertTrue("the switch is not enabled", LauncherTestSupport.waitFor(shown.mSwitch::isEnabled));
        shown.mSwitch.performClick();
        assertTrue("the SDK did not stop", LauncherTestSupport.waitFor(() -> !SeamlessConnectivity.getApi().isStarted()));
    }

    /**
     * Opening the main screen enqueues the eligibility check; WorkManager, set up by the
     * Application, makes it with the component's worker factory, and the worker records the
     * backend's answer, which the screen's switch shows when the screen opens again.
     */
    @Test
    public void openingTheScreenEnqueuesTheEligibilityCheck() throws Exception {
        server.backend.reset();
        server.backend.setState("scEligible", "false");
        SeamlessConnectivityActivity first = SeamlessConnectivityTestSupport.mainScreenFromDeepLink();

        java.util.List<androidx.work.WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("SCEligibilityCheckWorker").get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, infos.size());
        assertFalse(infos.get(0).getState().isFinished());

        // WorkManager makes its workers with the component's factory (the first component of this
        // JVM's tests: WorkManager is a process singleton), this test's component makes the same.
        assertTrue(androidx.work.impl.WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getConfiguration().getWorkerFactory() instanceof app.core.MapWorkerFactory);
        androidx.work.WorkerFactory factory = ((app.core.SeamlessConnectivityComponent) app.core.ServiceLocator.getComponent()).workerFactory();
        java.util.concurrent.ExecutorService background = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(infos.get(0).getId(), androidx.work.Data.EMPTY,
                    java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, background, null, factory, null, null);
            androidx.work.ListenableWorker worker = factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(),
                    com.meldalio.oneapp.seamlessconnectivity.workmanager.SCEligibilityCheckWorker.class.getName(), params);
            assertNotNull("WorkManager has not the component's worker factory", worker);
            assertEquals(androidx.work.ListenableWorker.Result.success(), worker.startWork().get(10, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            background.shutdownNow();
        }

        // Ineligible: the screen opened again shows the switch off, and it cannot be turned on.
        assertTrue(((AppSwitch) first.findViewById(R.id.switch_button)).isEnabled());
        SeamlessConnectivityActivity again = SeamlessConnectivityTestSupport.deepLinkToMainScreen();
        assertFalse(((AppSwitch) again.findViewById(R.id.switch_button)).isEnabled());
    }

    /**
     * Switched on, the main screen's cards show their data: the technical details card the Wi-Fi's
     * name and signal, the usage card the SDK's sums of the Wi-Fi sessions, the credentials card
     * the user's hotspot login from the server.backend; the notifications card leads to the app's
     * notification settings.
     */
    @Test
    public void mainScreenCardsShowTheirData() throws Exception {
        SeamlessConnectivityActivity screen = switchedOnScreen();
        android.view.ViewGroup cards = screen.findViewById(R.id.container);
        assertEquals(5, cards.getChildCount());

        View technical = cards.getChildAt(1);
        assertEquals("Hotspot", ((android.widget.TextView) technical.findViewById(R.id.technical_detail_sc_network_name)).getText().toString());
        assertEquals("Strong", ((android.widget.TextView) technical.findViewById(R.id.speedometer_signal_strength)).getText().toString());

        androidx.viewpager.widget.ViewPager pager = cards.getChildAt(2).findViewById(R.id.view_pager);
        View sinceUsed = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertNotNull("the usage tab has no view", sinceUsed);
        assertEquals("2 h\n2.0 GB over Wi-Fi since you started\n", LauncherTestSupport.texts(sinceUsed).replaceFirst("\n", " "));

        View credentials = cards.getChildAt(3);
        android.widget.TextView username = credentials.findViewById(R.id.username);
        assertTrue("no credentials shown", LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return "sc-user@hotspot".equals(username.getText().toString());
        }));
        assertEquals("first-pass", ((android.widget.TextView) credentials.findViewById(R.id.password)).getText().toString());

        cards.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** A new password replaces the shown one; once the backend's limit is used up (429) the card says so and copies no more. */
    @Test
    public void newPasswordBeyondTheLimitShowsTheLimit() throws Exception {
        SeamlessConnectivityActivity screen = switchedOnScreen();
        View credentials = ((android.view.ViewGroup) screen.findViewById(R.id.container)).getChildAt(3);
        android.widget.TextView password = credentials.findViewById(R.id.password);
        assertTrue(LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return "first-pass".equals(password.getText().toString());
        }));

        credentials.findViewById(R.id.request_new_password).performClick();
        String stored = server.backend.getState("scCredentials").getAsJsonObject().get("password").getAsString();
        assertTrue("no new password shown", LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return !"first-pass".equals(password.getText().toString())
                    && server.backend.getState("scCredentials").getAsJsonObject().get("password").getAsString().equals(password.getText().toString());
        }));

        credentials.findViewById(R.id.request_new_password).performClick();
        View limit = credentials.findViewById(R.id.password_limit_reached);
        assertTrue("the limit is not shown", LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return limit.getVisibility() == View.VISIBLE;
        }));
        assertFalse(credentials.findViewById(R.id.copy).isEnabled());
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("POST ") && r.contains("seamlessConnectivity/credentials/password")));
    }

    /**
     * Once switched on, the SDK classifies the connection by a UDP round-trip test against the echo
     * server that the setting names (the speed-test stand-in); without the TFLite models' data the
     * classification is the code's fallback.
     */
    @Test
    public void connectionIsClassifiedAgainstTheSettingsSpeedTestHost() throws Exception {
        stubs.servers.SpeedTestStub speedTest = stubs.servers.SpeedTestStub.start();
        System.setProperty("oneapp.networkClassificationUdpPort", String.valueOf(speedTest.udpPort()));
        try {
            switchedOnScreen();
            java.util.concurrent.atomic.AtomicReference<Integer> connectionClass = new java.util.concurrent.atomic.AtomicReference<>();
            de.meldalio.android.seamlessconnectivity.ConnectionCallback<Integer> callback = connectionClass::set;
            SeamlessConnectivity.getApi().getConnectionClass(callback);
            assertTrue("no connection class", LauncherTestSupport.waitFor(() -> {
                ShadowLooper.idleMainLooper();
                return connectionClass.get() != null;
            }));
            assertTrue("no round trips with the settings' host", speedTest.packetsEchoed() > 0);
        } finally {
            System.clearProperty("oneapp.networkClassificationUdpPort");
            speedTest.stop();
        }
    }

    /**
     * With the scan enabled by the SDK's remote settings, the home-network scan sweeps the setting's
     * /24 (127.0.0.x) and finds the home router (the router stand-in) by the SSDP search that the
     * settings point at it.
     */
    @Test
    public void homeNetworkScanFindsTheRouter() throws Exception {
        stubs.servers.RouterStub router = stubs.servers.RouterStub.start();
        System.setProperty("oneapp.homeNetworkSsdpPort", String.valueOf(router.ssdpPort()));
        try {
            switchedOnScreen(() -> {
                JsonObject settings = server.backend.getState("sdkSettings").getAsJsonObject();
                settings.getAsJsonObject("val").addProperty("enable_home_network_scanning", true);
                server.backend.setState("sdkSettings", settings.toString());
            });
            assertTrue("the remote settings are not in use", LauncherTestSupport.waitFor(() -> {
                ShadowLooper.idleMainLooper();
                try {
                    SeamlessConnectivity.getApi().startHomeNetworkScan(new de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback() {
                        @Override
                        public void onScanStarted() {
                        }

                        @Override
                        public void onArpScanFinished(java.util.List<de.meldalio.collect.models.homenetwork.ArpScanResult> data, java.util.List<Error> errors) {
                        }

                        @Override
                        public void onUpnpScanFinished(java.util.List<de.meldalio.collect.models.homenetwork.UpnpScanResult> data, java.util.List<Error> errors) {
                            upnp.addAll(data);
                        }

                        @Override
                        public void onZeroConfigScanFinished(java.util.List<de.meldalio.collect.models.homenetwork.ZeroConfigScanResult> data, java.util.List<Error> errors) {
                        }

                        @Override
                        public void onScanFinished(java.util.List<Error> errors) {
                        }
                    }, true);
                    return true;
                } catch (de.meldalio.android.seamlessconnectivity.HomeNetworkCollectorException notYet) {
                    return false;
                }
            }));
            assertTrue("the router was not found", LauncherTestSupport.waitFor(() -> {
                ShadowLooper.idleMainLooper();
                return !upnp.isEmpty();
            }));
            assertEquals("127.0.0.1", upnp.get(0).getIp());
        } finally {
            System.clearProperty("oneapp.homeNetworkSsdpPort");
            router.stop();
        }
    }

    private final java.util.List<de.meldalio.collect.models.homenetwork.UpnpScanResult> upnp = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The main screen switched on (see the support), with a past Wi-Fi session recorded by the SDK. */
    private SeamlessConnectivityActivity switchedOnScreen() throws Exception {
        return switchedOnScreen(() -> { });
    }

    /** As above, with the backend's state changed before the start by the given step. */
    private SeamlessConnectivityActivity switchedOnScreen(Runnable beforeStart) throws Exception {
        server.backend.reset();
        beforeStart.run();
        new de.meldalio.android.seamlessconnectivity.usage.UsageStatisticsHolder(android.preference.PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication())).addSession(7200, 2048);
        return SeamlessConnectivityTestSupport.switchedOnScreen(server.backend);
    }

    /** With the feature off in the CMS settings (the seed), the given permissions start nothing. */
    @Test
    public void switchingOnWithTheFeatureOffInTheCmsStartsNothing() throws Exception {
        server.backend.reset();
        SeamlessConnectivityActivity screen = SeamlessConnectivityTestSupport.mainScreenFromDeepLink();
        ((AppSwitch) screen.findViewById(R.id.switch_button)).mSwitch.performClick();
        assertTrue("no permission request", LauncherTestSupport.waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
        assertFalse("the switch is on", ((AppSwitch) screen.findViewById(R.id.switch_button)).isChecked());
        assertFalse(SeamlessConnectivity.getApi().isStarted());
        assertFalse(server.backend.requests().stream().anyMatch(r -> r.contains("/v4/settings/scsdk")));
    }
}
