/*
 * Turns the first service profile into a business one by adding a company to the backend's
 * serviceProfiles state, then opens the bills tab. From there it follows the business page: the
 * company's unpaid bills, one bill's business details, and the company's paid-bill months leading
 * to the history screen. Backend state is edited by read, change and write back with setState
 * before the screen that fetches it is opened, so the order of these steps matters. Request paths
 * are checked for the company's id to show the page used the chosen company.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.billing.components.billdetails.view.BusinessBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage;
import com.meldalio.oneapp.billing.components.paidbillswidget.PaidBillsWidget;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The billing landing of a business customer (a profile with companies): the business page with
 * the companies to choose from, the chosen company's unpaid bills (a bill opens the business
 * details) and its paid bills' months (a month opens the business bills history).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessBillingTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void aBusinessCustomersLandingShowsTheCompanysBillsWithTheBusinessDetailsAndHistory() throws Exception {
        // Resets first so the profile edit starts from the initial profiles, not from changes made
        // by another class using the same backend.
        server.backend.reset();
        JsonArray profiles = server.backend.getState("serviceProfiles").getAsJsonArray();
        // The company id C-1 is what the later request paths are matched against.
        profiles.get(0).getAsJsonObject().add("companies", JsonParser.parseString("[{\"id\": \"C-1\", \"name\": \"Nowak Sp. z o.o.\"}]"));
        server.backend.setState("serviceProfiles", profiles.toString());

        // Opened only after the profile edit, so the landing sees a profile with companies and
        // shows the business page.
        View landing = BillingLandingTest.openBillsTab();

        assertTrue(waitFor(() -> find(landing, BusinessBillingPage.class).size() == 1));
        BusinessBillingPage page = find(landing, BusinessBillingPage.class).get(0);
        assertTrue(waitFor(() -> find(page, UnpaidBillListItem.class).size() == 2));
        assertTrue(texts(page), texts(page).contains("Nowak Sp. z o.o."));
        // The regex accepts the unpaid-bills path with or without a trailing slash.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.matches("GET /customerBills/C-1/unpaid/?")));

        // The payment method is written into the details of bill B-2026-11 before the row is
        // clicked, because the details screen fetches them only when it opens.
        JsonObject bills = server.backend.getState("billingBillDetails").getAsJsonObject();
        bills.getAsJsonObject("B-2026-11").add("paymentMethod", JsonParser.parseString("{\"name\": \"Direct debit\"}"));
        server.backend.setState("billingBillDetails", bills.toString());
        // The click goes to the row's m_cnt_main child, which is the view expected to carry the
        // row's click handler.
        find(page, UnpaidBillListItem.class).get(0).findViewById(R.id.m_cnt_main).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(BusinessBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The business details screen is built from the captured intent, and its content root is
        // what the text checks search.
        View content = Robolectric.buildActivity(BusinessBillDetailsActivity.class, details).setup().get().findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(content).contains("2026/11/0042")));
        assertTrue(texts(content), texts(content).contains("Payment method") && texts(content).contains("Direct debit"));

        // The company's paid bills: its months, a month opening the business bills history.
        assertTrue(waitFor(() -> find(page, PaidBillsWidget.class).size() == 1));
        // Paid months are fetched per company, so the path must start with the billingMonths route
        // for C-1.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /billingMonths/C-1/")));
        ViewGroup months = find(page, PaidBillsWidget.class).get(0).findViewById(R.id.paid_bills_months);
        // Two months are expected for this company; the first row's click must yield month 12, as
        // checked below.
        assertEquals(2, months.getChildCount());
        months.getChildAt(0).performClick();
        Intent history = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(history);
        assertEquals(BillsHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The default is 0, so a missing month extra fails instead of matching by chance.
        assertEquals(12, history.getIntExtra("month", 0));
        // The default is false, so only an explicit true from the business page passes.
        assertTrue(history.getBooleanExtra("isB2b", false));
    }
}
