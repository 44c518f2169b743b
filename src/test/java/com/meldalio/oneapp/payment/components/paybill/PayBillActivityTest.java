/*
 * Exercises the bill pay screen reached from an unpaid bill's details, against the shared backend.
 * payScreenOfBill builds that screen and waits until a default method is chosen. Each test then
 * taps pay and checks three things: which feedback screen the next started intent names, which
 * payment calls the backend logged, and whether the bill left the unpaid list. The cases differ
 * only in the backend's card-processing state, the PaymentsClient.readyToPay flag, and the method
 * row chosen.
 */
package com.meldalio.oneapp.payment.components.paybill;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.billing.BillingLandingTest;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * Paying a bill as its details screen starts it: the pay screen lists the bill and the methods of
 * bills, and a card payment goes through its 3-D Secure step to the success or error feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Resetting before each test keeps a payment made in one test from leaving the bill paid
        // for the next.
        server.backend.reset();
    }

    /** The pay screen as the bill details' pay button opens it, with the card chosen. */
    public static PayBillActivity payScreenOfBill(String billId) throws Exception {
        ResidentialBillDetailsActivity detailsScreen = BillingLandingTest.openUnpaidBill(0);
        assertEquals(billId, detailsScreen.getIntent().getStringExtra(ResidentialBillDetailsActivity.BILL_ID));
        assertTrue(waitFor(() -> texts(detailsScreen.findViewById(android.R.id.content)).contains("49")));
        detailsScreen.findViewById(R.id.bill_pay_button).performClick();
        Intent pay = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(pay);
        assertEquals(PayBillActivity.class.getName(), pay.getComponent().getClassName());

        PayBillActivity screen = Robolectric.buildActivity(PayBillActivity.class, pay).setup().get();
        // A non-null selected method means the method list has loaded and a default was picked;
        // the tests read that default.
        assertTrue(waitFor(() -> screen.getSelectedMethod() != null));
        return screen;
    }

    @Test
    public void billsPayOpensThePayScreenAndAnUnverifiedCardEndsInTheErrorFeedback() throws Exception {
        PayBillActivity screen = payScreenOfBill("B-2026-11");
        String shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("49.99"));
        // With the readiness flag off, the card is the default method.
        assertEquals(PaymentMethodType.BANK_CARD, screen.getSelectedMethod());

        screen.findViewById(R.id.payment__pay_button).performClick();
        Intent feedback = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(feedback);
        assertEquals(PaymentFeedbackErrorActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra(PaymentFeedbackErrorActivity.THREE_DS_PAYMENT_EXTRA, false));
        // Pay creates payment P-1 with the card method and then runs its 3-D Secure step. Unless
        // card processing says it is authenticated, the error feedback is marked as a 3-D Secure
        // failure, the bill stays unpaid, and the pay screen stays open.
        assertTrue(server.backend.requests().contains("POST /payment/payments?method=BANK_CARD"));
        assertTrue(server.backend.requests().contains("POST /payment/payments/P-1/threeDs"));
        assertTrue(server.backend.getState("billingUnpaidBills").toString().contains("B-2026-11"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aVerifiedCardPaysTheBillAndOpensTheSuccessFeedback() throws Exception {
        // This is set before the screen opens so that this payment's 3-D Secure step is
        // authenticated.
        server.backend.setState("paymentCardProcessing", "{\"threeDsAuthenticated\":true}");
        PayBillActivity screen = payScreenOfBill("B-2026-11");

        screen.findViewById(R.id.payment__pay_button).performClick();
        Intent feedback = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(feedback);
        assertEquals(PaymentFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // On success the pay screen finishes itself, and the bill is gone from the unpaid list.
        assertTrue(screen.isFinishing());
        assertFalse(server.backend.getState("billingUnpaidBills").toString().contains("B-2026-11"));
        PaymentFeedbackActivity success = Robolectric.buildActivity(PaymentFeedbackActivity.class, feedback).setup().get();
        assertTrue(texts(success.findViewById(android.R.id.content)).contains(success.getString(R.string.payment__feedback_success__title)));
    }

    @Test
    public void googlePayReadyIsOfferedFirstAndPaysOnlyWhenItsServiceAnswersPaid() throws Exception {
        // A static flag read when the pay screen picks its methods. It outlives this test, so the
        // finally block turns it off again even if an assertion fails.
        com.google.android.gms.wallet.PaymentsClient.readyToPay = true;
        try {
            PayBillActivity screen = payScreenOfBill("B-2026-11");
            assertEquals(PaymentMethodType.GOOGLE_PAY, screen.getSelectedMethod());

            screen.findViewById(R.id.payment__pay_button).performClick();
            Intent feedback = LauncherTestSupport.nextStartedActivity(5_000);

            assertNotNull(feedback);
            assertEquals(PaymentFeedbackErrorActivity.class.getName(), feedback.getComponent().getClassName());
            assertTrue(server.backend.requests().contains("POST /payment/payments?method=GOOGLE_PAY"));
            assertTrue(server.backend.getState("billingUnpaidBills").toString().contains("B-2026-11"));

            // Listing GOOGLE_PAY among the paid methods makes a second tap on the same screen
            // succeed, so a failed attempt leaves the screen usable for a retry.
            server.backend.setState("paymentCardProcessing", "{\"paidMethods\":[\"GOOGLE_PAY\"]}");
            screen.findViewById(R.id.payment__pay_button).performClick();
            Intent success = LauncherTestSupport.nextStartedActivity(5_000);
            assertNotNull(success);
            assertEquals(PaymentFeedbackActivity.class.getName(), success.getComponent().getClassName());
            assertFalse(server.backend.getState("billingUnpaidBills").toString().contains("B-2026-11"));
        } finally {
            com.google.android.gms.wallet.PaymentsClient.readyToPay = false;
        }
    }

    @Test
    public void payByLinkWaitsForAValidAddressAndSendsTheLinkThere() throws Exception {
        PayBillActivity screen = payScreenOfBill("B-2026-11");
        android.widget.LinearLayout methods = screen.findViewById(R.id.methodList);
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (methods.getChildAt(i).getTag() == PaymentMethodType.PAY_BY_LINK) {
                methods.getChildAt(i).performClick();
            }
        }
        // Selecting pay by link shows the e-mail card and disables pay until an address is
        // accepted.
        assertEquals(PaymentMethodType.PAY_BY_LINK, screen.getSelectedMethod());
        com.meldalio.oneapp.payment.components.paybylinkemailcard.PayByLinkEmailCardView card = screen.mPayByLinkCard;
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(screen.findViewById(R.id.payment__pay_button).isEnabled());

        card.setEmail("anna.nowak@example");
        // The first address lacks the domain suffix the second one has and is rejected; only the
        // complete address enables pay.
        assertFalse(screen.findViewById(R.id.payment__pay_button).isEnabled());
        card.setEmail("anna.nowak@example.com");
        assertTrue(screen.findViewById(R.id.payment__pay_button).isEnabled());

        screen.findViewById(R.id.payment__pay_button).performClick();
        Intent link = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(link);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Pay opens P-1's payment page under the backend's base URL in a view intent. The backend
        // records the entered address as where the link was sent.
        assertEquals(server.backend.baseUrl() + "payment/pages/P-1", link.getDataString());
        assertEquals("anna.nowak@example.com",
                server.backend.getState("payments").getAsJsonObject().getAsJsonObject("P-1").get("linkSentTo").getAsString());
    }
}
