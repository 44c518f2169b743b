/*
 * Goes from an unpaid bill's details to its pay screen, opens the payment method "change" action,
 * then fills in and submits the add-card screen. The shared backend is reset before each test. Its
 * paymentCardProcessing and profilePinStatus states choose the branch. A verified card ends the
 * screen with an OK result and a stored preferred card. An unverified one leaves the form up with
 * nothing stored. A missing profile PIN sends the user to the screen lock in create mode, with the
 * form hidden.
 */
package com.meldalio.oneapp.payment.components.addnewcreditcard;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.BillingLandingTest;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.components.paybill.PayBillActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import app.core.ScreenLockTypes;

/**
 * Adding a card from a bill's pay screen (the card's "change" in the method selector): behind the
 * profile PIN, the card is tokenized and, to be saved, stored by the payment server.backend, whose card
 * processor declines it unless the test verifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNewCreditCardActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Reset before each test so saved cards and PIN state start from the seed.
        server.backend.reset();
    }

    /** The add-card intent as the bill's pay screen sends it. */
    private static Intent addCardFromBillPay() throws Exception {
        // The first unpaid bill; waiting for 49 in its texts confirms the details have loaded
        // before Pay is tapped.
        ResidentialBillDetailsActivity detailsScreen = BillingLandingTest.openUnpaidBill(0);
        assertTrue(waitFor(() -> texts(detailsScreen.findViewById(android.R.id.content)).contains("49")));
        detailsScreen.findViewById(R.id.bill_pay_button).performClick();
        Intent pay = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(pay);
        // The pay screen is built from the captured intent, since Robolectric only records it.
        PayBillActivity payScreen = Robolectric.buildActivity(PayBillActivity.class, pay).setup().get();
        // The change action works on the selected method, so one must be chosen first.
        assertTrue(waitFor(() -> payScreen.getSelectedMethod() != null));

        payScreen.findViewById(R.id.changeAction).performClick();
        Intent addCard = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(addCard);
        assertEquals(AddNewCreditCardActivity.class.getName(), addCard.getComponent().getClassName());
        return addCard;
    }

    private static AddNewCreditCardActivity enterCard(Intent addCard) throws Exception {
        AddNewCreditCardActivity screen = Robolectric.buildActivity(AddNewCreditCardActivity.class, addCard).setup().get();
        // Fields are filled only once the form is visible.
        assertTrue(waitFor(() -> screen.mMainContainer.getVisibility() == View.VISIBLE));
        screen.cardEditText.setText("4111111111111111");
        screen.cardHolderNameEditText.setText("Anna Nowak");
        // Month then year; the verified test expects month "12" back, the first two digits of
        // "1230".
        screen.expirationDateEditText.setText("1230");
        screen.cvvEditText.setText("123");
        // Both boxes are ticked: saving makes the card stored, and default makes it stored as
        // preferred.
        screen.saveCardCheckBox.setChecked(true);
        screen.makeDefaultCheckBox.setChecked(true);
        return screen;
    }

    @Test
    public void aVerifiedCardFromTheBillsPayIsStoredAndHandedBack() throws Exception {
        // The verified flag is what lets the card through.
        server.backend.setState("paymentCardProcessing", "{\"cardVerified\":true}");
        AddNewCreditCardActivity screen = enterCard(addCardFromBillPay());

        screen.addCardButton.performClick();

        // The screen finishes only after the card is handled.
        assertTrue(waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("RESULT_STORE_PAYMENT_METHOD", false));
        assertEquals("12", result.getStringExtra("RESULT_CARD_EXPIRY_MONTH"));
        String saved = server.backend.getState("paymentSavedCards").toString();
        // The default box ticked in enterCard shows up as preferred.
        assertTrue(saved, saved.contains("\"preferred\":true"));
    }

    @Test
    public void anUnverifiedCardIsDeclinedAndNothingIsStored() throws Exception {
        // No processing state is set here, so the card is declined.
        AddNewCreditCardActivity screen = enterCard(addCardFromBillPay());

        screen.addCardButton.performClick();

        // Waiting for the POST ensures the checks below follow a real attempt, not one that has
        // not happened yet.
        assertTrue(waitFor(() -> server.backend.requests().contains("POST /payment/cards")));
        assertTrue(waitFor(() -> screen.mMainContainer.getVisibility() == View.VISIBLE));
        assertFalse(screen.isFinishing());
        // An empty list means no card was saved.
        assertEquals("[]", server.backend.getState("paymentSavedCards").toString());
    }

    @Test
    public void withoutAProfilePinTheScreenLockSetsItFirst() throws Exception {
        // A PIN is required but none is set.
        server.backend.setState("profilePinStatus", "{\"profilePinRequired\":true,\"profilePinSet\":false}");
        Intent addCard = addCardFromBillPay();
        AddNewCreditCardActivity screen = Robolectric.buildActivity(AddNewCreditCardActivity.class, addCard).setup().get();

        // The lock screen is started during setup, before any field is filled.
        Intent lock = LauncherTestSupport.nextStartedActivity(5_000);

        assertNotNull(lock);
        assertEquals(ScreenLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(ScreenLockTypes.ScreenLockMode.PROFILE_CREATE, lock.getSerializableExtra("actionType"));
        // The form stays hidden until the PIN exists.
        assertEquals(View.GONE, screen.mMainContainer.getVisibility());
    }
}
