/*
 * Tests the billing flow of a customer whose service links billing accounts. openAccounts resets
 * the server, adds two related billing accounts to the first asset of the first service profile
 * and sets the amount of BA-100. It then opens the landing and waits for two account rows; open
 * clicks the first row and builds BillingAccountActivity from the started intent. Because every
 * test goes through openAccounts, each starts from the reset seed. The tests cover paying selected
 * accounts from the landing, the account's bill list with a bill opening and payment, and a
 * negative amount hiding the payment footer.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.BillingAccountActivity;
import com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem.BillingItemView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.PaymentBuilder;
import app.core.R;

/**
 * A balance-centric customer (whose services link billing accounts): the landing's unpaid-bills
 * card lists the billing accounts with their amounts due (POST billingAccounts/balanceCentric);
 * selected accounts are paid, and an account's row opens its balance: its unsettled and settled
 * bills from the backend stand-in; a bill opens its details, the submit button pays the account's
 * amount due.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAccountTest {

    /**
     * One server is shared by the class; openAccounts resets it, so each test starts from the
     * seed.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The landing's account rows, the customer's phone service linking the seed's two billing accounts. */
    private static ResidentialBillingPage openAccounts(String amountOfBA100) throws Exception {
        // Reset first, so profile and amount edits from a previous test are not stacked on top of
        // this test's edits.
        server.backend.reset();
        JsonArray profiles = server.backend.getState("serviceProfiles").getAsJsonArray();
        // The first manageable asset of the first profile gets a relatedAccounts array naming
        // BA-100 and BA-200 as billing accounts.
        profiles.get(0).getAsJsonObject().getAsJsonArray("manageableAssets").get(0).getAsJsonObject().add("relatedAccounts",
                JsonParser.parseString("[{\"id\":\"BA-100\",\"accountType\":\"billingAccount\"},{\"id\":\"BA-200\",\"accountType\":\"billingAccount\"}]"));
        // The edited profiles are written back, so the landing's profile request returns the
        // linked accounts.
        server.backend.setState("serviceProfiles", profiles.toString());
        // The amount JSON is built by string concatenation, so amountOfBA100 must be a JSON number
        // literal such as "12.5", "30.01" or "-5.0".
        server.backend.getState("billingAccounts").getAsJsonArray().get(0).getAsJsonObject().add("amount",
                JsonParser.parseString("{\"value\":" + amountOfBA100 + ",\"unit\":\"EUR\"}"));
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        // Two rows are expected, one for each linked billing account, rather than one per unpaid
        // bill.
        assertTrue(waitFor(() -> find(page, UnpaidBillListItem.class).size() == 2));
        return page;
    }

    private static BillingAccountActivity open(String amountOfBA100) throws Exception {
        ResidentialBillingPage page = openAccounts(amountOfBA100);
        // m_cnt_main is the row's main area; clicking it opens the account, while the row's
        // checkbox only selects it.
        find(page, UnpaidBillListItem.class).get(0).findViewById(R.id.m_cnt_main).performClick();
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(BillingAccountActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillingAccountActivity.class, intent).setup().get();
    }

    @Test
    public void selectedAccountsArePaidAndOnesWithNothingDueCannotBeSelected() throws Exception {
        // BA-100 is given 12.5 due, which the payment amount later has to match.
        ResidentialBillingPage page = openAccounts("12.5");
        String shown = texts(page);
        // Rows read as account id plus name in a single TextView, and the per-bill number
        // 2026/11/0042 must be absent, because the landing lists accounts rather than bills.
        assertTrue(shown, shown.contains("BA-100 Anna Nowak") && shown.contains("BA-200 Nowak Home") && !shown.contains("2026/11/0042"));
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("POST /billingAccounts/balanceCentric"));
        List<UnpaidBillListItem> rows = find(page, UnpaidBillListItem.class);
        // The second account has nothing due, so its checkbox is disabled.
        assertFalse(rows.get(1).findViewById(R.id.m_check_box).isEnabled());
        rows.get(0).findViewById(R.id.m_check_box).performClick();
        // Only BA-100 is checked when pay all is pressed.
        page.findViewById(R.id.pay_all_button).performClick();
        Intent payment = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(payment);
        assertTrue(payment.getComponent().getClassName(), payment.getComponent().getClassName().contains(".payment."));
        // The Money extra must carry BA-100's 12.5; the 0.001 delta allows for double rounding.
        assertEquals(12.5, ((Money) payment.getSerializableExtra(PaymentBuilder.EXTRA_AMOUNT)).getValue(), 0.001);
        // One payment item, matching the single selected account.
        assertEquals(1, ((List<?>) payment.getSerializableExtra(PaymentBuilder.EXTRA_ITEMS)).size());
    }

    @Test
    public void balanceShowsTheAccountsBillsAndABillOpensItsDetailsAndSubmitPays() throws Exception {
        BillingAccountActivity activity = open("30.01");
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, BillingItemView.class).size() == 2));
        // The balance request asks for six months of bills of the opened account.
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /customerBills/balanceCentric/BA-100?pastMonths=6"));
        String shown = texts(content);
        // The screen shows the account header and both seeded bills.
        assertTrue(shown, shown.contains("BA-100 Anna Nowak") && shown.contains("B-2026-12") && shown.contains("B-2026-10"));

        // Row 0 is B-2026-12, the newer bill, and its id is passed on in BILL_ID.
        find(content, BillingItemView.class).get(0).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B-2026-12", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));

        // The submit button starts a payment for the account's amount due.
        activity.findViewById(R.id.submit_button).performClick();
        Intent payment = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(payment);
        assertTrue(payment.getComponent().getClassName(), payment.getComponent().getClassName().contains(".payment."));
    }

    @Test
    public void aCreditBalanceHidesTheSubmitFooter() throws Exception {
        // A negative amount, a credit, leaves nothing to pay.
        BillingAccountActivity activity = open("-5.0");
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> !find(content, BillingItemView.class).isEmpty()));
        assertEquals(View.GONE, activity.findViewById(R.id.footer_card).getVisibility());
        // isShown also checks ancestors, so it is false here because the footer card containing
        // the button is GONE.
        assertFalse(activity.findViewById(R.id.submit_button).isShown());
    }
}
