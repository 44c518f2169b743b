/*
 * Tests the router consents sheet against a backend whose consent data sits under the state key
 * hgwConsents. openSheet goes from the router card to the hub and taps the review-consent row. It
 * then searches the hub's fragments for an AppBottomSheet whose child is a ConsentFragment,
 * returning it once both rows are listed. granted reads one consent's isGranted flag from the
 * backend state for the service svc-internet-1, so saves are checked on the backend rather than on
 * screen. Each test resets the backend first, since the server is shared across the class.
 */
package com.meldalio.oneapp.homegateway;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The router's consents sheet, which the fixed-internet service's hub opens from the router's
 * review-consent row (the presenter's onCheckClicked, then showConsents): its
 * rows are the service's consents of HgwBackend (GET hgw/consents); a ticked consent is given on
 * the backend (PUT hgw/consents) and the sheet closes; a refused save is told and can be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwConsentsTest {

    /**
     * One server serves the whole class; each test resets its backend state at its start.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static ConsentFragment openSheet() throws Exception {
        // The router card's view belongs to the hub activity, so its context is the hub.
        ManageServiceActivity hub = (ManageServiceActivity) HgwServiceHubTest.openRouterCard().getContext();
        View review = hub.findViewById(R.id.manage_service__hgw_review_consent_container);
        assertTrue("the hub shows no review-consent row", waitFor(review::isShown));
        review.performClick();
        // Lets the click's fragment transaction run so the sheet is attached before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // The consents view is nested, a ConsentFragment inside an AppBottomSheet's child fragment
        // manager, so both levels are searched.
        for (Fragment each : hub.getSupportFragmentManager().getFragments()) {
            if (each instanceof AppBottomSheet) {
                for (Fragment child : each.getChildFragmentManager().getFragments()) {
                    if (child instanceof ConsentFragment) {
                        ConsentFragment sheet = (ConsentFragment) child;
                        // The sheet is returned only after both consent rows have been added to
                        // its container.
                        assertTrue("the consents are not listed", waitFor(() ->
                                ((ViewGroup) sheet.requireView().findViewById(R.id.container)).getChildCount() == 2));
                        return sheet;
                    }
                }
            }
        }
        // Reached when no bottom sheet holds a ConsentFragment.
        throw new AssertionError("the hub opened no consents sheet");
    }

    private static boolean granted(int index) {
        // Index is the position in the service's consent array in the backend state; the tests
        // pair row 1 of the sheet with index 1.
        JsonObject consent = server.backend.getState("hgwConsents").getAsJsonObject().getAsJsonArray("svc-internet-1").get(index).getAsJsonObject();
        return consent.get("isGranted").getAsBoolean();
    }

    @Test
    public void aTickedConsentIsGivenOnTheBackendAndTheSheetCloses() throws Exception {
        server.backend.reset();
        ConsentFragment sheet = openSheet();
        ViewGroup rows = sheet.requireView().findViewById(R.id.container);
        assertTrue(texts(rows), texts(rows).contains("Router diagnostics") && texts(rows).contains("Device names"));
        // The first consent is required and already given, so its row is disabled.
        assertFalse("a given required consent can be withdrawn", rows.getChildAt(0).isEnabled());
        View accept = sheet.requireView().findViewById(R.id.accept_selected);
        // Accept stays off until a row changes.
        assertFalse("nothing changed, yet accept is on", accept.isEnabled());

        rows.getChildAt(1).performClick();
        assertTrue("a change did not enable accept", accept.isEnabled());
        accept.performClick();
        assertTrue("the consent was not given", waitFor(() -> granted(1)));
        // Closing is seen as the fragment no longer being added; the idle that follows runs the
        // pending work before the test ends.
        assertTrue("the sheet stayed open", waitFor(() -> !sheet.isAdded()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefusedSaveIsToldAndAcceptAllSendsItAgain() throws Exception {
        server.backend.reset();
        ConsentFragment sheet = openSheet();
        // Replacing the consents state with an empty object makes the next save fail on the
        // backend.
        server.backend.setState("hgwConsents", "{}");
        sheet.requireView().findViewById(R.id.accept_all).performClick();
        assertTrue("the failure was not told", waitFor(() ->
                texts(sheet.requireView()).contains("Your consents could not be saved.")));
        // After the failure, the sheet stays open so that accept all can be pressed again.
        assertTrue(sheet.isAdded());

        // Restoring the backend lets the retry succeed; accept all gives the second consent as
        // well.
        server.backend.reset();
        sheet.requireView().findViewById(R.id.accept_all).performClick();
        assertTrue("accept all did not give the consent", waitFor(() -> granted(1)));
        assertTrue("the sheet stayed open", waitFor(() -> !sheet.isAdded()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
