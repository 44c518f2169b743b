/*
 * Hosts the loyalty dashboard fragment in a bare FragmentActivity after signing in. It checks the
 * rows built from the backend's loyalty data, then the error, retry and empty states. The class
 * rule runs one backend for the class, and each test resets it first. The second test changes the
 * backend's loyaltyOverviews state between the failed load and the retry.
 */
package com.meldalio.oneapp.loyalty;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.loyalty.components.dashboard.LoyaltyDashboardFragment;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The loyalty dashboard of the signed-in user against the backend stand-in. Nothing in the tree
 * opens it (HomeNavigator.getLoyaltyIntent's LOYALTY item is read by no screen), so it is hosted
 * as its fragment after the sign-in from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyDashboardTest {

    /**
     * The rule starts the server before the class's tests and stops it after them.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Reset before each test so a state change in one test does not reach the next.
        server.backend.reset();
    }

    private static View dashboard() throws Exception {
        // Sign-in comes first so the fragment loads for the seeded user's profile, which the
        // request check expects as partyId=profile-1.
        AuthTestSupport.signInToHome();
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final LoyaltyDashboardFragment fragment = new LoyaltyDashboardFragment();
        // commitNow creates the view at once, so requireView on the next line does not throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static String shownRows(View root) throws Exception {
        final RecyclerView list = root.findViewById(R.id.recycler_view);
        // Waits for both a visible list and a non-empty adapter.
        assertTrue("no rows", waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        // Measuring and laying out into a 1000 by 4000 box makes the RecyclerView bind its rows as
        // child views before their texts are read.
        list.layout(0, 0, 1000, 4000);
        return LauncherTestSupport.texts(list);
    }

    @Test
    public void showsThePointsBalanceAndTheOffersOfTheUsersProfile() throws Exception {
        final String rows = shownRows(dashboard());
        // Row texts are joined by newlines; the balance row must be the first.
        assertTrue(rows, rows.startsWith("1250\npoints\n"));
        assertTrue(rows, rows.contains("Cinema ticket\nOne ticket for any film\n150\npoints\n"));
        // Fractional points are expected as written, here 12.5.
        assertTrue(rows, rows.contains("5 GB of data\nExtra data for 30 days\n12.5\npoints\n"));
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /loyaltyOverview?partyId=profile-1"));
    }

    @Test
    public void aFailedCallShowsTheErrorWhoseRetryLoadsAgainAndANonMemberGetsTheEmptyState() throws Exception {
        // A null overview makes the load fail, which the error assertion below relies on.
        server.backend.setState("loyaltyOverviews", "null");
        final View root = dashboard();
        assertTrue("no error", waitFor(() -> root.findViewById(R.id.error_container).getVisibility() == View.VISIBLE));

        // An empty object lets the retry succeed but yields the empty state instead of rows.
        server.backend.setState("loyaltyOverviews", "{}");
        ((CommonErrorView) root.findViewById(R.id.error_view)).mRetryBtn.performClick();
        assertTrue("no empty state", waitFor(() -> root.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, root.findViewById(R.id.error_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.recycler_view).getVisibility());
    }
}
