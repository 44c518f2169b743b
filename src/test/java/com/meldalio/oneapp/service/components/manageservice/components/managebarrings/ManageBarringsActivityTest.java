/*
 * Robolectric tests of the call barrings screen, built from the intent that the hub's
 * vas-barring-1 row starts for a result through ManageServiceActivityTest's helper. The helper
 * resets this class's backend, so each test begins from the default barrings, two in the order
 * international, then premium. Results are checked by reading the backend's callBarrings JSON.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managebarrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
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
 * The call barrings of a service, as the service hub's value-added row opens them for a result: save is enabled only while a barring differs from the stored state, and
 * saving stores the changed barring and returns OK; a service without barrings shows an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageBarringsActivityTest {

    /**
     * Passed to the hub helper, which resets it on every open.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static Intent openFromHub() throws Exception {
        // Opens the hub of My phone and returns the intent its vas-barring-1 row started for a
        // result.
        return ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-barring-1");
    }

    @Test
    public void savesTheChangedBarringAndReturnsOk() throws Exception {
        ManageBarringsActivity screen = Robolectric.buildActivity(ManageBarringsActivity.class, openFromHub()).setup().get();
        ViewGroup rows = screen.findViewById(R.id.services_container);
        // Polls with the main looper idled until both barrings, international then premium, have
        // been added as rows.
        assertTrue("no barrings were shown", LauncherTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return rows.getChildCount() == 2;
        }));
        assertEquals("International calls", ((TextView) rows.getChildAt(0).findViewById(R.id.barring_title)).getText().toString());
        CompoundButton international = rows.getChildAt(0).findViewById(R.id.check_barring);
        CompoundButton premium = rows.getChildAt(1).findViewById(R.id.check_barring);
        assertFalse(international.isChecked());
        assertTrue(premium.isChecked());
        // In the stored state international is off and premium on, and save starts disabled as
        // nothing differs yet.
        assertFalse(screen.findViewById(R.id.submit_btn).isEnabled());

        international.setChecked(true);
        assertTrue(screen.findViewById(R.id.submit_btn).isEnabled());
        // Unchecking restores the stored state, and save must turn off again.
        international.setChecked(false);
        assertFalse("back to the stored state, yet save stays enabled", screen.findViewById(R.id.submit_btn).isEnabled());

        international.setChecked(true);
        screen.findViewById(R.id.submit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        // After the save the screen finishes with RESULT_OK, the result the hub gets for its
        // request.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("active", stateOf("bar-intl"));
        // Premium stays active, so saving one changed barring leaves the other as stored.
        assertEquals("active", stateOf("bar-premium"));
    }

    @Test
    public void aServiceWithoutBarringsShowsAnError() throws Exception {
        Intent intent = openFromHub();
        // The intent is taken before the barrings are emptied, so only the barrings screen's own
        // load finds none.
        server.backend.setState("callBarrings", "{}");
        ManageBarringsActivity screen = Robolectric.buildActivity(ManageBarringsActivity.class, intent).setup().get();
        assertTrue("no error was shown", LauncherTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.services_container)).getChildCount());
        // No rows are added, and the screen stays open behind the error dialog.
        assertFalse(screen.isFinishing());
    }

    /**
     * Returns the stored state of one barring under vas-barring-1's barringServices, or null when
     * no barring has that id.
     */
    private static String stateOf(String barringId) {
        for (JsonElement barring : server.backend.getState("callBarrings").getAsJsonObject()
                .getAsJsonObject("vas-barring-1").getAsJsonArray("barringServices")) {
            if (barring.getAsJsonObject().get("id").getAsString().equals(barringId)) {
                return barring.getAsJsonObject().get("state").getAsString();
            }
        }
        return null;
    }
}
