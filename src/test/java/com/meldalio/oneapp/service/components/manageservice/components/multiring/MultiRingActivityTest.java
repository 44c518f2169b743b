/*
 * Drives the multi-ring screen as the hub's row opens it, with one switch and one number field,
 * against a backend shared by the class. open() waits for the setting's container to become
 * visible. saveAndWaitForClose() clicks button_set and then requires the activity to finish with
 * RESULT_OK. The tests turn multi-ring on with a second number, try to turn it on without one, and
 * turn it off without one; each save that goes through is confirmed by reading vasDetails back
 * from the backend.
 */
package com.meldalio.oneapp.service.components.manageservice.components.multiring;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
 * Multi-ring as the service hub's row opens it: on, it needs the second number that rings along
 * before it is saved; off, it is saved without one.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiRingActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * The class-name check ties the hub's row to this activity before the activity is built.
     */
    private static MultiRingActivity open() throws Exception {
        Intent intent = ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-multiring-1");
        assertEquals(MultiRingActivity.class.getName(), intent.getComponent().getClassName());
        MultiRingActivity screen = Robolectric.buildActivity(MultiRingActivity.class, intent).setup().get();
        // The container becomes visible once the setting has loaded on main-thread work, which
        // each check idles first.
        assertTrue("the setting is not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.findViewById(R.id.multi_ring_container).getVisibility() == View.VISIBLE;
        }));
        return screen;
    }

    /**
     * Meant only for saves that should succeed: the test fails unless the screen closes with
     * RESULT_OK.
     */
    private static void saveAndWaitForClose(MultiRingActivity screen) throws Exception {
        screen.findViewById(R.id.button_set).performClick();
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void theHubsRowOpensMultiRingAndTurnsItOnWithASecondNumber() throws Exception {
        MultiRingActivity screen = open();
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("A second phone rings along"));
        AppSwitch active = screen.findViewById(R.id.switch_multi_ring);
        // The switch loads off, so switching it on below is a change.
        assertFalse(active.isChecked());

        active.setChecked(true);
        ((AppEditText) screen.findViewById(R.id.multi_ring_phone_number)).setText("+48 600 700 800");
        saveAndWaitForClose(screen);
        String stored = server.backend.getState("vasDetails").toString();
        assertTrue(stored, stored.contains("\"state\":\"active\"") && stored.contains("+48600700800"));
    }

    @Test
    public void turnedOnWithoutANumberNothingIsSavedTurnedOffItIsSavedWithoutOne() throws Exception {
        MultiRingActivity screen = open();
        AppSwitch active = screen.findViewById(R.id.switch_multi_ring);
        active.setChecked(true);
        // Only one idle follows the click, so the prompt must already be on screen after that
        // single pass.
        screen.findViewById(R.id.button_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains("Enter the second number that rings along"));
        assertFalse(screen.isFinishing());

        // Flips the stored state to active first, so finding inactive after the save shows that
        // this save wrote it.
        server.backend.setState("vasDetails", server.backend.getState("vasDetails").toString().replace("\"inactive\"", "\"active\""));
        // Off needs no number, so this save goes through although the field is still empty.
        active.setChecked(false);
        saveAndWaitForClose(screen);
        assertTrue(server.backend.getState("vasDetails").toString().contains("\"state\":\"inactive\""));
    }
}
