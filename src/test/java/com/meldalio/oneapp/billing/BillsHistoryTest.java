package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.BillsHistoryActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.BillingViewInjector;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;

/**
 * The paid bills of a month, opened as the billing navigator opens them, from the backend
 * stand-in's paid bills; a bill's row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsHistoryTest {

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
    public void paidBillsOfAMonthShowAndABillOpensItsDetails() throws Exception {
        Intent intent = ((BillingViewInjector) ServiceLocator.getComponent()).getBillingBuilder()
                .newIntent(RuntimeEnvironment.getApplication(), 10, 2026, false);
        BillsHistoryActivity activity = Robolectric.buildActivity(BillsHistoryActivity.class, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, PaidBillListItemView.class).size() == 1));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /customerBills/paid/2026/10/"));
        assertTrue(texts(content), texts(content).contains("2026/10/0042"));

        find(content, PaidBillListItemView.class).get(0).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B-2026-10", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));
    }
}
