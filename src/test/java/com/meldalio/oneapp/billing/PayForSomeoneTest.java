/*
 * Drives the pay-for-someone flow under Robolectric against the shared test server. A test opens
 * the billing landing and clicks a row of the pay-for-other-bills card. It then builds each next
 * Activity from the intent the previous screen started and checks the extras that intent carries.
 * Two paths reach the amount screen: a phone number looked up at /customerBills/<number>, and a
 * scanned payment slip. A third test checks that a number with no bill stays on the entry screen.
 * All tests share one server, so its backend is reset before each test.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meldalio.oneapp.billing.components.EnterIdentification.EnterMobilePhoneNumberActivity;
import com.meldalio.oneapp.billing.components.barcodebillscanner.BarcodeBillScannerActivity;
import com.journeyapps.barcodescanner.BarcodeView;
import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;
import com.meldalio.oneapp.billing.components.enterbillamount.EnterBillingAmountActivity;
import com.meldalio.oneapp.billing.components.enterbillamountwidget.EnterAmountView;
import com.meldalio.oneapp.billing.components.payforotherbills.PayForOtherBillsCardView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.data.entity.bill.Bill;
import com.meldalio.oneapp.core.data.entity.Money;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.PaymentBuilder;
import app.core.R;

/**
 * Pay someone else's bill from the billing landing's pay-for-other-bills card: the phone number
 * identifies the bill, which the backend stand-in looks up, its amount due goes to the amount
 * screen and on to the pay screen; a number the backend knows no bill of is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PayForSomeoneTest {

    /**
     * As a class rule, this one server wraps the whole class run, so every test here talks to the
     * same instance and its backend.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Without the reset, requests logged by an earlier test would remain, and the contains
        // checks on requests() could pass on a previous test's call.
        server.backend.reset();
    }

    /** The landing's card, its phone number row, and the identification screen that it opens. */
    private EnterMobilePhoneNumberActivity openPhoneNumberEntry() throws Exception {
        // Each call builds a fresh landing, so the only Activity the card's click can start is the
        // one awaited below.
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        PayForOtherBillsCardView card = find(page, PayForOtherBillsCardView.class).get(0);
        card.findViewById(R.id.pay_for_other_bills_phone_number).performClick();
        // The click only records the started intent. The entry screen is then built from that
        // intent, so its extras reach it as they would in the app.
        Intent entry = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(entry);
        // Checking the target class first makes a wrong target fail here, not later as a missing
        // view or a null extra.
        assertEquals(EnterMobilePhoneNumberActivity.class.getName(), entry.getComponent().getClassName());
        return Robolectric.buildActivity(EnterMobilePhoneNumberActivity.class, entry).setup().get();
    }

    /**
     * Types the number into the entry view's first text field and presses submit. The closing idle
     * runs the work the click posted to the main looper, so callers see its effects as soon as
     * this returns.
     */
    private static void submitNumber(EnterMobilePhoneNumberActivity activity, String number) {
        View content = activity.findViewById(android.R.id.content);
        EnterMobilePhoneNumberView entry = find(content, EnterMobilePhoneNumberView.class).get(0);
        // get(0) needs at least one AppEditText inside the entry view; with none, find returns an
        // empty list and get(0) throws.
        find(entry, AppEditText.class).get(0).setText(number);
        activity.findViewById(R.id.submitButtonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBillFoundByPhoneNumberGoesOnWithItsAmountToThePayScreen() throws Exception {
        // This number is one the backend has a bill for; its amount due later shows up as 25.5 on
        // the pay screen.
        submitNumber(openPhoneNumberEntry(), "+48601000200");
        Intent amount = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(amount);
        assertEquals(EnterBillingAmountActivity.class.getName(), amount.getComponent().getClassName());
        // The assertion message is the whole request log, so a failure shows which paths were
        // actually called instead of the lookup.
        assertTrue(server.backend.requests().toString(), server.backend.requests().toString().contains("/customerBills/+48601000200"));

        EnterBillingAmountActivity amountScreen = Robolectric.buildActivity(EnterBillingAmountActivity.class, amount).setup().get();
        View submit = amountScreen.findViewById(R.id.submit_button);
        // Waits until the amount screen enables its button, so the click is made in a state a user
        // could reach.
        assertTrue(waitFor(submit::isEnabled));
        submit.performClick();
        Intent pay = LauncherTestSupport.nextStartedActivity(5_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(pay);
        // Matched by class-name suffix, since the pay screen's class is not referenced from this
        // test.
        assertTrue(pay.getComponent().getClassName(), pay.getComponent().getClassName().endsWith(".PayBillActivity"));
        // The extra comes back as a Serializable, so the cast to a list of bills is unchecked; it
        // should hold exactly the one bill found for the number.
        @SuppressWarnings("unchecked")
        List<Bill> bills = (List<Bill>) pay.getSerializableExtra(PaymentBuilder.EXTRA_ITEMS);
        assertEquals(1, bills.size());
        // Money's value is compared as a double, with a 0.001 tolerance.
        assertEquals(25.5, ((Money) pay.getSerializableExtra(PaymentBuilder.EXTRA_AMOUNT)).getValue(), 0.001);
    }

    @Test
    public void aNumberWithoutABillIsRefusedOnTheEntry() throws Exception {
        EnterMobilePhoneNumberActivity activity = openPhoneNumberEntry();
        // This number has no bill on the backend, so the lookup is expected to fail and the entry
        // screen stays open.
        submitNumber(activity, "+48601999999");
        AppEditText field = find(activity.findViewById(android.R.id.content), AppEditText.class).get(0);
        // Waiting for the request first makes sure a missing error text is not confused with a
        // lookup that never ran.
        assertTrue(waitFor(() -> server.backend.requests().toString().contains("/customerBills/+48601999999")));
        // The refusal is shown as text on the number field itself, not on a new screen.
        assertTrue(waitFor(() -> BillingLandingTest.texts(field).contains("No bill was found")));
        // No Activity is expected, so a short 500 ms wait is enough to confirm that nothing
        // started.
        assertNull(LauncherTestSupport.nextStartedActivity(500));
    }

    @Test
    public void aScannedPaymentSlipGoesOnWithItsBillsAmountToThePayScreen() throws Exception {
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        find(page, PayForOtherBillsCardView.class).get(0).findViewById(R.id.pay_for_other_bills_barcode).performClick();
        Intent scanner = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(scanner);
        assertEquals(BarcodeBillScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Camera permission is granted before the scanner is built, so its setup already sees the
        // permission as held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        BarcodeBillScannerActivity activity = Robolectric.buildActivity(BarcodeBillScannerActivity.class, scanner).setup().get();
        BarcodeView camera = (BarcodeView) activity.findViewById(R.id.barcode_surface);
        // waitFor retries scan until it returns true. The slip text carries a bill id and an
        // amount of 40.00, separated by vertical bars.
        assertTrue(waitFor(() -> camera.scan("PAYSLIP|B-OTHER-8|40.00")));

        Intent amount = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(amount);
        EnterBillingAmountActivity amountScreen = Robolectric.buildActivity(EnterBillingAmountActivity.class, amount).setup().get();
        View submit = amountScreen.findViewById(R.id.submit_button);
        // The button takes its listener with the amount view that the looked-up bill brings.
        assertTrue(server.backend.requests().toString(), waitFor(() -> submit.isEnabled()
                && !find(amountScreen.findViewById(android.R.id.content), EnterAmountView.class).isEmpty()));
        submit.performClick();
        Intent pay = LauncherTestSupport.nextStartedActivity(5_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(pay);
        // The 40.00 from the slip reaches the pay screen as a Money value of 40.0.
        assertEquals(40.0, ((Money) pay.getSerializableExtra(PaymentBuilder.EXTRA_AMOUNT)).getValue(), 0.001);
    }
}
