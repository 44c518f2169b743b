package com.meldalio.oneapp.helpandsupport.components.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.HelpTestSupport;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The help landing as the app reaches it: the home screen's help tab after the login, with the
 * user's open tickets counted from the ticket API; its tickets entry opens the ticket list.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportLandingFragmentTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void helpTabShowsTheOpenTicketsAndOpensTheTicketList() throws Exception {
        View landing = HelpTestSupport.helpTab().getView();
        // Two of the seeded tickets are open.
        assertEquals("2 open tickets", ((TextView) landing.findViewById(R.id.help_landing_tickets_summary)).getText().toString());

        landing.findViewById(R.id.help_landing_tickets).performClick();

        Intent list = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the tickets entry opened no screen", list);
        assertEquals(SupportTicketListActivity.class.getName(), list.getComponent().getClassName());
        assertNotNull("the landing's tickets are not handed on", list.getSerializableExtra("TICKET_RESPONSE"));
    }
}
