package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.businessbilling.BusinessBillingPage;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * The billing landing of a business customer (a profile with companies): the business page with
 * the companies to choose from and the chosen company's unpaid bills.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessBillingTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBusinessCustomersLandingShowsTheBusinessPageWithTheCompanysUnpaidBills() throws Exception {
        backend.reset();
        JsonArray profiles = backend.getState("serviceProfiles").getAsJsonArray();
        profiles.get(0).getAsJsonObject().add("companies", JsonParser.parseString("[{\"id\": \"C-1\", \"name\": \"Nowak Sp. z o.o.\"}]"));
        backend.setState("serviceProfiles", profiles.toString());

        View landing = BillingLandingTest.openBillsTab();

        assertTrue(waitFor(() -> find(landing, BusinessBillingPage.class).size() == 1));
        BusinessBillingPage page = find(landing, BusinessBillingPage.class).get(0);
        assertTrue(waitFor(() -> find(page, UnpaidBillListItem.class).size() == 2));
        assertTrue(texts(page), texts(page).contains("Nowak Sp. z o.o."));
        assertTrue(backend.requests().stream().anyMatch(r -> r.matches("GET /customerBills/C-1/unpaid/?")));

        find(page, UnpaidBillListItem.class).get(0).findViewById(R.id.m_cnt_main).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
    }
}
