/*
 * Drives SupportTicketDetailActivity the way a user reaches it: the help tab, the ticket list,
 * then the first ticket, built from the intent that the list starts. A class rule runs one server
 * for all tests, and its backend is reset before each one. openFirstTicket waits for the contact
 * phone as the sign that the details loaded, and sheet waits for a fragment of a given type in the
 * bottom sheet. Each test checks refused input by the absence of the PUT in the backend's recorded
 * requests. It checks accepted input by the screen's text and the backend's stored state.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.editContact.EditContactFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.NotificationChannelFragment;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements.NotificationOptionItem;
import com.meldalio.oneapp.helpandsupport.HelpTestSupport;
import com.meldalio.oneapp.helpandsupport.components.SupportTicketList.SupportTicketListActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.ViewGroup;

import app.core.R;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A ticket's details, opened by its tap in the ticket list (the help tab's tickets entry), read
 * from the ticket API; its notification channel changed in the bottom sheet and saved (not with
 * no option chosen).
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketDetailActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Reset before each test because both tests write ticket t-1004's action tabs and assert
        // on the PUT requests the backend recorded.
        server.backend.reset();
    }

    private static String text(SupportTicketDetailActivity screen, int id) {
        // Reads a TextView's text by id as a String for equality checks.
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    private static SupportTicketDetailActivity openFirstTicket() throws Exception {
        SupportTicketListActivity list = HelpTestSupport.ticketList();
        // The list fills asynchronously. The first ticket_container found is the one tapped, and
        // the assertions that follow show it is T-1004.
        assertTrue(waitFor(() -> list.findViewById(R.id.ticket_container) != null));
        list.findViewById(R.id.ticket_container).performClick();
        Intent opened = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull(opened);
        assertEquals(SupportTicketDetailActivity.class.getName(), opened.getComponent().getClassName());
        SupportTicketDetailActivity screen = Robolectric.buildActivity(SupportTicketDetailActivity.class, opened).setup().get();
        // The contact phone comes from the ticket API, so its value signals that the details have
        // arrived.
        assertTrue(waitFor(() -> "+48601000111".equals(text(screen, R.id.contact_phone))));
        return screen;
    }

    @Test
    public void showsTheTappedTicketsDetailsAndSavesItsNotificationChannel() throws Exception {
        SupportTicketDetailActivity screen = openFirstTicket();
        assertEquals("T-1004", text(screen, R.id.ticket_number));
        assertEquals("No signal at home", text(screen, R.id.ticket_title));
        assertEquals("E-mail", text(screen, R.id.notification_channels));

        screen.findViewById(R.id.edit_notification_button).performClick();
        // One-element array, so the polling lambda can keep the sheet fragment it finds.
        NotificationChannelFragment[] sheet = new NotificationChannelFragment[1];
        assertTrue(waitFor(() -> {
            Fragment bottomSheet = screen.getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
            if (bottomSheet != null && !bottomSheet.getChildFragmentManager().getFragments().isEmpty()) {
                sheet[0] = (NotificationChannelFragment) bottomSheet.getChildFragmentManager().getFragments().get(0);
            }
            return sheet[0] != null && sheet[0].getView() != null;
        }));
        ViewGroup options = sheet[0].getView().findViewById(R.id.options_container);
        // Options appear in a fixed order, e-mail at index 0 and SMS at index 1; the stored check
        // below reads index 1 for SMS.
        NotificationOptionItem email = (NotificationOptionItem) options.getChildAt(0);
        NotificationOptionItem sms = (NotificationOptionItem) options.getChildAt(1);

        // With no option chosen nothing is sent.
        email.performClick();
        // E-mail was the selected channel, so the click above deselects it and leaves no option
        // chosen. Save must then show the error and send no PUT.
        sheet[0].getView().findViewById(R.id.save_button).performClick();
        assertEquals(View.VISIBLE, sheet[0].getView().findViewById(R.id.no_option_error).getVisibility());
        // The request log holds entries as "METHOD path", so this exact string is the save request
        // for ticket t-1004.
        assertFalse(server.backend.requests().contains("PUT /helpAndSupport/tickets/t-1004/actionTabs"));

        sms.performClick();
        // SMS is now the only option chosen, so this save sends the PUT.
        sheet[0].getView().findViewById(R.id.save_button).performClick();
        // Saved in the server.backend; the detail screen loads anew and shows it.
        assertTrue(waitFor(() -> "SMS".equals(text(screen, R.id.notification_channels))));
        JsonObject stored = server.backend.getState("supportTicketActionTabs").getAsJsonObject().getAsJsonObject("t-1004");
        // The option at index 1, SMS, is the one stored as selected.
        assertTrue(stored.getAsJsonObject("notificationChannel").getAsJsonArray("actionNotificationOptions")
                .get(1).getAsJsonObject().get("selected").getAsBoolean());
    }

    /**
     * Polls until the bottom sheet's first child fragment is of the requested type and has a view,
     * then casts it. A fragment of another type keeps the poll waiting instead of failing the
     * cast.
     */
    private static <T extends Fragment> T sheet(SupportTicketDetailActivity screen, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        assertTrue(waitFor(() -> {
            Fragment bottomSheet = screen.getSupportFragmentManager().findFragmentByTag("APP_BOTTOM_SHEET");
            if (bottomSheet != null && !bottomSheet.getChildFragmentManager().getFragments().isEmpty()) {
                found[0] = bottomSheet.getChildFragmentManager().getFragments().get(0);
            }
            return type.isInstance(found[0]) && ((Fragment) found[0]).getView() != null;
        }));
        return type.cast(found[0]);
    }

    @Test
    public void changesTheContactNumberOnlyToAPhoneNumber() throws Exception {
        SupportTicketDetailActivity screen = openFirstTicket();
        screen.findViewById(R.id.edit_contact_button).performClick();
        View form = sheet(screen, EditContactFragment.class).getView();
        AppEditText phone = form.findViewById(R.id.phone_number_input);
        // The input starts with the ticket's current contact phone.
        assertEquals("+48601000111", phone.getValue());

        // Text that is not a phone number; the submit must send no request.
        phone.setText("call me");
        form.findViewById(R.id.submit_button).performClick();
        assertFalse(server.backend.requests().contains("PUT /helpAndSupport/tickets/t-1004/actionTabs"));

        phone.setText("+48601000222");
        form.findViewById(R.id.submit_button).performClick();
        // The detail screen shows the new number once the save has gone through.
        assertTrue(waitFor(() -> "+48601000222".equals(text(screen, R.id.contact_phone))));
        assertEquals("+48601000222", server.backend.getState("supportTicketActionTabs").getAsJsonObject().getAsJsonObject("t-1004")
                .getAsJsonObject("contactDetails").get("contactPhoneNumber").getAsString());
        // Only the phone number was sent.
        assertEquals(1, server.backend.requests().stream().filter(r -> r.startsWith("PUT ")).count());
    }
}
