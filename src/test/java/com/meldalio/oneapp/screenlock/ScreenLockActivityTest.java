/*
 * Tests the lock screen that home starts when it resumes after the lock timeout. homeWithPin signs
 * in, builds home from the started intent and sets a PIN through the settings. lockAfterAway
 * advances Robolectric's clock past ScreenLockBuilder.LOCK_TIMEOUT, pauses and resumes home, and
 * builds the lock screen from the intent it starts. The helpers act on the last card in the lock
 * screen's scroll wrapper, so they follow whichever card is showing at that moment. Fingerprint
 * tests first turn on the fingerprint flag and the shadow reader, then drive recognition through
 * the shadow's fail and succeed calls.
 */
package com.meldalio.oneapp.screenlock;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.offerScreenLock;
import static com.meldalio.oneapp.auth.AuthTestSupport.runLockStep;
import static com.meldalio.oneapp.auth.AuthTestSupport.screenLockSettings;
import static com.meldalio.oneapp.auth.AuthTestSupport.signIn;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.pinsetupfeedback.PinSetupFeedbackActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.core.FingerprintTimer;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockTypes.ScreenLockMode;

/**
 * The screen lock: a PIN set in the settings tab's screen-lock settings, the home screen locked
 * after the user was away, unlocked by the PIN or by a fingerprint (Robolectric's fingerprint
 * reader stands in for the device's); the lockout after wrong PINs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {

    /**
     * One server for the class; its backend is reset before each test below.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Each test sets its own PIN through the settings, so the backend starts fresh every time.
     */
    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The card that the lock screen shows last. */
    private static View card(ScreenLockActivity screen) {
        // The last child is taken, so after the enter-PIN button the helpers act on whatever card
        // is then last. On an empty wrapper the index is -1 and getChildAt returns null.
        final ViewGroup cards = screen.findViewById(R.id.screen_lock__scroll_view_wrapper);
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    private static void enterPin(ScreenLockActivity screen, String pin) {
        ((AppEditText) card(screen).findViewById(R.id.pin_value_text)).setText(pin);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String pinError(ScreenLockActivity screen) {
        // The error text is the third child of the PIN field's layout. A hidden error is reported
        // as null, so null means no message is showing.
        final TextView error = (TextView) ((ViewGroup) card(screen).findViewById(R.id.pin_value_text)).getChildAt(2);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    private static ActivityController<ScreenLockActivity> open(Intent intent) {
        return Robolectric.buildActivity(ScreenLockActivity.class, intent).setup();
    }

    /** Home, reached from the start by the login, with the PIN set in the settings tab's screen-lock settings. */
    private static ActivityController<HomeActivity> homeWithPin(String pin) throws InterruptedException {
        // Each step uses the intent the one before started: the login's start of home, then the
        // settings screen, then the feedback after the PIN is entered twice. The returned
        // controller lets tests pause and resume home.
        offerScreenLock(server.backend);
        signIn();
        final Intent homeIntent = nextStartedActivity(10_000);
        assertNotNull("the login opened no screen", homeIntent);
        final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();
        final ManageScreenLockActivity manage = screenLockSettings(home.get());
        manage.findViewById(R.id.manage_pin__switch).performClick();
        runLockStep(manage, pin, pin);
        next(PinSetupFeedbackActivity.class);
        return home;
    }

    /**
     * Turns the fingerprint lock on. Robolectric's fingerprint manager stands in for the device's
     * reader: it has the hardware and one finger enrolled, and reads the finger the test hands it.
     */
    private static ShadowFingerprintManager fingerprintSetWithOneFinger() {
        // The flag is stored first and the reader gets hardware and one finger after it. Both must
        // be in place before the lock screen opens for it to choose fingerprint mode.
        new FingerprintTimer(app()).setFingerprintEnabled(true);
        final ShadowFingerprintManager reader = Shadow.extract(app().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    /** The lock screen that home opens when the user comes back after five minutes away. */
    private static ScreenLockActivity lockAfterAway(ActivityController<HomeActivity> home) throws InterruptedException {
        // The clock moves one second more than LOCK_TIMEOUT: with a timeout of T ms it advances T
        // + 1000 ms, just past the limit. Pausing and resuming home is what makes it check the
        // time away.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ScreenLockBuilder.LOCK_TIMEOUT + 1000L));
        home.pause().resume();
        final Intent lockIntent = nextStartedActivity(10_000);
        assertNotNull("the app was not locked", lockIntent);
        return open(lockIntent).get();
    }

    @Test
    public void homeLocksAfterTheUserWasAwayAndTheRightPinUnlocksIt() throws Exception {
        final ActivityController<HomeActivity> home = homeWithPin("1357");

        // Back within the time: no lock.
        home.pause().resume();
        assertNull(shadowOf(app()).getNextStartedActivity());

        final ScreenLockActivity lock = lockAfterAway(home);
        // With only a PIN set, the lock asks for the PIN.
        assertEquals(ScreenLockMode.AUTHENTICATE_PIN, lock.getActionType());

        // A wrong PIN shows the wrong-PIN text and leaves the lock screen open.
        enterPin(lock, "2468");
        assertEquals(lock.getString(R.string.screenlock_pin_wrong), pinError(lock));
        assertFalse(lock.isFinishing());

        enterPin(lock, "1357");
        // The right PIN finishes the lock screen with RESULT_OK.
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        // Resuming home straight after the unlock starts no new lock, so a successful unlock does
        // not count as time away.
        home.pause().resume();
        assertNull("the app is still locked", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void thirdWrongPinLocksTheInputUntilTheLockoutHasRunOut() throws Exception {
        final ScreenLockActivity lock = lockAfterAway(homeWithPin("1357"));
        // Three wrong PINs in a row start the lockout. The input is disabled, and the message is
        // formatted with 30 as its argument.
        enterPin(lock, "1111");
        enterPin(lock, "2222");
        enterPin(lock, "3333");
        final View input = card(lock).findViewById(R.id.pin_value_text);
        assertFalse("the input takes PINs in the lockout", input.isEnabled());
        assertEquals(lock.getString(R.string.screenlock_pin_locked_out, 30), pinError(lock));

        // The clock moves by the timer's firstLockout, and the looper runs 200 ms so that delayed
        // work re-enabling the input can run; after that the right PIN is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(new FingerprintTimer(app()).firstLockout));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("the input stays locked after the lockout", input.isEnabled());
        enterPin(lock, "1357");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void fingerprintUnlocksWhereItIsSet() throws Exception {
        final ActivityController<HomeActivity> home = homeWithPin("1357");
        final ShadowFingerprintManager reader = fingerprintSetWithOneFinger();

        final ScreenLockActivity lock = lockAfterAway(home);
        // With the fingerprint set, the lock opens in fingerprint mode and its last card is the
        // fingerprint widget.
        assertEquals(ScreenLockMode.AUTHENTICATE_FINGERPRINT, lock.getActionType());
        assertTrue(card(lock) instanceof FingerprintWidget);

        // A failed read shows the not-recognised text on the fingerprint card.
        reader.authenticationFails();
        assertEquals(lock.getString(R.string.fingerprint_not_recognized),
                ((TextView) card(lock).findViewById(R.id.fingerprint_recognition_status)).getText().toString());
        // The looper runs 400 ms after success so that a delayed finish can happen before the
        // check.
        reader.authenticationSucceeds();
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("a recognised fingerprint did not unlock", lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void theFingerprintLockOffersThePinAndThePinUnlocks() throws Exception {
        final ActivityController<HomeActivity> home = homeWithPin("1357");
        fingerprintSetWithOneFinger();

        final ScreenLockActivity lock = lockAfterAway(home);
        // The fingerprint card offers an enter-PIN button while no lockout runs. Tapping it and
        // idling brings up the PIN card, which enterPin then fills through card.
        final View enterPin = card(lock).findViewById(R.id.enter_pin_button);
        assertEquals("no lockout runs, yet the PIN is not offered", View.VISIBLE, enterPin.getVisibility());
        enterPin.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        enterPin(lock, "1357");
        assertTrue("the PIN did not unlock", lock.isFinishing());
    }
}
