/*
 * Drives the residential billing landing against the test server's backend. It waits for the
 * paid-bills card, clicks a month row, builds the history screen from the intent that click
 * started, and clicks that screen's only bill row to reach the details screen. The backend is
 * reset first, so the months and bill numbers asserted here come from its initial state. Each step
 * reads the next started intent with a 5-second wait, so the clicks must happen in this order.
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
import android.view.ViewGroup;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The paid bills of a month, opened from the billing landing's paid-bills card, from the backend
 * stand-in's paid bills; a bill's row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsHistoryTest {

    /**
     * The server is a ClassRule shared by the whole class, so the test resets the backend's state
     * itself before it relies on it.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The landing's paid-bills card (its months, newest first) → a month's paid bills. */
    @Test
    public void aPaidBillsMonthOfTheLandingShowsItsBillsAndABillOpensItsDetails() throws Exception {
        server.backend.reset();
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        // Waits until exactly one card exists and already lists October, so the month rows are
        // filled before one is picked by index.
        assertTrue(waitFor(() -> find(page, PaidBillsWidget.class).size() == 1
                && texts(find(page, PaidBillsWidget.class).get(0)).contains("October 2026")));
        PaidBillsWidget card = find(page, PaidBillsWidget.class).get(0);
        // December's text coming before October's checks the newest-first order that the
        // index-based click below depends on.
        assertTrue(texts(card), texts(card).indexOf("December 2026") < texts(card).indexOf("October 2026"));

        ((ViewGroup) card.findViewById(R.id.paid_bills_months)).getChildAt(2).performClick();
        // The month row clicked at index 2 is the one whose bills are requested as 2026/10 below.
        // Its intent is read here with a wait of up to 5000 ms.
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(BillsHistoryActivity.class.getName(), intent.getComponent().getClassName());
        // The default is true, so a missing extra fails the check; a residential landing must send
        // false explicitly.
        assertFalse(intent.getBooleanExtra("isB2b", true));

        // Robolectric does not launch started activities, so the history screen is built from the
        // captured intent and set up by hand.
        BillsHistoryActivity activity = Robolectric.buildActivity(BillsHistoryActivity.class, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, PaidBillListItemView.class).size() == 1));
        // The request path carries the year and month of the clicked row, showing that the extras
        // reached the backend call.
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /customerBills/paid/2026/10/"));
        assertTrue(texts(content), texts(content).contains("2026/10/0042"));

        find(content, PaidBillListItemView.class).get(0).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The bill's id travels as the BILL_ID extra, which the details screen reads to load that
        // bill.
        assertEquals("B-2026-10", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));
    }
}
