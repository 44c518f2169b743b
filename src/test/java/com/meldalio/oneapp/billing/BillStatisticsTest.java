/*
 * Tests the bill statistics screen that the landing's statistics card opens. openStatistics goes
 * through BillingLandingTest.openLanding, clicks the card, checks the started intent and builds
 * the activity from it, so every test reaches the screen the same way. The first test checks the
 * first account's paid bills as chart bars and list rows, that a row opens that bill's details,
 * and that choosing the second account in the spinner fetches it and shows the no-bills message.
 * The second empties the account list and checks that no per-account request is made.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;


import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.billstatisticsgraph.BillStatisticsCardActivity;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.core.widgets.AppBarChart;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The statistics card of the billing landing opens the bill statistics screen: the paid bills of
 * the first billing account as bars and rows (a row opens the bill), and another account's.
 */
@RunWith(RobolectricTestRunner.class)
public class BillStatisticsTest {

    /**
     * One server is shared by the class, so request counts and state edits persist across tests
     * unless reset.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The statistics screen as the landing's statistics card opens it. */
    private static BillStatisticsCardActivity openStatistics() throws Exception {
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        page.findViewById(R.id.cnt_inner_statistics).performClick();
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(BillStatisticsCardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillStatisticsCardActivity.class, intent).setup().get();
    }

    @Test
    public void statisticsCardShowsTheAccountsPaidBillsAsBarsAndRows() throws Exception {
        BillStatisticsCardActivity activity = openStatistics();
        View content = activity.findViewById(android.R.id.content);
        // Two rows are expected, one for each paid bill of the first account; the wait covers the
        // asynchronous load.
        assertTrue(waitFor(() -> find(content, PaidBillListItemView.class).size() == 2));
        // The shimmer title placeholder must be gone once real data is shown.
        assertFalse(activity.findViewById(R.id.shimmering_title_layout).isShown());
        // The request log is used as the failure message, so a failed check shows what was
        // actually fetched.
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /billingAccounts/BA-100/"));
        AppBarChart chart = activity.findViewById(R.id.statistics_chart);
        String bars = texts(chart);
        // texts reads the chart's TextViews in layout order, so Aug must come before Oct in the
        // bar labels, and both the amount 60 and the day 5 label must appear.
        assertTrue(bars, bars.indexOf("Aug") < bars.indexOf("Oct") && bars.contains("60") && bars.contains("day 5"));

        find(content, PaidBillListItemView.class).get(0).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 carries bill B-2026-10, and that is the id passed on in the BILL_ID extra.
        assertEquals("B-2026-10", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));

        // Choosing spinner position 1 switches to the second billing account, which starts its
        // request.
        find(content, Spinner.class).get(0).setSelection(1);
        // Both parts are waited on together, because the no-bills message only appears after the
        // second account's answer.
        assertTrue(waitFor(() -> server.backend.requests().contains("GET /billingAccounts/BA-200/")
                && activity.findViewById(R.id.textNoBillsMessageContainer).getVisibility() == View.VISIBLE));
        // The bill list is hidden entirely rather than left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.rvBills).getVisibility());
    }

    @Test
    public void withoutBillingAccountsTheScreenSaysSoAndLoadsNoBills() throws Exception {
        // Resetting before setState keeps edits from earlier tests out of this one's state.
        server.backend.reset();
        server.backend.setState("billingAccounts", "[]");
        try {
            BillStatisticsCardActivity activity = openStatistics();
            assertTrue(waitFor(() -> activity.findViewById(R.id.textNoAccountsMessage).getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, activity.findViewById(R.id.statistics_chart).getVisibility());
            // The pattern needs at least one character after the slash, so only per-account
            // requests count; a request ending at /billingAccounts would not match.
            assertTrue(server.backend.requests().toString(), server.backend.requests().stream().noneMatch(r -> r.matches("GET /billingAccounts/.+")));
        } finally {
            server.backend.reset();
        }
    }
}
