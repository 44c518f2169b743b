/*
 * Opens the saved-card settings screen the way a user reaches it: from the settings tab, once the
 * CMS flag for card management is on, with two cards seeded in the backend (one active, one
 * expired). The first test checks each card's label, deletes one, and adds one through the
 * add-card screen, whose result is fed back to the settings screen by hand. The second test
 * deletes a card the backend no longer holds. After each change the backend's saved-card array is
 * read to prove the request reached it.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The saved cards, from the settings landing's "manage cards" (on in the CMS): the cards the
 * payment backend keeps, the removal of one, and a card added through the add-card screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardSettingsActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The screen as the settings landing's "manage cards" opens it. */
    private static CreditCardSettingsActivity openFromSettings() throws Exception {
        // The reset comes first because the CMS edit and card seeding below build on the default
        // state. Each test calls this helper, so no test sees the previous one's changes.
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        JsonObject setting = new JsonObject();
        setting.addProperty("enableManageCardDetail", true);
        // The flag goes into a new setting module under moduleMap. The edited config is then
        // written back with setState, which takes the JSON as a string.
        cms.getAsJsonObject("moduleMap").add("setting", setting);
        server.backend.setState("cmsConfig", cms.toString());
        server.backend.setState("paymentSavedCards", "[{\"id\":\"card-1\",\"type\":\"TOKENIZED_CARD\",\"status\":\"active\","
                + "\"details\":{\"tokenizedCard\":{\"brand\":\"VISA\",\"lastFourDigits\":\"1111\",\"expirationDate\":\"2028-12-31\"}}},"
                + "{\"id\":\"card-2\",\"type\":\"TOKENIZED_CARD\",\"status\":\"expired\","
                + "\"details\":{\"tokenizedCard\":{\"brand\":\"MASTERCARD\",\"lastFourDigits\":\"4444\",\"expirationDate\":\"2024-01-31\"}}}]");

        View landing = AuthTestSupport.settingsTabFromStart().findViewById(android.R.id.content);
        View manageCards = landing.findViewById(R.id.miscellaneous_container);
        assertEquals("card management is on", View.VISIBLE, manageCards.getVisibility());

        landing.findViewById(R.id.manage_credit_cards).performClick();
        // Running the main looper's queued tasks lets the click's work finish before the started
        // intent is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("manage cards opened nothing", open);
        assertEquals(CreditCardSettingsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(CreditCardSettingsActivity.class, open).setup().get();
    }

    @Test
    public void listsTheSavedCardsRemovesOneAndAddsOneThroughTheAddCardScreen() throws Exception {
        CreditCardSettingsActivity screen = openFromSettings();
        View content = screen.findViewById(android.R.id.content);
        assertTrue(texts(content), waitFor(() -> texts(content).contains("VISA ending in 1111")));
        String shown = texts(content);
        // The active card's stored expiration date is shown as two-digit month and year. The
        // expired card must show its status instead, so its date text is asserted absent.
        assertTrue(shown, shown.contains("Expires 12/28"));
        assertTrue(shown, shown.contains("MASTERCARD ending in 4444"));
        assertTrue("an expired card shows its status, not a date: " + shown, !shown.contains("Expires 01/24"));

        RecyclerView list = screen.findViewById(R.id.cards_list);
        // Row 0 is the active card; deleting it shrinks the backend array from two entries to one.
        list.getChildAt(0).findViewById(R.id.button_delete).performClick();
        assertTrue(texts(content), waitFor(() -> !texts(content).contains("1111") && texts(content).contains("4444")));
        assertEquals(1, server.backend.getState("paymentSavedCards").getAsJsonArray().size());

        // Card processing is set to verify cards before the add screen opens, so the add below
        // succeeds and that screen finishes with RESULT_OK.
        server.backend.setState("paymentCardProcessing", "{\"cardVerified\":true}");
        screen.findViewById(R.id.button_add_new_card).performClick();
        Intent addCard = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("add card opened nothing", addCard);
        assertEquals(AddNewCreditCardActivity.class.getName(), addCard.getComponent().getClassName());
        assertEquals("setting", addCard.getStringExtra("PARAM_PURPOSE"));
        AddNewCreditCardActivity add = Robolectric.buildActivity(AddNewCreditCardActivity.class, addCard).setup().get();
        // The form is shown only once the screen is past its PIN step, hence the wait before
        // typing.
        assertTrue("the profile PIN is set, the form shows", waitFor(() -> add.getCardEditText().isShown()));
        add.getCardEditText().setText("5555555555554444");
        add.getCardHolderNameEditText().setText("Anna Nowak");
        add.getExpirationDateEditText().setText("1230");
        add.getCvvEditText().setText("123");
        add.getAddCardButton().performClick();
        assertTrue(waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The add screen was built on its own controller, so its result is handed to the settings
        // screen with receiveResult, reusing the request intent. The list then reloads, and the
        // backend holds two cards: two seeded, one deleted, one added.
        shadowOf(screen).receiveResult(addCard, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertTrue(texts(content), waitFor(() -> texts(content).contains("Card details not available")));
        assertEquals(2, server.backend.getState("paymentSavedCards").getAsJsonArray().size());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardTheBackendDoesNotKnowStaysListed() throws Exception {
        CreditCardSettingsActivity screen = openFromSettings();
        View content = screen.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(content).contains("VISA ending in 1111")));
        // The backend's list is emptied after the screen has loaded, so the delete below names a
        // card the backend no longer knows.
        server.backend.setState("paymentSavedCards", "[]");

        RecyclerView list = screen.findViewById(R.id.cards_list);
        list.getChildAt(0).findViewById(R.id.button_delete).performClick();

        assertTrue(waitFor(() -> server.backend.requests().contains("DELETE /payment/cards/card-1")));
        // Even though the DELETE for card-1 was sent, the card must still be listed afterwards.
        assertTrue(texts(content), waitFor(() -> texts(content).contains("VISA ending in 1111")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
