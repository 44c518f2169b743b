package com.meldalio.oneapp.helpandsupport.components.content;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * The help landing as the app reaches it: the home screen's help tab after the login, with the
 * user's open tickets counted from the ticket API; its tickets entry opens the ticket list.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportLandingFragmentTest {

    private static BackendStub backend;

    /** Started before the app is: the app takes the stand-in's address when it starts. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void helpTabShowsTheOpenTicketsAndOpensTheTicketList() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();

        ArrayList<View> tabs = new ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "HELP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no help tab", 1, tabs.size());
        tabs.get(0).performClick();

        assertTrue("the help landing is not shown", waitFor(() -> home.getCurrentFragment() instanceof HelpAndSupportLandingFragment));
        View landing = home.getCurrentFragment().getView();
        // Two of the seeded tickets are open.
        assertTrue("no open tickets", waitFor(() -> "2 open tickets".equals(
                ((TextView) landing.findViewById(R.id.help_landing_tickets_summary)).getText().toString())));

        landing.findViewById(R.id.help_landing_tickets).performClick();

        Intent list = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the tickets entry opened no screen", list);
        assertEquals(SupportTicketListActivity.class.getName(), list.getComponent().getClassName());
        assertNotNull("the landing's tickets are not handed on", list.getSerializableExtra("TICKET_RESPONSE"));
    }
}
