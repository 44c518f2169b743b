/*
 * Drives the shared-data screen as the hub's row opens it, against one backend shared by the
 * class. open() checks that the hub's intent targets this activity and waits for the two service
 * rows; checkbox() reaches the checkbox of a row. One test ticks the second row, saves through
 * submit_btn and reads the stored sharedData back. The other unticks the first row and presses
 * back, expecting a dialog and no finish.
 */
package com.meldalio.oneapp.service.components.manageservice.components.manageshareddata;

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

import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.R;

/**
 * Shared data as the service hub's row opens it: the services the data is shared with, each on
 * or off with its limit; a change is saved together, and leaving with an unsaved change asks first.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageSharedDataActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * The intent comes from the hub itself, so the class-name check fails if the row starts a
     * different screen.
     */
    private static ManageSharedDataActivity open() throws Exception {
        Intent intent = ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-shared-1");
        assertEquals(ManageSharedDataActivity.class.getName(), intent.getComponent().getClassName());
        ManageSharedDataActivity screen = Robolectric.buildActivity(ManageSharedDataActivity.class, intent).setup().get();
        ViewGroup rows = screen.findViewById(R.id.container_config_options);
        // Rows come from posted main-thread work, so each check idles the main looper before
        // counting them.
        assertTrue("no shared services shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getChildCount() == 2;
        }));
        return screen;
    }

    /**
     * Indexes into the options container; after open() only rows 0 and 1 exist.
     */
    private static AppCheckbox checkbox(ManageSharedDataActivity screen, int row) {
        return ((ViewGroup) screen.findViewById(R.id.container_config_options)).getChildAt(row).findViewById(R.id.checkbox);
    }

    @Test
    public void theHubsRowOpensTheSharedServicesAndSharingWithAnotherIsSaved() throws Exception {
        ManageSharedDataActivity screen = open();
        String shown = texts(screen.findViewById(R.id.container_config_options));
        assertTrue(shown, shown.contains("Kid's phone") && shown.contains("Tablet"));
        // Row 0 starts ticked and, with nothing changed, submit_btn is disabled.
        assertTrue(checkbox(screen, 0).isChecked());
        assertFalse(screen.findViewById(R.id.submit_btn).isEnabled());

        // Ticking row 1 is the only change, and that alone enables submit_btn.
        checkbox(screen, 1).setChecked(true);
        assertTrue(screen.findViewById(R.id.submit_btn).isEnabled());
        screen.findViewById(R.id.submit_btn).performClick();
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String stored = server.backend.getState("sharedData").toString();
        // The stored JSON must hold the tablet row with exactly these fields in this order, so any
        // change to how the row is written back fails here.
        assertTrue(stored, stored.contains("\"id\":\"sh-tablet\",\"name\":\"+48 500 300 500\",\"label\":\"Tablet\",\"category\":\"MOBILE_POSTPAID\",\"state\":\"active\",\"limit\":\"1\""));
    }

    @Test
    public void leavingWithAnUnsavedChangeAsksFirst() throws Exception {
        ManageSharedDataActivity changed = open();
        // Unticking the row that was ticked at load is an unsaved change; pressing back must then
        // show a dialog and leave the activity running.
        checkbox(changed, 0).setChecked(false);
        changed.onBackPressed();
        assertNotNull("no question asked", ShadowDialog.getLatestDialog());
        assertFalse(changed.isFinishing());
        // Runs what is still queued on the main looper so it does not carry into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
