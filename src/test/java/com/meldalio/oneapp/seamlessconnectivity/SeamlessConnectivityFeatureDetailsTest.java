/*
 * Checks the feature details screen against the eligibility status that the eligibility check
 * worker records. runEligibilityCheck resets the shared backend, seeds its eligibility answer,
 * turns the feature on in the CMS and starts the launcher so the component exists, then builds the
 * worker through the component's factory and runs it to its result. Each test then opens the
 * details screen, by intent or from the main screen's card, and reads its visible views, the
 * activity it starts or the events it tracks. The recorded status outlives a run, so the order of
 * runs within one test decides what the screen shows.
 */
package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.gson.JsonPrimitive;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity;
import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;
import com.meldalio.oneapp.seamlessconnectivity.workmanager.SCEligibilityCheckWorker;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.core.AnalyticsTrackerImpl;
import app.core.R;
import app.core.SeamlessConnectivityComponent;
import app.core.ServiceLocator;

/**
 * The eligibility check worker, created by the component's worker factory as WorkManager would,
 * records the backend's answer; the feature details screen shows the eligible call to action or the
 * ineligible info by it. The main screen's technical details card opens it for an ineligible (or
 * suspended) user; for an eligible one nothing in the app opens it, so it is started by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityFeatureDetailsTest {

    /**
     * One backend serves every test of the class; each eligibility run resets it first, so no test
     * sees another's seeded answer.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Returns the worker's result, or failure when its future completes with an exception; a null
     * argument makes the backend answer with JSON null, which failedCheckKeepsTheRecordedStatus
     * expects to fail.
     */
    private static ListenableWorker.Result runEligibilityCheck(Boolean eligible) throws Exception {
        server.backend.reset();
        // true becomes the text "true" through JsonPrimitive; null is written as the literal null
        // rather than left unset.
        server.backend.setState("scEligible", eligible == null ? "null" : new JsonPrimitive(eligible).toString());
        SeamlessConnectivityTestSupport.enableInCms(server.backend);
        // Starting the launcher is what sets up the service locator's component before its worker
        // factory is read below; the assert waits up to 10 s for the screen it opens.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        WorkerFactory factory = ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).workerFactory();
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            // A fresh id, empty input and tags, no run attempts and the single background thread,
            // with the component's factory passed along as WorkManager would.
            WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, background, null, factory, null, null);
            ListenableWorker worker = factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(),
                    SCEligibilityCheckWorker.class.getName(), params);
            // Fails on null too, so the factory must hand back the worker class itself rather than
            // nothing.
            assertTrue(worker instanceof SCEligibilityCheckWorker);
            try {
                // Waits at most 10 s; a timeout escapes as an exception, and only an
                // ExecutionException is turned into failure.
                return worker.startWork().get(10, TimeUnit.SECONDS);
            } catch (java.util.concurrent.ExecutionException failed) {
                return ListenableWorker.Result.failure();
            }
        } finally {
            // Ends the background thread even when the wait throws, so no thread lingers into
            // later tests.
            background.shutdownNow();
        }
    }

    /**
     * Opened by its own explicit intent, since nothing in the app starts it for an eligible user.
     */
    private static SeamlessConnectivityFeatureDetailsActivity openFeatureDetails() {
        return Robolectric.buildActivity(SeamlessConnectivityFeatureDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SeamlessConnectivityFeatureDetailsActivity.class)).setup().get();
    }

    @Test
    public void eligibleUserConnectsThroughTheMainScreen() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runEligibilityCheck(true));
        // Passes whether the request line starts with GET on the eligibility path or merely
        // contains that path.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /loyaltyPoints/seamlessConnectivity/eligibility")
                || r.contains("/loyaltyPoints/seamlessConnectivity/eligibility")));

        SeamlessConnectivityFeatureDetailsActivity screen = openFeatureDetails();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_eligible).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_ineligible).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        screen.findViewById(R.id.button_eligible).performClick();
        // Idling the main looper lets the click's posted work start the main screen before the
        // started-for-result intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SeamlessConnectivityActivity.class.getName(), started.intent.getComponent().getClassName());

        // Back from the main screen (cancelled) closes the feature details too.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A RESULT_CANCELED from the main screen must leave the details screen finishing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ineligibleUserSeesTheInfoAndNextClosesIt() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runEligibilityCheck(false));

        // The main screen's technical details card tells the ineligible user and its button leads here.
        View card = ((android.view.ViewGroup) SeamlessConnectivityTestSupport.mainScreenFromMenu().findViewById(R.id.container)).getChildAt(1);
        // The technical details card is the container's second child; its action button starts the
        // details screen.
        card.findViewById(R.id.action_button).performClick();
        SeamlessConnectivityFeatureDetailsActivity screen = com.meldalio.oneapp.auth.AuthTestSupport.next(SeamlessConnectivityFeatureDetailsActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.button_eligible).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_ineligible).getVisibility());

        // The ineligible info's button closes the screen once the looper has run the click.
        screen.findViewById(R.id.button_ineligible).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** Each status's screen event takes the prefix of that screen's other events. */
    @Test
    public void screenEventFollowsTheStatus() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runEligibilityCheck(true));
        SeamlessConnectivityFeatureDetailsActivity screen = openFeatureDetails();
        List<String> tracked = new ArrayList<>();
        // The tracker records each tracked action in call order instead of sending it.
        screen.mAnalyticsUtil = new AnalyticsTrackerImpl(screen, null, null) {
            @Override public void track(String action) { tracked.add(action); }
        };

        // Example: ELIGIBLE then INELIGIBLE yields sc_eligible_info_screen then
        // sc_onboarding_screen, so the expected list follows the call order.
        screen.showStatus(ISeamlessConnectivity.Status.ELIGIBLE);
        screen.showStatus(ISeamlessConnectivity.Status.INELIGIBLE);
        assertEquals(Arrays.asList("sc_eligible_info_screen", "sc_onboarding_screen"), tracked);
    }

    /** When the backend fails, the work fails and the screen keeps the status recorded before. */
    @Test
    public void failedCheckKeepsTheRecordedStatus() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runEligibilityCheck(true));
        // The second run's backend answers null, so the work fails after the first run recorded
        // eligible.
        assertEquals(ListenableWorker.Result.failure(), runEligibilityCheck(null));

        SeamlessConnectivityFeatureDetailsActivity screen = openFeatureDetails();
        // The eligible button still showing proves the failed run left the earlier status in
        // place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_eligible).getVisibility());
    }
}
