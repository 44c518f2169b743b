/*
 * Drives the screen-lock settings reached by signing in to home, with the backend reset and made
 * to offer the screen lock at the start of each test. The PIN switch and the change button start
 * lock steps that runLockStep fills in. Results are read back through a fresh FingerprintTimer on
 * the application. The first test runs set, fingerprint on, change and remove in that order, each
 * relying on the one before; the second backs out of the set step and hands its result to the
 * settings screen itself.
 */
package com.meldalio.oneapp.screenlock;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.offerScreenLock;
import static com.meldalio.oneapp.auth.AuthTestSupport.runLockStep;
import static com.meldalio.oneapp.auth.AuthTestSupport.screenLockSettings;
import static com.meldalio.oneapp.auth.AuthTestSupport.signInToHome;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.CompoundButton;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.core.FingerprintTimer;
import app.core.R;

/**
 * The screen lock's settings as the app reaches them: login, home, the settings tab, its security
 * row; there the PIN is set, the fingerprint turned on, the PIN changed and removed (Robolectric's
 * fingerprint reader stands in for the device's).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageScreenLockActivityTest {

    /**
     * A class-wide server shared by both tests; each test resets its backend first.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * A new instance per check reads the lock's state as the screens left it.
     */
    private static FingerprintTimer lock() {
        return new FingerprintTimer(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void securityRowOfTheSettingsTabSetsChangesAndRemovesThePin() throws Exception {
        server.backend.reset();
        offerScreenLock(server.backend);
        // The reader must report hardware and one enrolled finger before the settings screen
        // opens, or the fingerprint card is absent and the null check fails.
        final ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);

        final ManageScreenLockActivity manage = screenLockSettings(signInToHome());

        final CompoundButton pinSwitch = manage.findViewById(R.id.manage_pin__switch);
        final CompoundButton fingerprintSwitch = manage.findViewById(R.id.manage_fingerprint__switch);
        assertNotNull("no fingerprint card on a device that reads fingerprints", fingerprintSwitch);
        assertFalse(pinSwitch.isChecked());

        // On: a PIN is set (twice the same), then the screen after a PIN set opens.
        pinSwitch.performClick();
        // The same PIN twice confirms it. next then consumes the feedback screen that follows a
        // PIN set.
        runLockStep(manage, "1357", "1357");
        next(PinSetupFeedbackActivity.class);
        assertTrue(pinSwitch.isChecked());
        assertTrue(lock().matches("1357"));

        // The fingerprint switch needs the PIN set first, which is why it comes after the set
        // step.
        fingerprintSwitch.performClick();
        assertTrue(lock().isFingerprintEnabled());

        // Change: the old PIN, then the new one twice.
        manage.findViewById(R.id.manage_pin__change).performClick();
        runLockStep(manage, "1357", "2468", "2468");
        // The screen started after the change is taken from the queue, waiting up to one second,
        // so it is not mistaken for a later one.
        nextStartedActivity(1_000);
        assertTrue(lock().matches("2468"));

        // Off: the PIN is asked, then removed.
        pinSwitch.performClick();
        runLockStep(manage, "2468");
        // Removal clears both the switch and the stored lock.
        assertFalse(pinSwitch.isChecked());
        assertFalse(lock().isEnabled());
    }

    @Test
    public void leavingTheSetStepLeavesTheLockOff() throws Exception {
        server.backend.reset();
        offerScreenLock(server.backend);
        final ManageScreenLockActivity manage = screenLockSettings(signInToHome());
        final CompoundButton pinSwitch = manage.findViewById(R.id.manage_pin__switch);
        // The switch starts the lock step as a separate activity, whose intent is taken from the
        // started queue within ten seconds.
        pinSwitch.performClick();
        idle();
        final Intent stepIntent = nextStartedActivity(10_000);
        final ScreenLockActivity step = Robolectric.buildActivity(ScreenLockActivity.class, stepIntent).setup().get();
        // Back finishes the step with the result it set. The step was built on its own, so
        // receiveResult passes its code and intent to the settings screen as a returning activity
        // result.
        step.onBackPressed();
        assertTrue(step.isFinishing());
        shadowOf(manage).receiveResult(stepIntent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        idle();

        assertFalse("the switch shows a lock that is not set", pinSwitch.isChecked());
        assertFalse(lock().isEnabled());
    }
}
