package com.meldalio.oneapp.screenlock;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.signInToHome;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.nextStartedActivity;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.home.SettingsTabFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.core.FingerprintTimer;
import app.core.R;
import app.core.ScreenLockComponent;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;

/**
 * The screen lock's settings as the app reaches them: login, home, the settings tab, its security
 * row; there the PIN is set, the fingerprint turned on, the PIN changed and removed (Robolectric's
 * fingerprint reader stands in for the device's).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageScreenLockActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static FingerprintTimer lock() {
        return new FingerprintTimer(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the lock screen's step that the settings started, typing each PIN, and returns its result. */
    private static void runStep(ManageScreenLockActivity manage, String... pins) throws InterruptedException {
        idle();
        final Intent stepIntent = nextStartedActivity(10_000);
        assertNotNull("the card started no step", stepIntent);
        final ScreenLockActivity step = Robolectric.buildActivity(ScreenLockActivity.class, stepIntent).setup().get();
        for (String pin : pins) {
            final ViewGroup cards = step.findViewById(R.id.screen_lock__scroll_view_wrapper);
            final View card = cards.getChildAt(cards.getChildCount() - 1);
            ((AppEditText) card.findViewById(R.id.pin_value_text)).setText(pin);
            idle();
            // Set and confirm take the PIN by the button; the old PIN is taken at its fourth digit.
            if (!step.isFinishing() && cards.getChildAt(cards.getChildCount() - 1) == card) {
                card.findViewById(R.id.manage_pin_button).performClick();
                idle();
            }
        }
        assertTrue("the step did not end", step.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        shadowOf(manage).receiveResult(stepIntent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idle();
    }

    @Test
    public void securityRowOfTheSettingsTabSetsChangesAndRemovesThePin() throws Exception {
        backend.reset();
        final JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        final JsonObject global = cms.has("globalSettings") ? cms.getAsJsonObject("globalSettings") : new JsonObject();
        global.addProperty("pinProtectionEnabled", true);
        cms.add("globalSettings", global);
        backend.setState("cmsConfig", cms.toString());
        final ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        final HomeActivity home = signInToHome();
        final java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "SETTINGS", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no settings tab", 1, tabs.size());
        tabs.get(0).performClick();
        assertTrue("the settings tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof SettingsTabFragment
                && home.findViewById(R.id.manage_security) != null));
        assertEquals(View.VISIBLE, home.findViewById(R.id.manage_security_container).getVisibility());
        home.findViewById(R.id.manage_security).performClick();
        final ManageScreenLockActivity manage = next(ManageScreenLockActivity.class);
        idle();

        final CompoundButton pinSwitch = manage.findViewById(R.id.manage_pin__switch);
        final CompoundButton fingerprintSwitch = manage.findViewById(R.id.manage_fingerprint__switch);
        assertNotNull("no fingerprint card on a device that reads fingerprints", fingerprintSwitch);
        assertFalse(pinSwitch.isChecked());

        // On: a PIN is set (twice the same), then the screen after a PIN set opens.
        pinSwitch.performClick();
        runStep(manage, "1357", "1357");
        next(PinSetupFeedbackActivity.class);
        assertTrue(pinSwitch.isChecked());
        assertTrue(lock().matches("1357"));

        fingerprintSwitch.performClick();
        assertTrue(lock().isFingerprintEnabled());

        // Change: the old PIN, then the new one twice.
        manage.findViewById(R.id.manage_pin__change).performClick();
        runStep(manage, "1357", "2468", "2468");
        nextStartedActivity(1_000);
        assertTrue(lock().matches("2468"));

        // Off: the PIN is asked, then removed.
        pinSwitch.performClick();
        runStep(manage, "2468");
        assertFalse(pinSwitch.isChecked());
        assertFalse(lock().isEnabled());
    }

    @Test
    public void leavingTheSetStepLeavesTheLockOff() throws Exception {
        backend.reset();
        final Intent intent = ((ScreenLockComponent) ServiceLocator.getComponent()).screenLockBuilder()
                .createManageScreenLockIntent(RuntimeEnvironment.getApplication());
        final ManageScreenLockActivity manage = Robolectric.buildActivity(ManageScreenLockActivity.class, intent).setup().get();
        final CompoundButton pinSwitch = manage.findViewById(R.id.manage_pin__switch);
        pinSwitch.performClick();
        idle();
        final Intent stepIntent = nextStartedActivity(10_000);
        final ScreenLockActivity step = Robolectric.buildActivity(ScreenLockActivity.class, stepIntent).setup().get();
        step.onBackPressed();
        assertTrue(step.isFinishing());
        shadowOf(manage).receiveResult(stepIntent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idle();

        assertFalse("the switch shows a lock that is not set", pinSwitch.isChecked());
        assertFalse(lock().isEnabled());
    }
}
