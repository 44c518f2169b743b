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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.launcher.LauncherActivity;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;

import app.core.R;
import app.core.SeamlessConnectivityDeepLinkHelper;
import stubs.servers.BackendStub;

/** The feature's deep link telekom://sca, as the app sends it from within (the service hub's links). */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityDeepLinkTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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
        backend.reset();
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        JsonObject sc = cms.getAsJsonObject("moduleMap").getAsJsonObject("seamlessConnectivity");
        sc.addProperty("enable", true);
        sc.addProperty("baseUrl", backend.baseUrl());
        sc.addProperty("appName", "OneApp");
        sc.addProperty("appRealm", "realm");
        sc.addProperty("clientId", "sdk-client");
        sc.addProperty("clientSecret", "sdk-secret");
        backend.setState("cmsConfig", cms.toString());
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            // What the manifest's WorkManagerInitializer provider does on a device.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));

        SeamlessConnectivityActivity screen = Robolectric.buildActivity(SeamlessConnectivityActivity.class,
                new SeamlessConnectivityDeepLinkHelper().open(RuntimeEnvironment.getApplication(), false)).setup().get();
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
        assertTrue("the SDK fetched no settings", LauncherTestSupport.waitFor(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /v4/settings/scsdk?appName=OneApp-realm"))));
        // The fetched settings restart the running pipelines with them.
        assertTrue("the SDK did not start", LauncherTestSupport.waitFor(() -> SeamlessConnectivity.getApi().isStarted()));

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
        backend.reset();
        backend.setState("scEligible", "false");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        org.robolectric.android.controller.ActivityController<SeamlessConnectivityActivity> controller =
                Robolectric.buildActivity(SeamlessConnectivityActivity.class,
                        new SeamlessConnectivityDeepLinkHelper().open(RuntimeEnvironment.getApplication(), false)).setup();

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
        assertTrue(((AppSwitch) controller.get().findViewById(R.id.switch_button)).isEnabled());
        SeamlessConnectivityActivity again = Robolectric.buildActivity(SeamlessConnectivityActivity.class,
                new SeamlessConnectivityDeepLinkHelper().open(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertFalse(((AppSwitch) again.findViewById(R.id.switch_button)).isEnabled());
    }

    /** With the feature off in the CMS settings (the seed), the given permissions start nothing. */
    @Test
    public void switchingOnWithTheFeatureOffInTheCmsStartsNothing() throws Exception {
        backend.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        SeamlessConnectivityActivity screen = Robolectric.buildActivity(SeamlessConnectivityActivity.class,
                new SeamlessConnectivityDeepLinkHelper().open(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((AppSwitch) screen.findViewById(R.id.switch_button)).mSwitch.performClick();
        assertTrue("no permission request", LauncherTestSupport.waitFor(() -> shadowOf(screen).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        ShadowLooper.idleMainLooper();
        assertFalse("the switch is on", ((AppSwitch) screen.findViewById(R.id.switch_button)).isChecked());
        assertFalse(SeamlessConnectivity.getApi().isStarted());
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("/v4/settings/scsdk")));
    }
}
