/*
 * Checks the pay-by-link e-mail card on its own, hosted in a bare AppCompatActivity. It covers the
 * description for the bill purpose, the continue-enabled callback and the value for a rejected and
 * an accepted address, and the selected-address field after refresh.
 */
package com.meldalio.oneapp.payment.components.paybylinkemailcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.R;

/**
 * Paying by link: the card takes the e-mail address the payment link goes to; continue is
 * enabled only for a valid address, and the chosen address is shown once the step is done.
 */
@RunWith(RobolectricTestRunner.class)
public class PayByLinkEmailCardViewTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void aValidAddressEnablesContinueAndIsTheResult() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The purpose string "billPayment" selects the bill wording that the description is
        // checked against below.
        PayByLinkEmailCardView card = new PayByLinkEmailCardView(host, "billPayment");
        host.setContentView(card);
        // It starts true, so a false value proves the listener was called for the rejected
        // address.
        AtomicBoolean continueEnabled = new AtomicBoolean(true);
        card.setOnContinueBtnEnabledStateChangeListener(continueEnabled::set);

        assertEquals(host.getString(R.string.payment__pay_by_link__bill_description),
                ((TextView) card.findViewById(R.id.description)).getText().toString());

        card.setEmail("anna.nowak@example");
        assertFalse(continueEnabled.get());
        // A rejected address yields a null value rather than the text typed.
        assertNull(card.getValue());

        card.setEmail("anna.nowak@example.com");
        assertTrue(continueEnabled.get());
        assertEquals("anna.nowak@example.com", card.getValue());

        // After refresh, the card shows the accepted address in its selected-email field.
        card.refresh();
        assertEquals(View.VISIBLE, card.findViewById(R.id.payment__selected_email_field).getVisibility());
        assertTrue(((TextView) card.findViewById(R.id.payment__selected_email_field)).getText().toString().contains("anna.nowak@example.com"));
    }
}
