/*
 * Drives the default-card screen as a fragment added to a bare FragmentActivity, with its
 * arguments set to a serialized list of PaymentMethodDetails built by card. One test first runs
 * the launcher against the shared server. It then picks the other card, confirms in a dialog and
 * checks through the backend's stored paymentSavedCards that only the chosen card ends up
 * preferred. The other test checks that an expired card offered beside an active default is listed
 * but not selected.
 */
package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails;
import com.meldalio.oneapp.paymentinterface.data.TokenizedCard;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.core.R;

/**
 * Choosing the default payment method. Nothing in the app opens the screen, so the test gives it
 * the arguments its callers would: the saved cards, the current default among them.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDefaultPaymentMethodsActivityTest {

    /**
     * A class-wide server, shared by both tests; only the first resets its backend.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * The brand is fixed to VISA, so cards differ only by id, last four digits, status and
     * preferred flag. The screen shows them as "VISA •••• " followed by the four digits, which is
     * the text the assertions search for.
     */
    private static PaymentMethodDetails card(String id, String lastFour, TokenizedCard.Status status, boolean preferred) {
        BankCardDetails details = new com.google.gson.Gson().fromJson("{\"brand\":\"VISA\",\"lastFourDigits\":\"" + lastFour + "\"}", BankCardDetails.class);
        return new PaymentMethodDetails().setId(id).setStatus(status).setPreferred(preferred).setBankCardDetails(details);
    }

    @Test
    public void theChosenCardBecomesTheDefaultAfterConfirmation() throws Exception {
        // The stored saved cards use the same ids and preferred flags as the list handed to the
        // screen, so the later PUT names a card the server knows.
        server.backend.reset();
        server.backend.setState("paymentSavedCards", "[{\"id\":\"card-1\",\"preferred\":true},{\"id\":\"card-2\",\"preferred\":false}]");
        // The launcher must start some screen within ten seconds before the default screen is
        // opened, which shows the app's start ran against this server.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));

        ArrayList<PaymentMethodDetails> cards = new ArrayList<>();
        // card-1 is the current default but EXPIRED. The screen should therefore show the
        // expired-default notice and offer only card-2 as a row.
        cards.add(card("card-1", "1111", TokenizedCard.Status.EXPIRED, true));
        cards.add(card("card-2", "4444", TokenizedCard.Status.ACTIVE, false));
        SelectDefaultPaymentMethodsActivity screen = open(cards);

        View content = screen.requireView();
        String shown = texts(content);
        assertTrue(shown, shown.contains("Your default card VISA •••• 1111 has expired."));
        // "1111" still appears inside the notice sentence, so the negative check adds a newline to
        // tell a line of its own apart from that sentence.
        assertTrue(shown, shown.contains("VISA •••• 4444") && !shown.contains("VISA •••• 1111\n"));

        // Submitting opens a confirmation dialog, taken as the latest dialog shown. Its positive
        // button is what sends the change.
        content.findViewById(R.id.submit_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_button).performClick();
        // The request may complete later, so the log is polled; the PUT path carries the chosen
        // card's id.
        assertTrue(waitFor(() -> server.backend.requests().contains("PUT /payment/cards/card-2/preferred")));
        // Each stored card must have preferred true exactly when its id is card-2, so card-1 lost
        // its flag and no second default remains. The message prints the entry that failed.
        for (JsonElement saved : server.backend.getState("paymentSavedCards").getAsJsonArray()) {
            assertEquals(saved.toString(), "card-2".equals(saved.getAsJsonObject().get("id").getAsString()),
                    saved.getAsJsonObject().get("preferred").getAsBoolean());
        }
        // Idling drains what the confirmation posted so it does not run into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With only an expired card to choose besides the default, the screen opens and lists it, chosen by none. */
    @Test
    public void anExpiredCardAloneToChooseOpensWithNothingChosen() {
        // Here card-1 is the active default and card-2 the only other card, and it is expired, so
        // there is nothing valid to preselect.
        ArrayList<PaymentMethodDetails> cards = new ArrayList<>();
        cards.add(card("card-1", "1111", TokenizedCard.Status.ACTIVE, true));
        cards.add(card("card-2", "4444", TokenizedCard.Status.EXPIRED, false));
        SelectDefaultPaymentMethodsActivity screen = open(cards);

        assertTrue(texts(screen.requireView()).contains("VISA •••• 4444"));
        assertNull(screen.getSelectedPaymentMethod());
    }

    /** The screen with these cards to choose from, as the payment settings open it. */
    private static SelectDefaultPaymentMethodsActivity open(ArrayList<PaymentMethodDetails> cards) {
        // ArrayList is used because putSerializable needs a Serializable value. The key is the
        // screen's own parameter name, so the screen finds the list where it looks.
        Bundle args = new Bundle();
        args.putSerializable(SelectDefaultPaymentMethodsActivity.paymentMethodDetailsListParam, cards);
        SelectDefaultPaymentMethodsActivity screen = new SelectDefaultPaymentMethodsActivity();
        screen.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists by the time open idles the
        // looper and returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
