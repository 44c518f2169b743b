/*
 * Each test builds LauncherActivity through the Robolectric lifecycle, then polls the main looper
 * for the activity the launcher starts next. The class rule's BackendStub is shared by all tests;
 * @Before resets it, and a test chooses the app configuration with setState before the launcher
 * runs. The two blocking cases go one step further. They build the started screen from the
 * captured intent and check that the served texts reach its views.
 */
package com.meldalio.oneapp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.components.appblock.forceupdate.ForceUpdateActivity;
import com.meldalio.oneapp.launcher.components.appblock.globalmaintenance.GlobalMaintenanceActivity;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The app's start from its launcher, against the backend stand-in: the app configuration it
 * serves decides the first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The app reads its base URL when the Application starts, before each test: the backend
     * starts once, ahead of them, and is reset for each.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // The login test sets no state, so it depends on this reset to drop an appConfig that an
        // earlier test set.
        server.backend.reset();
    }

    @Test
    public void startWithoutBlockOpensTheLogin() throws Exception {
        // Without setState the backend answers with its reset state, and the expected result of
        // that answer is the login screen.
        Robolectric.buildActivity(LauncherActivity.class).setup();

        final Intent next = LauncherTestSupport.nextStartedActivity(10_000);

        assertNotNull("the launcher opened no screen", next);
        // The login class is compared by name as a string, so this test needs no import of it.
        assertEquals("com.meldalio.oneapp.auth.components.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void forceUpdateAnswerOpensForceUpdateWithTheServedText() throws Exception {
        // forceUpdate.active is true, and description and cta_title carry the texts checked below;
        // meta.latestConfigVersion is 1.
        server.backend.setState("appConfig", "{\"forceUpdate\":{\"active\":true,\"description\":\"Please update\","
                + "\"cta\":\"http://127.0.0.1/store\",\"cta_title\":\"Get it\"},\"meta\":{\"latestConfigVersion\":1}}");
        Robolectric.buildActivity(LauncherActivity.class).setup();

        final Intent next = LauncherTestSupport.nextStartedActivity(10_000);

        assertNotNull("the launcher opened no screen", next);
        assertEquals(ForceUpdateActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent, so whatever the launcher put into that
        // intent reaches it as it would on a device.
        final ForceUpdateActivity screen = Robolectric.buildActivity(ForceUpdateActivity.class, next).setup().get();
        assertEquals("Please update", ((TextView) screen.findViewById(R.id.description)).getText().toString());
        // The served cta_title, "Get it", becomes the label of the update button.
        assertEquals("Get it", ((TextView) screen.findViewById(R.id.forced_update_update_button)).getText().toString());
    }

    @Test
    public void maintenanceAnswerOpensGlobalMaintenanceWithTheServedText() throws Exception {
        // Only maintenanceMode is active here, with no forceUpdate section, and its description is
        // the text checked on the screen.
        server.backend.setState("appConfig", "{\"maintenanceMode\":{\"active\":true,\"description\":\"Back soon\"},"
                + "\"meta\":{\"latestConfigVersion\":1}}");
        Robolectric.buildActivity(LauncherActivity.class).setup();

        final Intent next = LauncherTestSupport.nextStartedActivity(10_000);

        assertNotNull("the launcher opened no screen", next);
        assertEquals(GlobalMaintenanceActivity.class.getName(), next.getComponent().getClassName());
        final GlobalMaintenanceActivity screen = Robolectric.buildActivity(GlobalMaintenanceActivity.class, next).setup().get();
        assertEquals("Back soon", ((TextView) screen.findViewById(R.id.description)).getText().toString());
    }
}
