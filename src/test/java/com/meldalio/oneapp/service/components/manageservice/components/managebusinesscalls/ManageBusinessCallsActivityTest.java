/*
 * Robolectric tests of the business calls screen and the time rules screen it opens, both built
 * from intents recorded as they are started for a result. open goes through the hub's
 * vas-business-1 row, which resets the backend, and waits for the three configurations.
 * openTimeRules opens the third configuration's time rules from that screen. Saves are checked in
 * the backend's vasDetails JSON, and the time rules' result is handed back to the business calls
 * screen by hand.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.AppTimePickerView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.manageservice.components.managetimerules.ManageTimeRulesActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.FilterItemView;
import app.core.R;
import app.core.TimeRulesExtras;

/**
 * Business calls as the service hub's row opens them: one configuration chosen and saved; a
 * configuration by time opens its time rules, whose save needs a day and an end after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageBusinessCallsActivityTest {

    /**
     * One backend server for the class, reset by the hub helper each time open runs.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static ManageBusinessCallsActivity open() throws Exception {
        Intent intent = ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-business-1");
        // The hub's row must have started the business calls screen and no other.
        assertEquals(ManageBusinessCallsActivity.class.getName(), intent.getComponent().getClassName());
        ManageBusinessCallsActivity screen = Robolectric.buildActivity(ManageBusinessCallsActivity.class, intent).setup().get();
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        assertTrue("no configurations shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The screen counts as ready once its three configurations have been added.
            return items.getChildCount() == 3;
        }));
        return screen;
    }

    /** Opens the office-hours configuration's time rules from the business calls screen. */
    private static ManageTimeRulesActivity openTimeRules(ManageBusinessCallsActivity screen) {
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        items.getChildAt(2).findViewById(R.id.configuration_rule_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the rule opened nothing for a result", started);
        assertEquals(TimeRulesExtras.requestCode(), started.requestCode);
        // Runs the work the click posted before building the time rules from the recorded intent.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ManageTimeRulesActivity.class, started.intent).setup().get();
    }

    @Test
    public void theHubsRowOpensTheConfigurationsAndSavesTheChosenOne() throws Exception {
        ManageBusinessCallsActivity screen = open();
        String shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("Private calls only") && shown.contains("Business calls always"));
        // One configuration starts checked, and save stays off until another is chosen.
        assertTrue(screen.hasCheckedItem());
        assertFalse("save enabled before a change", screen.getSubmitButton().isEnabled());

        ViewGroup items = screen.findViewById(R.id.container_config_options);
        // Tapping the second item picks Business calls always, which differs from the stored
        // choice and so turns save on.
        items.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSubmitButton().isEnabled());
        screen.getSubmitButton().performClick();
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String stored = server.backend.getState("vasDetails").getAsJsonObject().get("vas-business-1").toString();
        // The chosen configuration is stored active and the other one inactive.
        assertTrue(stored, stored.contains("{\"id\":\"bc-business\",\"name\":\"Business calls always\",\"state\":\"active\""));
        assertTrue(stored, stored.contains("{\"id\":\"bc-private\",\"name\":\"Private calls only\",\"state\":\"inactive\""));
    }

    @Test
    public void aConfigurationsTimeRuleIsChangedAndTheBusinessCallsShowIt() throws Exception {
        ManageBusinessCallsActivity screen = open();
        ManageTimeRulesActivity rules = openTimeRules(screen);
        ViewGroup days = rules.findViewById(R.id.time_rule_week_days);
        // The rule offers seven day rows, and Every day starts unchecked.
        assertEquals("one row a day", 7, days.getChildCount());
        assertFalse(((FilterItemView) rules.findViewById(R.id.checkbox_everyday)).isChecked());
        // The stored rule ends at 17:00; its start, shown later, is 08:00.
        assertEquals("17:00", rules.endTime());

        ((AppTimePickerView) rules.findViewById(R.id.timepicker_end_time)).setTime(18, 30);
        rules.saveButton().performClick();
        assertTrue("the time rules did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rules.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(rules).getResultCode());
        // The new end, 18:30, is in the stored rule.
        assertTrue(server.backend.getState("vasDetails").toString().contains("\"endTime\":\"18:30\""));

        // Built activities pass no results to each other, so the time rules' result intent is
        // given to the business calls screen by hand for its request.
        shadowOf(screen).receiveResult(new Intent(screen, ManageTimeRulesActivity.class), Activity.RESULT_OK, shadowOf(rules).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The configuration now shows the range from the stored start 08:00 to the new end 18:30.
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("08:00–18:30"));
    }

    @Test
    public void aRuleWithoutADayOrEndingBeforeItStartsIsNotSentAndARefusedSaveKeepsTheScreenOpen() throws Exception {
        ManageTimeRulesActivity rules = openTimeRules(open());
        ((AppTimePickerView) rules.findViewById(R.id.timepicker_end_time)).setTime(7, 0);
        rules.saveButton().performClick();
        assertTrue(texts(rules.findViewById(android.R.id.content)).contains("The end must be after the start"));

        ((AppTimePickerView) rules.findViewById(R.id.timepicker_end_time)).setTime(12, 0);
        ViewGroup days = rules.findViewById(R.id.time_rule_week_days);
        // Unchecking every day leaves the rule with none, the second case refused.
        for (int i = 0; i < days.getChildCount(); i++) {
            ((FilterItemView) days.getChildAt(i).findViewById(R.id.checkbox)).setChecked(false);
        }
        rules.saveButton().performClick();
        assertTrue(texts(rules.findViewById(android.R.id.content)).contains("Choose at least one day"));
        assertFalse(rules.isFinishing());
        // The stored end is still 17:00, so neither refused save reached the backend.
        assertTrue(server.backend.getState("vasDetails").toString().contains("\"endTime\":\"17:00\""));

        ((FilterItemView) days.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        // With one day checked and a noon end the rule is valid; emptying vasDetails makes the
        // backend refuse the service.
        server.backend.setState("vasDetails", "{}");
        rules.saveButton().performClick();
        assertTrue("no error shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The error text carries the backend's reason after the fixed message.
            return texts(rules.findViewById(android.R.id.content)).contains("The time rule was not saved: unknown_service");
        }));
        assertFalse(rules.isFinishing());
        // After the refusal the screen stays open and save is enabled again for a retry.
        assertTrue(rules.saveButton().isEnabled());
        // Drains the work still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
