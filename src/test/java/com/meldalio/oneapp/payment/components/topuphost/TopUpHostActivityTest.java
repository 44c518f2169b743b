/*
 * Exercises the top-up path end to end under Robolectric against the shared server, whose backend
 * is reset before each test. topUpNumber signs in to home, switches to the top-up tab, lays out
 * its card list, finds the enter-number row, types the number and taps its button. openHost then
 * checks the started intent and builds the host activity from it, and hostOf also waits for the
 * preselected amount and method; PaymentMethodSelectorViewTest reuses hostOf. Payments are judged
 * by the feedback activity started and by the backend's topUpHistory state.
 */
package com.meldalio.oneapp.payment.components.topuphost;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.paymentfeedbackerror.PaymentFeedbackErrorActivity;
import com.meldalio.oneapp.payment.components.paymentfeedbacksuccess.PaymentFeedbackActivity;
import com.meldalio.oneapp.topup.TopUpModuleImpl;
import com.meldalio.oneapp.topup.components.topuplanding.TopUpLandingFragment;
import com.meldalio.oneapp.topup.components.topuplanding.cards.enterphonenumbercard.listitems.enterphonenumber.EnterPhoneNumberView;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core.R;

/**
 * Topping up a number as the app does it: the home screen's top-up tab, the "top up a number"
 * card's number looked up among the top-up services, then its payment host: the amount, the
 * method, the card's 3-D Secure step and the feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpHostActivityTest {

    /**
     * One server wraps the whole class; the reset below clears its backend between tests.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Resetting before each test keeps a state such as paymentCardProcessing from leaking into the
     * next one. The declined-card test sets no processing state, so it relies on the reset state.
     */
    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /** The top-up tab's "top up a number" row with the number typed and its button tapped. */
    private static EnterPhoneNumberView topUpNumber(String number) throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        // The tab is found by the content description "TOPUP" inside the billing switch, and the
        // first match is clicked; with no match, get(0) throws.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "TOPUP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        assertTrue(waitFor(() -> home.getCurrentFragment() instanceof TopUpLandingFragment));
        RecyclerView list = home.getCurrentFragment().getView().findViewById(R.id.topup_landing_cards);
        // A RecyclerView binds child views only once it is measured and laid out. Sizing it to
        // 1080 by 20000 makes it bind enough rows for the enter-number row to be among its
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        EnterPhoneNumberView row = null;
        // The whole list is scanned, so if several rows match, the last one is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof EnterPhoneNumberView) {
                row = (EnterPhoneNumberView) list.getChildAt(i);
            }
        }
        assertNotNull("no top-up a number row", row);
        // Activities started during sign-in are drained here, so the next started activity a
        // caller reads is the one the number's button opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens of the sign-in
        }
        ((EditText) row.findViewById(R.id.topup_enter_number_field)).setText(number);
        // Idling after the tap runs the number lookup's posted work before the row is returned.
        row.findViewById(R.id.topup_enter_number_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /** The payment host the number's row opened. */
    public static TopUpHostActivity openHost(String number) throws Exception {
        topUpNumber(number);
        // The expected id is fixed to "prepaid-48600100200", so openHost passes only when the
        // caller's number is 48600100200. The host is then built from the very intent the row
        // started.
        Intent host = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(host);
        assertEquals(TopUpHostActivity.class.getName(), host.getComponent().getClassName());
        assertEquals("prepaid-48600100200", host.getStringExtra(TopUpModuleImpl.EXTRA_ID));
        return Robolectric.buildActivity(TopUpHostActivity.class, host).setup().get();
    }

    /** The payment host the number's row opened, with the preselected amount and method. */
    public static TopUpHostActivity hostOf(String number) throws Exception {
        TopUpHostActivity screen = openHost(number);
        // The wait holds until the total is set and the pay button is enabled. The asserts then
        // pin the preselected amount to 25.0 within 0.001 and the method to bank card.
        assertTrue(waitFor(() -> screen.getTotalAmount() != null && screen.findViewById(R.id.payment__pay_button).isEnabled()));
        assertEquals(25.0, screen.getTotalAmount().getValue(), 0.001);
        assertEquals(PaymentMethodType.BANK_CARD, screen.getSelectedMethod());
        return screen;
    }

    @Test
    public void aNumberIsToppedUpByCardAndJoinsTheHistory() throws Exception {
        // The backend is told that card processing passes 3-D Secure, which leads this payment to
        // success.
        server.backend.setState("paymentCardProcessing", "{\"threeDsAuthenticated\":true}");
        TopUpHostActivity screen = hostOf("48600100200");

        screen.findViewById(R.id.payment__pay_button).performClick();
        Intent feedback = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(feedback);
        assertEquals(PaymentFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // Success starts the success feedback and finishes the host.
        assertTrue(screen.isFinishing());
        // The new entry is expected at index 0 of topUpHistory, with the typed number and a paid
        // value of 25.0.
        JsonObject entry = server.backend.getState("topUpHistory").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("48600100200", entry.get("targetPhoneNumber").getAsString());
        assertEquals(25.0, entry.getAsJsonObject("paid").get("value").getAsDouble(), 0.001);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeclinedCardEndsInTheErrorFeedbackAndTopsUpNothing() throws Exception {
        TopUpHostActivity screen = hostOf("48600100200");

        screen.findViewById(R.id.payment__pay_button).performClick();
        Intent feedback = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(feedback);
        assertEquals(PaymentFeedbackErrorActivity.class.getName(), feedback.getComponent().getClassName());
        // A decline leaves the host open. topUpHistory stays at 4 entries, and the 3-D Secure
        // request for payment P-1 is still sent, so the decline comes after that step.
        assertTrue(!screen.isFinishing());
        assertEquals(4, server.backend.getState("topUpHistory").getAsJsonArray().size());
        assertTrue(server.backend.requests().contains("POST /payment/payments/P-1/threeDs"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNumberWithoutTopUpServiceShowsTheErrorAndOpensNothing() throws Exception {
        EnterPhoneNumberView row = topUpNumber("48699999999");

        // The error is awaited until visible. After that, a 200 ms wait with no started activity
        // counts as nothing having opened.
        assertTrue(waitFor(() -> row.findViewById(R.id.topup_enter_number_error).getVisibility() == View.VISIBLE));
        assertNull(LauncherTestSupport.nextStartedActivity(200));
    }
}
