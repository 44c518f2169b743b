package com.meldalio.oneapp.auth.components.logout;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.core.CoreApplication;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;
import app.core.ScreenLockSettings;
import stubs.servers.BackendStub;

/**
 * The log-out confirmation, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    @Test
    public void logOutSignsOutTheDeviceRemovesTheLockAndOpensTheLogin() throws Exception {
        final ScreenLockSettings lock = new ScreenLockSettings(RuntimeEnvironment.getApplication());
        lock.setPin("1357");
        // The user came from another screen just now: the app is not locked.
        ((CoreApplication) RuntimeEnvironment.getApplication()).startUserInactivityTimer();
        final LogoutActivity screen = Robolectric.buildActivity(LogoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mobile_logout_layout).getVisibility());

        screen.findViewById(R.id.positiveButton).performClick();

        next(LoginActivity.class);
        assertEquals(1, backend.getState("logouts").getAsJsonArray().size());
        assertFalse(lock.isEnabled());
    }
}
