/*
 * Reaches the top-up history details screen through the app's own navigation. It signs in,
 * switches the home screen to the top-up tab, finds the first history row in the landing's cards
 * list and taps it. Then it builds the details activity from the intent that the tap started. The
 * caller's step runs between finding the row and tapping it; the second test uses it to empty the
 * backend's history, so that the details load fails. Results are read from the screen's collected
 * texts and polled with waitFor, because loading is asynchronous.
 */
package com.meldalio.oneapp.topup.components.historydetails;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.topup.components.topuplanding.TopUpLandingFragment;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.HistoryCardListItemView;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.R;

/**
 * A top-up history entry's details, opened by a tap on the entry in the home screen's top-up tab
 * and loaded from the top-up server.backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailsActivityTest {

    /**
     * One server is shared by the class, so the backend is reset before each test below.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /** The details screen as a tap on the first history entry of the top-up tab opens it (after the given step). */
    private static HistoryDetailsActivity openFirstEntry(Runnable beforeTap) throws Exception {
        // Signs in and returns the home screen, which holds the tab switch.
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        // The top-up tab is found by the content description "TOPUP" inside billing_switch, and
        // exactly one match is required before it is clicked.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "TOPUP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no top-up tab", 1, tabs.size());
        tabs.get(0).performClick();
        assertTrue(waitFor(() -> home.getCurrentFragment() instanceof TopUpLandingFragment));
        RecyclerView list = home.getCurrentFragment().getView().findViewById(R.id.topup_landing_cards);
        // A one-element array lets the polling lambda, which can only capture effectively final
        // locals, hand the found row back out.
        HistoryCardListItemView[] first = new HistoryCardListItemView[1];
        assertTrue("no history", waitFor(() -> {
            // Each poll measures and lays out the list at a fixed 1080 by 20000 size, so the
            // RecyclerView binds its rows; an unlaid list has no children to search.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            // The loop stops at the first HistoryCardListItemView and skips any other card views
            // that come before it.
            for (int i = 0; i < list.getChildCount() && first[0] == null; i++) {
                if (list.getChildAt(i) instanceof HistoryCardListItemView) {
                    first[0] = (HistoryCardListItemView) list.getChildAt(i);
                }
            }
            return first[0] != null;
        }));
        // Runs after the list has loaded but before the tap, so backend changes made here affect
        // only the details request.
        beforeTap.run();
        first[0].mContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap's start can arrive late, so the next started intent is awaited for up to 5000
        // ms.
        Intent open = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the entry opened nothing", open);
        assertEquals(HistoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not launch the recorded intent, so the activity is built from it, and
        // setup runs its lifecycle up to resumed with the entry's extras.
        return Robolectric.buildActivity(HistoryDetailsActivity.class, open).setup().get();
    }

    @Test
    public void anEntrysDetailsAreLoadedFromTheBackend() throws Exception {
        HistoryDetailsActivity screen = openFirstEntry(() -> { });
        View content = screen.findViewById(android.R.id.content);
        // The message is the screen's full text, so a failure shows what was actually displayed.
        assertTrue(texts(content), waitFor(() -> texts(content).contains("My phone (48600100200)")));
        assertTrue(texts(content), texts(content).contains("Paid 25.00 EUR"));
        assertTrue(texts(content), texts(content).contains("2026-12-01"));
    }

    @Test
    public void anEntryTheBackendNoLongerHasShowsTheError() throws Exception {
        // Emptying topUpHistory after the list has loaded removes the tapped entry before its
        // details are requested, so the load is expected to fail.
        HistoryDetailsActivity screen = openFirstEntry(() -> server.backend.setState("topUpHistory", "[]"));
        View content = screen.findViewById(android.R.id.content);
        assertTrue(texts(content), waitFor(() -> texts(content).contains("could not be loaded")));
    }
}
