/*
 * Walks e-bill activation end to end: the landing's e-bill card, the billing-account choice, the
 * activation screen, and then the success or error feedback. openActivation and
 * tickTheSmsAndActivate are shared steps. The first reaches the activation screen for the first
 * account, and the second ticks the second notification option, presses activate and returns the
 * success intent. The tests then check the backend's stored state (billingEbillOptions,
 * billingAccounts), a preset option that enables the button at once, an invalid e-mail that stops
 * blocking once unticked, and a failure caused by emptying the accounts.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity;
import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.elements.NotificationOptionItem;
import com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget;
import com.meldalio.oneapp.billing.components.ebillerrorfeedback.EbillErrorFeedbackActivity;
import com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.CheckboxInput;
import app.core.R;

/**
 * E-bill's activation as the landing's e-bill card leads to it: choose the billing account, tick a
 * notification option, activate; the backend stores the option and the success screen names the account.
 */
@RunWith(RobolectricTestRunner.class)
public class EbillActivationTest {

    /**
     * One server is shared by the class; the reset before each test keeps one test's state edits
     * from reaching the next.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Needed because tests preset billingEbillOptions or empty billingAccounts, and those
        // edits would otherwise carry over.
        server.backend.reset();
    }

    /** From the landing's e-bill card through the account choice to the activation screen of the first account. */
    private static ActivateEbillActivity openActivation() throws Exception {
        // Starts from the residential landing, whose e-bill card is the entry to the account
        // choice.
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        assertTrue(waitFor(() -> find(page, EbillLandingCardWidget.class).size() == 1));
        // The card reacts through its main_container child, so the click goes there.
        find(page, EbillLandingCardWidget.class).get(0).findViewById(R.id.main_container).performClick();
        Intent choose = LauncherTestSupport.nextStartedActivity(5_000);
        SelectBillingAccountActivity choice = Robolectric.buildActivity(SelectBillingAccountActivity.class, choose).setup().get();
        View rows = choice.findViewById(android.R.id.content);
        // Two account rows are expected from the reset backend before one is picked by index.
        assertTrue(waitFor(() -> find(rows, RadioButtonRowView.class).size() == 2));
        // A row must be selected before the action button is pressed; the tests later expect
        // account BA-100 on the activation screen, so row 0 is that account.
        find(rows, RadioButtonRowView.class).get(0).performClick();
        choice.findViewById(R.id.m_action_button).performClick();
        Intent activate = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(activate);
        // Built by hand from the captured intent and returned after setup, before its options have
        // loaded; callers wait for them.
        return Robolectric.buildActivity(ActivateEbillActivity.class, activate).setup().get();
    }

    /** Ticks the SMS option, activates, and returns the success screen's intent. */
    private static Intent tickTheSmsAndActivate(ActivateEbillActivity activation, View content) throws Exception {
        // Takes the first CheckboxInput inside the second NotificationOptionItem, which is the SMS
        // option the stored-state checks look for.
        find(find(content, NotificationOptionItem.class).get(1), CheckboxInput.class).get(0).performClick();
        // The button must be enabled only once an option is ticked, so this shows the tick took
        // effect before the click.
        assertTrue(activation.mActivateEbillButton.isEnabled());
        activation.mActivateEbillButton.performClick();
        Intent success = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(success);
        assertEquals(EbillSuccessFeedbackActivity.class.getName(), success.getComponent().getClassName());
        return success;
    }

    @Test
    public void anAccountsEbillIsActivatedWithTheTickedOptionAndTheSuccessScreenFollows() throws Exception {
        ActivateEbillActivity activation = openActivation();
        View content = activation.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, NotificationOptionItem.class).size() == 2));
        // The chosen account's id on the screen shows the selection reached the activation screen.
        assertTrue(texts(content), texts(content).contains("BA-100"));
        // The notification options are fetched per account, so the path holds BA-100.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /billingAccounts/BA-100/ebill/notificationOptions")));

        Intent success = tickTheSmsAndActivate(activation, content);
        String stored = server.backend.getState("billingEbillOptions").toString();
        // The stored options must hold the SMS type and number, and must not hold an EMAIL entry
        // followed directly by a value, so the unticked e-mail is not stored with an address.
        assertTrue(stored, stored.contains("\"SMS\"") && stored.contains("+48600000001") && !stored.contains("\"EMAIL\",\"value\""));
        // Activation also marks the account ACTIVE in the backend's account state.
        assertTrue(server.backend.getState("billingAccounts").toString().contains("\"ACTIVE\""));

        EbillSuccessFeedbackActivity feedback = Robolectric.buildActivity(EbillSuccessFeedbackActivity.class, success).setup().get();
        String shown = texts(feedback.findViewById(android.R.id.content));
        // The success screen shows the account holder's name from the account data and the SMS
        // number that was ticked.
        assertTrue(shown, shown.contains("Anna Nowak") && shown.contains("+48600000001"));

        // Showing the loading state clears the option list, which the empty find below confirms.
        activation.showLoading();
        assertTrue(texts(content), find(content, NotificationOptionItem.class).isEmpty());
    }

    @Test
    public void anOptionAlreadyChosenLetsTheActivationGoWithoutATick() throws Exception {
        // Presets a selected SMS option for BA-100, so the screen opens with an option already
        // chosen.
        server.backend.setState("billingEbillOptions", "{\"BA-100\": {\"billingAccountId\": \"BA-100\", \"notificationOptions\": ["
                + "{\"type\": \"SMS\", \"value\": \"+48600000001\", \"selected\": true}]}}");
        ActivateEbillActivity activation = openActivation();
        View content = activation.findViewById(android.R.id.content);
        // Only the single preset option is listed, not the two the reset state gives.
        assertTrue(waitFor(() -> find(content, NotificationOptionItem.class).size() == 1));
        // Enabled without any tick, because the preset option already counts as chosen.
        assertTrue(activation.mActivateEbillButton.isEnabled());
    }

    @Test
    public void anUntickedOptionsWrongAddressNoLongerHoldsTheActivationBack() throws Exception {
        ActivateEbillActivity activation = openActivation();
        View content = activation.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, NotificationOptionItem.class).size() == 2));
        // Option index 0 is the e-mail one, whose text field appears when it is ticked.
        NotificationOptionItem email = find(content, NotificationOptionItem.class).get(0);
        find(email, CheckboxInput.class).get(0).performClick();
        find(email, AppEditText.class).get(0).setText("not an address");
        // A ticked e-mail with an invalid address keeps the activate button disabled.
        assertFalse(activation.mActivateEbillButton.isEnabled());

        // The e-mail is unticked (its field goes away) and the SMS ticked instead.
        find(email, CheckboxInput.class).get(0).performClick();
        // After the e-mail is unticked, ticking the SMS must enable activation again; the helper
        // asserts that and completes the activation.
        tickTheSmsAndActivate(activation, content);
    }

    @Test
    public void aFailedActivationShowsTheErrorFeedbackWhoseBackClosesIt() throws Exception {
        ActivateEbillActivity activation = openActivation();
        View content = activation.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, NotificationOptionItem.class).size() == 2));
        // Emptying the accounts after the options have loaded makes the activate call fail, which
        // leads to the error screen.
        server.backend.setState("billingAccounts", "[]");

        find(find(content, NotificationOptionItem.class).get(1), CheckboxInput.class).get(0).performClick();
        activation.mActivateEbillButton.performClick();
        Intent error = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(error);
        assertEquals(EbillErrorFeedbackActivity.class.getName(), error.getComponent().getClassName());

        EbillErrorFeedbackActivity feedback = Robolectric.buildActivity(EbillErrorFeedbackActivity.class, error).setup().get();
        String shown = texts(feedback.findViewById(android.R.id.content));
        // The error screen shows its title text and the account holder's name.
        assertTrue(shown, shown.contains("Error feedback error title") && shown.contains("Anna Nowak"));
        feedback.findViewById(R.id.back_button).performClick();
        // Idling the main looper runs the back button's queued work, so isFinishing reflects the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
    }
}
