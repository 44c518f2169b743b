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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.PaymentBuilder;
import app.core.R;
import stubs.servers.BackendStub;

/**
 * The payment error feedback, opened by the intent the payment navigators build.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFeedbackErrorActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static PaymentFeedbackErrorActivity open(Intent intent) {
        PaymentFeedbackErrorActivity screen = Robolectric.buildActivity(PaymentFeedbackErrorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void failedPaymentOffersRetryAndLeadsBackToTheOverview() {
        PaymentFeedbackErrorActivity screen = open(PaymentBuilder.createFeedbackErrorIntent(RuntimeEnvironment.getApplication()));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry_button).getVisibility());
        assertEquals(screen.getString(R.string.payment__feedback_error__back_to_overview), text(screen, R.id.payment__back_button));

        screen.findViewById(R.id.payment__back_button).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("back opened no screen", next);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void failedThreeDSecureStepHidesRetryAndGoesOneStepBack() {
        Intent intent = PaymentBuilder.createFeedbackErrorIntent(RuntimeEnvironment.getApplication())
                .putExtra(PaymentFeedbackErrorActivity.THREE_DS_PAYMENT_EXTRA, true)
                .putExtra(PaymentFeedbackErrorActivity.THREE_DS_SHOULD_ONE_STEP_BACK_EXTRA, true);
        PaymentFeedbackErrorActivity screen = open(intent);

        assertEquals(View.GONE, screen.findViewById(R.id.retry_button).getVisibility());
        assertEquals(screen.getString(R.string.payment__feedback_error__three_ds_message), text(screen, R.id.message1));
        assertEquals(screen.getString(R.string.payment__feedback_error__back_three_ds), text(screen, R.id.payment__back_button));
    }
}
