/*
 * Drives the call-forwarding screen as the service hub opens it, against one backend for the whole
 * class whose stored state the tests both preset and read back. open() takes the hub's intent,
 * checks that it targets this activity and waits until both forwarding rows are built; number()
 * then reaches into a row for its number field. Saving goes through the submit view, which is
 * enabled only once there is a change and every active row has a number. A click ends either with
 * the activity finishing with RESULT_OK or with an error text while the screen stays open.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * Call forwarding as the service hub's row opens it: its forwardings, each on or off with the
 * number it forwards to; an active forwarding needs a number before anything is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCallForwardingActivityTest {

    /**
     * As a ClassRule the server starts once for the whole class, so every test here shares one
     * backend and its state.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Builds the activity from the hub's own intent rather than one made here, so a hub row wired
     * to another activity fails at the class-name check.
     */
    private static ManageCallForwardingActivity open() throws Exception {
        Intent intent = ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-forward-1");
        assertEquals(ManageCallForwardingActivity.class.getName(), intent.getComponent().getClassName());
        ManageCallForwardingActivity screen = Robolectric.buildActivity(ManageCallForwardingActivity.class, intent).setup().get();
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        // Each check idles the main looper first, so rows added by posted main-thread work can
        // appear; two rows are needed because the tests index rows 0 and 1.
        assertTrue("no forwardings shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return items.getChildCount() == 2;
        }));
        return screen;
    }

    /**
     * Looks the number field up inside the given row of the options container; item is a child
     * index, 0 or 1 after open().
     */
    private static AppEditText number(ManageCallForwardingActivity screen, int item) {
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        return items.getChildAt(item).findViewById(R.id.forwarding_number);
    }

    @Test
    public void theHubsRowOpensTheForwardingsAndSavesANewNumber() throws Exception {
        ManageCallForwardingActivity screen = open();
        String shown = texts(screen.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("When busy") && shown.contains("All calls"));
        // Row 1 opens with the number already held, and with nothing changed submit stays
        // disabled.
        assertEquals("+48500100200", number(screen, 1).getValue());
        assertFalse(screen.getSubmitView().isEnabled());

        // Editing only the number field is enough to enable submit.
        number(screen, 1).setText("+48500999888");
        assertTrue(screen.getSubmitView().isEnabled());
        screen.getSubmitView().performClick();
        // The save completes after the click, so the looper is idled until the activity is
        // finishing.
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Reading vasDetails back shows that the new number reached the backend, not only that a
        // result code was set.
        assertTrue(server.backend.getState("vasDetails").toString().contains("+48500999888"));
    }

    @Test
    public void anActiveForwardingWithoutANumberIsNotSavedAndARefusedSaveKeepsTheScreenOpen() throws Exception {
        ManageCallForwardingActivity screen = open();
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        ((AppSwitch) items.getChildAt(0).findViewById(R.id.radio)).setChecked(true);
        assertFalse("saved without a number", screen.getSubmitView().isEnabled());
        assertFalse(screen.validate(true));
        assertTrue(texts(items.getChildAt(0)).contains("Enter the phone number to forward calls to"));

        // A number written with spaces is accepted and enables submit.
        number(screen, 0).setText("0601 234 567");
        assertTrue(screen.getSubmitView().isEnabled());
        // Replacing vasDetails with an empty object before the click makes the backend refuse the
        // save, which the screen reports with the reason in its text instead of closing.
        server.backend.setState("vasDetails", "{}");
        screen.getSubmitView().performClick();
        assertTrue("no error shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(screen.findViewById(android.R.id.content)).contains("Call forwarding was not saved: unknown_service");
        }));
        assertFalse(screen.isFinishing());
        // Runs what is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyActiveForwardingWithoutANumberShowsItsError() throws Exception {
        ManageCallForwardingActivity screen = open();
        ViewGroup items = screen.findViewById(R.id.container_config_options);
        ((AppSwitch) items.getChildAt(0).findViewById(R.id.radio)).setChecked(true);
        ((AppSwitch) items.getChildAt(1).findViewById(R.id.radio)).setChecked(true);
        // Clearing row 1's loaded number leaves both rows active and empty, so the check below
        // shows that the error also reaches the second row.
        number(screen, 1).setText("");
        assertFalse(screen.validate(true));
        assertTrue(texts(items.getChildAt(1)).contains("Enter the phone number to forward calls to"));
    }
}
