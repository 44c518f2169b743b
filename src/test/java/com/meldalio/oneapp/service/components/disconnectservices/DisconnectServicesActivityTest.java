package com.meldalio.oneapp.service.components.disconnectservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * Disconnecting a service after sign-in: the card names it, a confirmation removes it from the
 * profile and the screen closes; a service the backend does not know opens the error screen that
 * names it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectServicesActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static DisconnectServicesActivity openSignedIn(String serviceId, String name) throws Exception {
        backend.reset();
        AuthTestSupport.signIn();
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        HashMap<String, String> services = new HashMap<>();
        services.put(serviceId, name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisconnectServicesActivity.class)
                .putExtra("profileId", "profile-1").putExtra("serviceIdNameMap", services);
        return Robolectric.buildActivity(DisconnectServicesActivity.class, intent).setup().get();
    }

    @Test
    public void removesTheServiceFromTheProfileAndCloses() throws Exception {
        DisconnectServicesActivity screen = openSignedIn("svc-mobile-2", "+48600100300");
        assertEquals(screen.getString(R.string.settings__services_ba__confirm_disconnect__description, "+48600100300"),
                ((TextView) screen.findViewById(R.id.disconnect_services_text)).getText().toString());

        screen.findViewById(R.id.disconnect_services_button).performClick();
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse("the service is still in the profile", assetsOfProfile().contains("svc-mobile-2"));
    }

    @Test
    public void anUnknownServiceOpensTheErrorScreenNamingIt() throws Exception {
        DisconnectServicesActivity screen = openSignedIn("svc-unknown", "Old phone");

        screen.findViewById(R.id.disconnect_services_button).performClick();
        Intent error = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("no error screen was opened", error);
        assertEquals(DisconnectBundleErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(Arrays.asList("Old phone"), error.getStringArrayListExtra("PARAM_FAILED_SERVICE_NAME_LIST"));
        assertFalse(screen.isFinishing());
    }

    private static String assetsOfProfile() {
        JsonElement profiles = backend.getState("serviceProfiles");
        return profiles.getAsJsonArray().get(0).getAsJsonObject().get("manageableAssets").toString();
    }
}
