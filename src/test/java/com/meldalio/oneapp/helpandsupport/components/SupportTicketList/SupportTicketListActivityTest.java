package com.meldalio.oneapp.helpandsupport.components.SupportTicketList;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.helpandsupport.HelpTestSupport;
import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ListItem;
import app.core.R;
import app.core.SupportFormSubmitSuccessModel;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The support ticket list, opened by the help tab's tickets entry, against the backend stand-in:
 * open and closed tickets under their headers, the next page when scrolled to its end, and a new
 * ticket reported through the support form from the list's first card (not without a question),
 * which ends on the ticket-sent screen and shows in the list; the billing complaint's steps in the
 * form that the help tab's report-an-issue entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketListActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private static String row(SupportTicketListActivity screen, int position) {
        Object data = ((ListItem<?>) screen.adapter.items.get(position)).getData();
        return data instanceof SupportTicketResponse.Ticket ? ((SupportTicketResponse.Ticket) data).getNumber() : String.valueOf(data);
    }

    @Test
    public void listsTicketsUnderHeadersAndLoadsTheNextPageAtTheEnd() throws Exception {
        SupportTicketListActivity screen = HelpTestSupport.ticketList();

        assertTrue(waitFor(() -> screen.adapter.getItemCount() == 6));
        assertEquals("Open tickets", row(screen, 1));
        assertEquals("T-1004", row(screen, 2));
        assertEquals("T-1003", row(screen, 3));
        assertEquals("Closed tickets", row(screen, 4));
        assertEquals("T-1002", row(screen, 5));

        // Scrolled to the list's end.
        ((app.core.EndlessScrollListener) screen.scrollListener).onLoadMore();
        // The second page's closed ticket joins the closed ones; the loader row is gone again.
        assertTrue(waitFor(() -> screen.adapter.getItemCount() == 7 && "T-1001".equals(row(screen, 6))));
        assertTrue(server.backend.requests().contains("GET /helpAndSupport/tickets?page=2"));
    }

    @Test
    public void reportsAnIssueThroughTheFormAndListsTheNewTicket() throws Exception {
        SupportTicketListActivity screen = HelpTestSupport.ticketList();
        assertTrue(waitFor(() -> screen.adapter.getItemCount() == 6));
        screen.findViewById(R.id.report_issue_button).performClick();
        View form = HelpTestSupport.form(screen).getView();

        // The customer's e-mail and phone number come from the profile.
        assertEquals("anna.nowak@example.com", ((AppEditText) form.findViewById(R.id.email_edit)).getValue());
        ((AppSpinner<?>) form.findViewById(R.id.category_spinner)).setSelection(2);
        // Without a question nothing is sent.
        form.findViewById(R.id.submit_button).performClick();
        assertEquals(4, server.backend.getState("supportTickets").getAsJsonArray().size());
        ((AppEditText) form.findViewById(R.id.question_edit)).setText("My contract ends too early");
        form.findViewById(R.id.submit_button).performClick();

        Intent sent = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull(sent);
        assertEquals(SupportFormSubmitSuccessActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("T-1005", sent.getStringExtra(SupportFormSubmitSuccessModel.EXTRA_TICKET_NUMBER));
        JsonObject stored = server.backend.getState("supportTickets").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("CONTRACT", stored.get("category").getAsString());
        assertEquals("anna.nowak@example.com", stored.get("email").getAsString());
        // The list loads anew with the new ticket first.
        assertTrue(waitFor(() -> screen.adapter.getItemCount() > 2 && "T-1005".equals(row(screen, 2))));
    }

    /** What the picker shows (its drop-down's selected label). */
    private static Object shown(View form, int picker) {
        return ((Spinner) ((ViewGroup) form.findViewById(picker)).getChildAt(1)).getSelectedItem();
    }

    @Test
    public void billComplaintTakesTheAccountThenTheBillThenTheBillItem() throws Exception {
        View form = HelpTestSupport.formFromHelpTab().getView();

        ((AppSpinner<?>) form.findViewById(R.id.category_spinner)).setSelection(1);
        // The account loads and is chosen; its bills load, then the first bill's items. The bill is
        // waited for too: Robolectric tells the listener of setSelection at once and again at the next
        // layout, so the accounts load twice, and the later answer puts the bill back to its
        // placeholder while the items asked for before it may still arrive.
        assertTrue(waitFor(() -> "Main account".equals(shown(form, R.id.billing_account_spinner))
                && "01.11.2026".equals(shown(form, R.id.billing_date_spinner))
                && "Roaming charges".equals(shown(form, R.id.billing_item_spinner))));
        assertTrue(server.backend.requests().contains("GET /helpAndSupport/supportForm/billDates/bd-1/items"));
        ((AppEditText) form.findViewById(R.id.question_edit)).setText("Roaming charged at home");
        form.findViewById(R.id.submit_button).performClick();

        assertNotNull(LauncherTestSupport.nextStartedActivity(10_000));
        JsonObject stored = server.backend.getState("supportTickets").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("BILLING_COMPLAINT", stored.get("category").getAsString());
        assertEquals("ba-1", stored.get("billingAccountId").getAsString());
        assertEquals("bd-1", stored.get("billDateId").getAsString());
        assertEquals("bi-1", stored.get("billItemId").getAsString());
    }
}
