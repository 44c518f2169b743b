/*
 * Static helpers that take the app from the seeded user's sign-in to the help area's screens, each
 * step building on the one before. helpTab signs in and opens the tab. ticketList and
 * formFromHelpTab each tap an entry on that tab, and form waits for the support form in a screen's
 * bottom sheet. Every step polls with waitFor and fails with an assertion message instead of
 * returning null. Callers therefore get a screen whose data has already loaded.
 */
package com.meldalio.oneapp.helpandsupport;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.robolectric.Robolectric;

import java.util.ArrayList;

import app.core.R;

/** The help area as the signed-in user reaches it: the home screen's help tab and its entries. */
public final class HelpTestSupport {

    private HelpTestSupport() {
    }

    /** The help tab of the home screen, after the seeded user's sign-in, its tickets loaded. */
    public static HelpAndSupportLandingFragment helpTab() throws InterruptedException {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        // The tab is found by the content description "HELP" inside the billing_switch view.
        // Exactly one match is required, so a renamed or duplicated tab fails here rather than at
        // the click.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "HELP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no help tab", 1, tabs.size());
        tabs.get(0).performClick();
        // The click switches fragments asynchronously, hence the poll before the cast below.
        assertTrue("the help landing is not shown", waitFor(() -> home.getCurrentFragment() instanceof HelpAndSupportLandingFragment));
        HelpAndSupportLandingFragment landing = (HelpAndSupportLandingFragment) home.getCurrentFragment();
        TextView summary = landing.getView().findViewById(R.id.help_landing_tickets_summary);
        // An empty summary means the tickets have not arrived yet; waiting for any text lets the
        // ticket screens opened from here start with data.
        assertTrue("no tickets", waitFor(() -> summary.getText().length() > 0));
        return landing;
    }

    /** The ticket list that the help tab's tickets entry opens. */
    public static SupportTicketListActivity ticketList() throws InterruptedException {
        helpTab().getView().findViewById(R.id.help_landing_tickets).performClick();
        // The entry starts an activity. The started intent is taken from the launcher helper
        // within ten seconds, checked, and then built and set up by hand, because Robolectric
        // records started activities without running them.
        Intent list = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the tickets entry opened no screen", list);
        assertEquals(SupportTicketListActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(SupportTicketListActivity.class, list).setup().get();
    }

    /** The support form that the help tab's report-an-issue entry opens in the home screen's bottom sheet. */
    public static SupportFormFragment formFromHelpTab() throws InterruptedException {
        HelpAndSupportLandingFragment landing = helpTab();
        landing.getView().findViewById(R.id.help_landing_report_issue).performClick();
        // The form opens in the activity that hosts the landing fragment, the home screen.
        return form(landing.requireActivity());
    }

    /** The support form in the screen's bottom sheet, once its categories are loaded. */
    public static SupportFormFragment form(FragmentActivity screen) throws InterruptedException {
        // One-element array, so the polling lambda can keep the fragment it finds.
        SupportFormFragment[] form = new SupportFormFragment[1];
        assertTrue("no support form", waitFor(() -> {
            Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
            // The sheet is found by the tag APP_BOTTOM_SHEET and holds the form as its first child
            // fragment. The cast throws if another fragment type is first.
            if (sheet != null && !sheet.getChildFragmentManager().getFragments().isEmpty()) {
                form[0] = (SupportFormFragment) sheet.getChildFragmentManager().getFragments().get(0);
            }
            // Ready only when the form has a view and its category spinner has a selected text; a
            // null selection means the categories have not loaded yet.
            return form[0] != null && form[0].getView() != null
                    && ((AppSpinner<?>) form[0].getView().findViewById(R.id.category_spinner)).getSelectedText() != null;
        }));
        return form[0];
    }
}
