package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.homegateway.components.errorfeedback.HgwErrorFeedbackActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.HomeGatewayComponents;
import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reboot screen, opened from the router settings' Wi-Fi tab after a confirmation, against the
 * router stand-in; a refused password ends in the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RebootActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    /**
     * Builds the reboot screen straight from the navigator's intent, skipping the settings and the
     * dialog; hgw must already have found the router.
     */
    private static RebootActivity open(HomeGatewayComponents hgw) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RebootActivity.class, hgw.navigator.rebootIntent(app)).setup().get();
    }

    @Test
    public void rebootRestartsTheRouterCountsDownAndOpensTheOverview() throws Exception {
        HgwTestSupport.wifiTab(HgwTestSupport.settingsFromStart()).findViewById(R.id.hgw_config_reboot_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        RebootActivity screen = AuthTestSupport.next(RebootActivity.class);

        screen.findViewById(R.id.hgw_bottom_button).performClick();

        TextView secondsLeft = screen.findViewById(R.id.tv_seconds_left);
        // The countdown starts at one second because HgwTestSupport sets oneapp.rebootSeconds to 1
        // when it starts the router.
        assertTrue("no countdown", LauncherTestSupport.waitFor(() -> secondsLeft.getText().toString().contains("1 seconds")));
        assertEquals(1, servers.router.reboots());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the overview was not opened", LauncherTestSupport.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so repeated checks keep seeing the
            // same started activity.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("HomeActivity");
        }));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedPasswordOpensTheErrorScreenWithItsReason() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect("wrong-password");
        RebootActivity screen = open(hgw);

        screen.findViewById(R.id.hgw_bottom_button).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it takes, since a lambda cannot
        // assign a local; getNextStartedActivity removes the intent from the queue, so it has to
        // be kept here.
        Intent[] error = new Intent[1];
        assertTrue("no error screen", LauncherTestSupport.waitFor(() -> (error[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(HgwErrorFeedbackActivity.class.getName(), error[0].getComponent().getClassName());
        // No reboot reached the router when the password was refused.
        assertEquals(0, servers.router.reboots());
        HgwErrorFeedbackActivity errorScreen = Robolectric.buildActivity(HgwErrorFeedbackActivity.class, error[0]).setup().get();
        assertEquals(app.getString(R.string.homegateway__onboarding__setup_failed__fail_reason_password_incorrect),
                ((TextView) errorScreen.findViewById(R.id.error_message_1)).getText().toString());
    }
}
