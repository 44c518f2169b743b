/*
 * Tests the top-up landing as reached through sign-in and the home screen's tab switch, and reads
 * its cards RecyclerView after forcing a layout. The paging test expects the seeded history to
 * arrive in pages of three and loads the second page. It then deletes the first row through a
 * long-press selection and waits for both the backend's count and a reloaded first page. The other
 * tests seed an empty history or a single recurring top-up before the tab opens and check the
 * texts shown. The backend is reset before each test because one server serves the class.
 */
package com.meldalio.oneapp.topup.components.topuplanding;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.listitems.HistoryCardListItemView;
import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.listitems.RecurringCardListItemView;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.R;

/**
 * The top-up landing as the app reaches it: the home screen's top-up tab after the login, its
 * history card paged from the server.backend; entries picked by a long press are deleted on the server.backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpLandingFragmentTest {

    /**
     * The class rule gives the class one server, which resetBackend clears before each test.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /**
     * Returns the fragment's root view once waitFor sees TopUpLandingFragment as the home screen's
     * current fragment; the tab is matched by its "TOPUP" content description.
     */
    private static View openTopUpTab() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "TOPUP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no top-up tab", 1, tabs.size());
        tabs.get(0).performClick();
        assertTrue("the top-up landing is not shown", waitFor(() -> home.getCurrentFragment() instanceof TopUpLandingFragment));
        return home.getCurrentFragment().getView();
    }

    /**
     * Every call measures and lays out the list again, so data that has arrived since the last
     * call is bound before the rows are counted.
     */
    private static List<HistoryCardListItemView> rows(View landing) {
        RecyclerView list = landing.findViewById(R.id.topup_landing_cards);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<HistoryCardListItemView> rows = new ArrayList<>();
        // Only history rows are collected; the other card views in the same list are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HistoryCardListItemView) {
                rows.add((HistoryCardListItemView) list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void historyIsPagedAndPickedEntriesAreDeleted() throws Exception {
        View landing = openTopUpTab();
        // The first page holds three of the four seeded entries; "show more" appends the fourth.
        assertTrue("no history", waitFor(() -> rows(landing).size() == 3));
        assertTrue(LauncherTestSupport.texts(landing).contains("My phone"));
        assertTrue(LauncherTestSupport.texts(landing).contains("Top-up history"));
        View more = landing.findViewById(R.id.topup_load_more_button);
        more.performClick();
        // The "show more" click posts its load, and idling the looper lets it start before
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no second page", waitFor(() -> rows(landing).size() == 4));

        HistoryCardListItemView first = rows(landing).get(0);
        // The long press starts the selection with this entry picked, which enables the delete
        // action.
        first.mContainer.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = landing.findViewById(R.id.topup_history_selection_delete);
        assertTrue("the pick does not enable delete", delete.isEnabled());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Four seeded entries minus the deleted one leaves 3 in the backend.
        assertTrue("the entry is not deleted", waitFor(() -> server.backend.getState("topUpHistory").getAsJsonArray().size() == 3));
        // Reloaded: the first page now reaches the last seeded entry.
        assertTrue("the history is not reloaded", waitFor(() -> rows(landing).size() == 3
                && LauncherTestSupport.texts(landing).contains("Kid")));
        // After the deletion the selection bar must not be VISIBLE; either GONE or INVISIBLE
        // passes.
        assertFalse(landing.findViewById(R.id.topup_history_selection_bar).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyHistoryShowsItsText() throws Exception {
        // History is emptied before the tab opens, so the first load already finds no entries.
        server.backend.setState("topUpHistory", "[]");
        View landing = openTopUpTab();
        // Both conditions must hold together: no history rows, and the empty-history text on
        // screen.
        assertTrue("no empty text", waitFor(() -> rows(landing).isEmpty()
                && LauncherTestSupport.texts(landing).contains("No top-ups yet.")));
    }

    @Test
    public void aStoredRecurringTopUpShowsItsRow() throws Exception {
        // One recurring top-up paid by tokenized card with a monthly period, which the row is
        // expected to show as "Monthly, by card".
        server.backend.setState("topUpRecurring", "[{\"id\": \"rt-1\", \"targetPhoneNumber\": \"48600100200\", \"targetLabel\": \"Grandma\","
                + " \"paymentMethodType\": \"TOKENIZED_CARD\", \"recurringPeriod\": \"monthly\", \"payable\": {\"value\": 15.0, \"unit\": \"EUR\"}}]");
        View landing = openTopUpTab();
        assertTrue("no recurring top-up row", waitFor(() -> {
            // Called only for its measure and layout side effect; the returned history rows are
            // not used.
            rows(landing);
            RecyclerView list = landing.findViewById(R.id.topup_landing_cards);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof RecurringCardListItemView) {
                    return true;
                }
            }
            return false;
        }));
        String texts = LauncherTestSupport.texts(landing);
        assertTrue(texts, texts.contains("Grandma"));
        assertTrue(texts, texts.contains("Monthly, by card"));
    }
}
