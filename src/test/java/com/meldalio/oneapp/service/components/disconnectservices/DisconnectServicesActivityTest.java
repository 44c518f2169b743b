/*
 * Opens the disconnect screen from the My phone hub's Disconnect button and keeps the starting
 * intent in a static field, so name() can read the service's name from its serviceIdNameMap extra.
 * One test confirms and expects the screen to finish with RESULT_OK and the service to be gone
 * from the first profile's manageableAssets. The other removes the first asset in the backend
 * after the screen is open. The confirmation then opens the bundle error screen, whose text names
 * the service and whose back button finishes it.
 */
package com.meldalio.oneapp.service.components.disconnectservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.core.R;

/**
 * Disconnecting a service from its hub's button: the card names it, a confirmation removes it
 * from the profile and the screen closes; a service the backend no longer knows opens the error
 * screen that names it, whose back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectServicesActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Set by each openFromHub call and read by name(), so name() gives the right result only after
     * openFromHub in the same test.
     */
    private static Intent opened;

    private static DisconnectServicesActivity openFromHub() throws Exception {
        opened = ManageServiceActivityTest.openFromHubButton(server.backend, "My phone", "Disconnect");
        return Robolectric.buildActivity(DisconnectServicesActivity.class, opened).setup().get();
    }

    private static String name() {
        // The extra is a HashMap from service id to name; the name for svc-mobile-1 is formatted
        // into the expected texts.
        return ((HashMap<?, ?>) opened.getSerializableExtra("serviceIdNameMap")).get("svc-mobile-1").toString();
    }

    @Test
    public void theHubsDisconnectRemovesTheServiceFromTheProfileAndCloses() throws Exception {
        DisconnectServicesActivity screen = openFromHub();
        // The whole text is compared against the confirm description string with the name filled
        // in.
        assertEquals(screen.getString(R.string.settings__services_ba__confirm_disconnect__description, name()),
                ((TextView) screen.findViewById(R.id.disconnect_services_text)).getText().toString());

        screen.findViewById(R.id.disconnect_services_button).performClick();
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        // The result code is read from the shadow, since Robolectric keeps the result an activity
        // set.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse("the service is still in the profile", assetsOfProfile().contains("svc-mobile-1"));
    }

    @Test
    public void aServiceTheBackendNoLongerKnowsOpensTheErrorScreenNamingIt() throws Exception {
        DisconnectServicesActivity screen = openFromHub();
        JsonArray profiles = server.backend.getState("serviceProfiles").getAsJsonArray();
        // The state is edited after the screen is built, so only the confirmation's request sees
        // the service missing; the test relies on the first asset being this service.
        profiles.get(0).getAsJsonObject().getAsJsonArray("manageableAssets").remove(0);
        server.backend.setState("serviceProfiles", profiles.toString());

        screen.findViewById(R.id.disconnect_services_button).performClick();
        Intent error = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("no error screen was opened", error);
        assertEquals(DisconnectBundleErrorActivity.class.getName(), error.getComponent().getClassName());
        // The disconnect screen must stay open behind the error screen.
        assertFalse(screen.isFinishing());
        DisconnectBundleErrorActivity shown = Robolectric.buildActivity(DisconnectBundleErrorActivity.class, error).setup().get();
        assertEquals(shown.getString(R.string.disconnect_bundle_error_message, name()),
                ((TextView) shown.findViewById(R.id.message1)).getText().toString());
        shown.findViewById(R.id.back_button).performClick();
        assertTrue(shown.isFinishing());
    }

    /**
     * Returns the first profile's manageableAssets as JSON text; the substring check on it stands
     * in for membership.
     */
    private static String assetsOfProfile() {
        JsonElement profiles = server.backend.getState("serviceProfiles");
        return profiles.getAsJsonArray().get(0).getAsJsonObject().get("manageableAssets").toString();
    }
}
