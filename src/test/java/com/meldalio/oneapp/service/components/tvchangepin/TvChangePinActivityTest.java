package com.meldalio.oneapp.service.components.tvchangepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * The TV main PIN change after sign-in: two different PINs are refused on the screen, the same
 * PIN twice is stored by the backend and the screen closes; a refused change stays with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class TvChangePinActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static TvChangePinActivity openSignedIn(String serviceId) throws Exception {
        backend.reset();
        AuthTestSupport.signIn();
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        DetailedProduct product = new Gson().fromJson("{\"id\":\"" + serviceId + "\"}", DetailedProduct.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvChangePinActivity.class).putExtra("product", product);
        return Robolectric.buildActivity(TvChangePinActivity.class, intent).setup().get();
    }

    @Test
    public void storesTheNewPinAndCloses() throws Exception {
        TvChangePinActivity screen = openSignedIn("svc-tv-1");

        AuthTestSupport.type(screen, R.id.changeMainPin, "1234");
        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1243");
        screen.findViewById(R.id.btnContinue).performClick();
        assertEquals(screen.getString(R.string.service__manage_service__tv_change_main_pin__mismatch),
                AuthTestSupport.error(screen, R.id.repeatChangedMainPin));
        assertEquals("0000", pinOf("svc-tv-1"));

        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1234");
        screen.findViewById(R.id.btnContinue).performClick();
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1234", pinOf("svc-tv-1"));
    }

    @Test
    public void aRefusedChangeStaysWithAnError() throws Exception {
        TvChangePinActivity screen = openSignedIn("svc-mobile-1");

        AuthTestSupport.type(screen, R.id.changeMainPin, "1234");
        AuthTestSupport.type(screen, R.id.repeatChangedMainPin, "1234");
        screen.findViewById(R.id.btnContinue).performClick();
        String failed = screen.getString(R.string.service__manage_service__tv_change_main_pin__failed);
        assertTrue("no error was shown", LauncherTestSupport.waitFor(
                () -> failed.equals(AuthTestSupport.error(screen, R.id.repeatChangedMainPin))));
        assertFalse(screen.isFinishing());
    }

    private static String pinOf(String serviceId) {
        return backend.getState("tvPins").getAsJsonObject().getAsJsonObject(serviceId).get("pin").getAsString();
    }
}
