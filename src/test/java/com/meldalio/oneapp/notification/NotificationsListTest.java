/*
 * Builds the notification centre's first tab through NotificationFragmentProvider and hosts it in
 * a bare FragmentActivity after sign-in. It then reads the list's rows as text. The backend is
 * shared by the class and reset before each test. The error test swaps the homeNotifications state
 * between the failed load and the retry.
 */
package com.meldalio.oneapp.notification;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.FragmentFactory;
import app.core.NotificationFragmentProvider;
import app.core.NotificationListTab;
import app.core.R;

/**
 * The notification centre's list against the backend stand-in. Nothing built opens the centre
 * (HomeNavigator only keeps its builder), so the tab is made by the centre's own router
 * (NotificationFragmentProvider) after the sign-in from the start, and hosted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsListTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private static View list() throws Exception {
        AuthTestSupport.signInToHome();
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The provider gets the host, a new FragmentFactory and null, and buildTabFragments gets
        // two nulls; index 0 takes the first tab, the list one.
        final NotificationListTab tab = new NotificationFragmentProvider(host, new FragmentFactory(), null).buildTabFragments(null, null).get(0);
        // commitNow creates the view before requireView is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.requireView();
    }

    private static String shownRows(View root) throws Exception {
        final RecyclerView list = root.findViewById(R.id.notifications_list);
        assertTrue("no rows", waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0));
        list.measure(0, 0);
        // Laying out into a 1000 by 4000 box binds the rows as child views, so their texts can be
        // read.
        list.layout(0, 0, 1000, 4000);
        return LauncherTestSupport.texts(list);
    }

    @Test
    public void showsTheInboxWithTheAddOnRejectionAndItsReason() throws Exception {
        final String rows = shownRows(list());
        // Fixes the order of the first four rows.
        assertTrue(rows, rows.startsWith("Your bill is ready\nNew add-on activated\nWelcome\nSummer offer\n"));
        assertTrue(rows, rows.contains("Add-on request rejected\nTravel data 5 GB\nYour request was rejected.\n"));
        assertTrue(rows, rows.contains("No budget approval"));
        // The first page is requested with index 0.
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /notifications/list?page=0"));
    }

    @Test
    public void aFailedLoadShowsTheErrorWhoseRetryLoadsAgain() throws Exception {
        // An object where a list is expected makes the load fail, so the error view shows.
        server.backend.setState("homeNotifications", "{}");
        final View root = list();
        assertTrue("no error", waitFor(() -> root.findViewById(R.id.notifications_error).getVisibility() == View.VISIBLE));

        // One unread item with only an id and subject, so its row holds just that subject.
        server.backend.setState("homeNotifications", "[{\"id\": \"n-9\", \"subject\": \"Back again\", \"read\": false}]");
        root.findViewById(R.id.notifications_retry).performClick();
        // Exact match: a single row, with the old error hidden again.
        assertEquals("Back again\n", shownRows(root));
        assertEquals(View.GONE, root.findViewById(R.id.notifications_error).getVisibility());
    }
}
