/*
 * Checks the password and username recovery screens reached from the login screen's forgot button.
 * The backend records each accepted request in its recoveries state, and the tests compare that
 * state's JSON text exactly, so field order and spacing as the backend writes them matter. An
 * unknown username must leave the list empty, and a malformed e-mail is refused on the screen
 * before any request is made. After a successful request the feedback screen's back button leads
 * to the login method selector.
 */
package com.meldalio.oneapp.auth.components.recovery;

import static com.meldalio.oneapp.auth.AuthTestSupport.error;
import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.type;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity;
import com.meldalio.oneapp.auth.components.recovery.username.RecoveryUsernameActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The credentials recovery, from the login's "forgot" button, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Runs before each test so recoveries starts as an empty array, which the exact string
     * comparisons rely on.
     */
    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /**
     * Both tests start on the password recovery screen; the username screen is reached only
     * through its forgot-username link.
     */
    private static RecoveryPasswordActivity passwordRecoveryFromLogin() throws Exception {
        AuthTestSupport.loginFromStart().findViewById(R.id.btn_forgot_credentials).performClick();
        return next(RecoveryPasswordActivity.class);
    }

    @Test
    public void passwordRecoveryMailsTheUserAndLeadsBackToTheLogin() throws Exception {
        final RecoveryPasswordActivity screen = passwordRecoveryFromLogin();

        type(screen, R.id.recovery_password_username, "anna.nowak");
        screen.findViewById(R.id.recovery_password_submit).performClick();

        final RecoveryFeedbackActivity feedback = next(RecoveryFeedbackActivity.class);
        // Exactly one recovery was recorded: a password recovery for the typed username.
        assertEquals("[{\"kind\":\"password\",\"username\":\"anna.nowak\"}]", server.backend.getState("recoveries").toString());
        feedback.findViewById(R.id.recovery_feedback_back).performClick();
        next(LoginMethodSelectorActivity.class);
    }

    @Test
    public void unknownUsernameIsRefusedOnTheScreen() throws Exception {
        final RecoveryPasswordActivity screen = passwordRecoveryFromLogin();

        type(screen, R.id.recovery_password_username, "nobody");
        screen.findViewById(R.id.recovery_password_submit).performClick();

        final String unknown = screen.getString(R.string.auth__recovery__error_unknown_username);
        assertTrue("no error shown", waitFor(() -> unknown.equals(error(screen, R.id.recovery_password_username))));
        // Nothing was recorded, so the refused username left no recovery in the backend.
        assertEquals("[]", server.backend.getState("recoveries").toString());
    }

    @Test
    public void usernameRecoveryMailsTheUsernameOfTheAddress() throws Exception {
        // Seeds a user with an e-mail address so the lookup by address finds a match; the recorded
        // entry then names that user.
        server.backend.setState("users", "[{\"username\":\"anna.nowak\",\"password\":\"Secret-1234\",\"email\":\"anna@example.org\"}]");
        passwordRecoveryFromLogin().findViewById(R.id.recovery_password_forgot_username).performClick();
        final RecoveryUsernameActivity screen = next(RecoveryUsernameActivity.class);

        // The assertion right after this click has no waitFor, so the malformed address must be
        // refused at once on the screen.
        type(screen, R.id.recovery_username_email, "not-an-address");
        screen.findViewById(R.id.recovery_username_submit).performClick();
        assertEquals(screen.getString(R.string.auth__recovery__error_email), error(screen, R.id.recovery_username_email));

        type(screen, R.id.recovery_username_email, "anna@example.org");
        screen.findViewById(R.id.recovery_username_submit).performClick();

        next(RecoveryFeedbackActivity.class);
        // The entry's kind is username, and it names the account found by its e-mail rather than
        // the address.
        assertEquals("[{\"kind\":\"username\",\"username\":\"anna.nowak\"}]", server.backend.getState("recoveries").toString());
    }
}
