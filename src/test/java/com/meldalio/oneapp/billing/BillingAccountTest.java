package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView;
import com.meldalio.oneapp.billing.data.entity.BillingAccountInfo;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.BillingViewInjector;
import app.core.R;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;

/**
 * A billing account's balance, opened as an account row of the unpaid bills opens it (through the
 * billing navigator): its unsettled and settled bills from the backend stand-in; a bill opens its
 * details, the submit button pays the account's amount due.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAccountTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static BillingAccountActivity open(String accountJson) throws Exception {
        BillingAccountInfo.BillingAccountData account = new Gson().fromJson(accountJson, BillingAccountInfo.BillingAccountData.class);
        FragmentActivity unpaidBills = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((BillingViewInjector) ServiceLocator.getComponent()).getBillingBuilder().openBillingAccount(unpaidBills, account);
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(BillingAccountActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillingAccountActivity.class, intent).setup().get();
    }

    @Test
    public void balanceShowsTheAccountsBillsAndABillOpensItsDetailsAndSubmitPays() throws Exception {
        BillingAccountActivity activity = open("{\"id\":\"BA-100\",\"name\":\"Anna Nowak\",\"label\":\"BA-100 Anna Nowak\","
                + "\"amountDue\":{\"value\":30.01,\"unit\":\"EUR\"}}");
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, BillingItemView.class).size() == 2));
        assertTrue(backend.requests().toString(), backend.requests().contains("GET /customerBills/balanceCentric/BA-100?pastMonths=6"));
        String shown = texts(content);
        assertTrue(shown, shown.contains("BA-100 Anna Nowak") && shown.contains("B-2026-12") && shown.contains("B-2026-10"));

        find(content, BillingItemView.class).get(0).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B-2026-12", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));

        activity.findViewById(R.id.submit_button).performClick();
        Intent payment = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(payment);
        assertTrue(payment.getComponent().getClassName(), payment.getComponent().getClassName().contains(".payment."));
    }

    @Test
    public void aCreditBalanceHidesTheSubmitFooter() throws Exception {
        BillingAccountActivity activity = open("{\"id\":\"BA-100\",\"name\":\"Anna Nowak\",\"amountDue\":{\"value\":-5.0,\"unit\":\"EUR\"}}");
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> !find(content, BillingItemView.class).isEmpty()));
        assertEquals(View.GONE, activity.findViewById(R.id.footer_card).getVisibility());
    }
}
