/*
 * Reaches the payment error screen through a real failed bill payment, reusing
 * PayBillActivityTest's pay-screen helper against the shared backend. Whether the failure comes
 * from GOOGLE_PAY or from the card's 3-D Secure step depends only on PaymentsClient.readyToPay
 * when the pay screen opens. The tests then check the retry button, the message and back-button
 * wording, and where back leads.
 */
package com.meldalio.oneapp.payment.components.paymentfeedbackerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivityTest;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The payment error feedback, as a bill's pay screen opens it when the payment is not paid: a
 * declined Google Pay payment offers retry and leads back to the overview; a card whose 3-D Secure
 * step fails hides retry.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFeedbackErrorActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /** The error feedback that the bill's pay button opens when the payment stays unpaid. */
    private static PaymentFeedbackErrorActivity failedPayment() throws Exception {
        // With the reset backend the payment is not confirmed, so the tap leads to the error
        // screen, as asserted below.
        PayBillActivity pay = PayBillActivityTest.payScreenOfBill("B-2026-11");
        pay.findViewById(R.id.payment__pay_button).performClick();
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(PaymentFeedbackErrorActivity.class.getName(), intent.getComponent().getClassName());
        PaymentFeedbackErrorActivity screen = Robolectric.buildActivity(PaymentFeedbackErrorActivity.class, intent).setup().get();
        // Idling lets the screen's posted setup finish before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void failedPaymentOffersRetryAndLeadsBackToTheOverview() throws Exception {
        // The flag is needed only while the pay screen chooses its default method. It is turned
        // off in finally straight after, so it stays off for other tests even if the helper
        // throws.
        com.google.android.gms.wallet.PaymentsClient.readyToPay = true;
        PaymentFeedbackErrorActivity screen;
        try {
            screen = failedPayment();
        } finally {
            com.google.android.gms.wallet.PaymentsClient.readyToPay = false;
        }

        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry_button).getVisibility());
        assertEquals(screen.getString(R.string.payment__feedback_error__back_to_overview), text(screen, R.id.payment__back_button));

        screen.findViewById(R.id.payment__back_button).performClick();

        // getNextStartedActivity returns the intent the back tap started. It must name the home
        // activity, and the error screen must finish with RESULT_OK.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("back opened no screen", next);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void failedThreeDSecureStepHidesRetry() throws Exception {
        PaymentFeedbackErrorActivity screen = failedPayment();

        // Without the readiness flag the card is used and its 3-D Secure step fails, so the screen
        // hides retry and uses the 3-D Secure message and back label.
        assertEquals(View.GONE, screen.findViewById(R.id.retry_button).getVisibility());
        assertEquals(screen.getString(R.string.payment__feedback_error__three_ds_message), text(screen, R.id.message1));
        assertEquals(screen.getString(R.string.payment__feedback_error__back_three_ds), text(screen, R.id.payment__back_button));
    }
}
