/*
 * Opens the ticket-close success screen through the ticket navigator, starting from a ticket list
 * built by the help test support, and checks what its title shows once the backend answers. The
 * backend server is a class rule shared by both tests, so whatever state one test sets is still
 * there for the next unless it is put back.
 */
package com.meldalio.oneapp.helpandsupport.components.TicketCloseSuccess;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.helpandsupport.HelpTestSupport;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import app.core.TicketDetailNavigator;

/**
 * The ticket-close success screen as the ticket navigator opens it (openTicketCloseSuccess; nothing
 * in the tree calls it): it tells the ticket closed once the backend's tickets came back, and a
 * failed load instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketCloseSuccessActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @After
    public void resumeSession() {
        // The failure test ends the session, and without this reset the next test's ticket load
        // would fail as well, because the server lives for the whole class.
        server.backend.setState("sessionEnded", "false");
    }

    private static TicketCloseSuccessActivity openFromTicketList() throws InterruptedException {
        SupportTicketListActivity list = HelpTestSupport.ticketList();
        // The navigator is given the list activity and its builder; the screen it starts is then
        // fetched with AuthTestSupport.next.
        new TicketDetailNavigator(list, list.mBuilder).openTicketCloseSuccess();
        return AuthTestSupport.next(TicketCloseSuccessActivity.class);
    }

    @Test
    public void theClosedTicketIsConfirmedOnceTheTicketsCameBack() throws Exception {
        TicketCloseSuccessActivity screen = openFromTicketList();
        TextView title = screen.findViewById(R.id.success_title);
        // The title is waited for because it changes only after the tickets load answers;
        // contentEquals compares the CharSequence directly.
        assertTrue(waitFor(() -> "Your ticket has been closed".contentEquals(title.getText())));
        assertEquals("You find it among your closed tickets.",
                ((TextView) screen.findViewById(R.id.success_subtitle)).getText().toString());
        screen.findViewById(R.id.success_button).performClick();
        // The success button closes this screen rather than opening another.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedLoadIsToldInstead() throws Exception {
        SupportTicketListActivity list = HelpTestSupport.ticketList();
        // Set after the list is built and before the navigator opens the success screen, so the
        // failure hits that screen's own load.
        server.backend.setState("sessionEnded", "true");
        new TicketDetailNavigator(list, list.mBuilder).openTicketCloseSuccess();
        TicketCloseSuccessActivity screen = AuthTestSupport.next(TicketCloseSuccessActivity.class);
        TextView title = screen.findViewById(R.id.success_title);
        assertTrue(waitFor(() -> "Your tickets could not be loaded.".contentEquals(title.getText())));
    }
}
