/*
 * Tests the TV main PIN screen reached from a TV service's hub. openFromHub resets the shared
 * backend, adds a TV asset to the first profile along with its product and one value-added row,
 * opens the hub by the asset's label and builds the activity from the intent the TV PIN button
 * starts. The tests read the stored PIN back from the backend's tvPins state through pinOf.
 */
package com.meldalio.oneapp.service.components.tvchangepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The TV main PIN change from the TV service's hub: two different PINs are refused on the screen, the same
 * PIN twice is stored by the backend and the screen closes; a refused change stays with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChangePinActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** Adds a TV service to the profile (with its product and a value-added row) and opens its hub's TV PIN. */
    private static TvChangePinActivity openFromHub() throws Exception {
        server.backend.reset();
        // The asset, product and value-added row all share the id svc-tv-1, which links them and
        // is the key pinOf reads under.
        server.backend.getState("serviceProfiles").getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("manageableAssets").add(JsonParser.parseString(
                "{\"id\":\"svc-tv-1\",\"name\":\"TV\",\"label\":\"Living room\",\"category\":\"fixedTV\",\"privilege\":\"owner\",\"status\":\"Active\"}"));
        server.backend.getState("serviceProducts").getAsJsonArray().add(JsonParser.parseString(
                "{\"id\":\"svc-tv-1\",\"name\":\"TV\",\"description\":\"TV Max\",\"category\":\"fixedTV\",\"status\":\"Active\"}"));
        server.backend.getState("valueAddedServices").getAsJsonObject().add("svc-tv-1", JsonParser.parseString(
                "[{\"id\":\"vas-tv-1\",\"name\":\"Multi-room\",\"type\":\"multiRoom\",\"state\":\"active\",\"readonly\":false}]"));
        // The hub is found by the asset's label, not by its name.
        ManageServiceActivity hub = ManageServiceActivityTest.openHub("Living room");
        Intent intent = ManageServiceActivityTest.tapButton(hub, "TV PIN");
        return Robolectric.buildActivity(TvChangePinActivity.class, intent).setup().get();
    }

    @Test
    public void storesTheNewPinAndCloses() throws Exception {
        TvChangePinActivity screen = openFromHub();

        AuthTestSupport.type(screen, R.id.changeMainPin, "1234");
        // PINs that differ only in digit order are refused with the mismatch error on the repeat
        // field, and the stored PIN keeps its seeded value.
        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1243");
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(screen.getString(R.string.service__manage_service__tv_change_main_pin__mismatch),
                AuthTestSupport.error(screen, R.id.repeatChangedMainPin));
        assertEquals("0000", pinOf("svc-tv-1"));

        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1234");
        screen.findViewById(R.id.btnContinue).performClick();
        // The save goes to the backend, so the finish is polled.
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1234", pinOf("svc-tv-1"));
    }

    @Test
    public void aRefusedChangeStaysWithAnError() throws Exception {
        TvChangePinActivity screen = openFromHub();
        // Emptying tvPins after the screen opened leaves the backend no entry for this service,
        // and the change is expected to be refused.
        server.backend.setState("tvPins", "{}");

        AuthTestSupport.type(screen, R.id.changeMainPin, "1234");
        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1234");
        screen.findViewById(R.id.btnContinue).performClick();
        String failed = screen.getString(R.string.service__manage_service__tv_change_main_pin__failed);
        // The failure text appears as the repeat field's error, the same place the mismatch error
        // goes, and the screen stays open.
        assertTrue("no error was shown", LauncherTestSupport.waitFor(
                () -> failed.equals(AuthTestSupport.error(screen, R.id.repeatChangedMainPin))));
        assertFalse(screen.isFinishing());
    }

    /**
     * Reads tvPins[serviceId].pin; this fails with a null dereference when the service has no
     * entry, as after the refused test empties tvPins.
     */
    private static String pinOf(String serviceId) {
        return server.backend.getState("tvPins").getAsJsonObject().getAsJsonObject(serviceId).get("pin").getAsString();
    }
}
