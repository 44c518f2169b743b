/*
 * Each test resets the backend and opens the login the way the launcher does. It then checks the
 * layout, then a wrong password, which puts the same error on both fields and starts no screen. It
 * also checks the seeded user's credentials, which start home and leave no error.
 */
package com.meldalio.oneapp.auth.components.login;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The login screen as the start opens it for a user who is not signed in, signing in against the
 * backend stand-in and its seeded user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One server serves the class, and every test resets its backend first.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private LoginActivity openFromStart() throws InterruptedException {
        return AuthTestSupport.loginFromStart();
    }

    /**
     * Types into both fields and taps log in directly, without waiting for the form to enable the
     * button.
     */
    private static void logIn(LoginActivity screen, String username, String password) {
        ((AppEditText) screen.findViewById(R.id.et_username)).setText(username);
        ((AppEditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_log_in).performClick();
    }

    /**
     * The error is the third child of the field's view group. A hidden error reads as null, so
     * null means no error is shown.
     */
    private static String fieldError(LoginActivity screen, int field) {
        final TextView error = (TextView) ((ViewGroup) screen.findViewById(field)).getChildAt(2);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void startOpensTheLoginShowingItsLayout() throws Exception {
        final LoginActivity screen = openFromStart();

        assertNotNull(screen.findViewById(R.id.et_username));
        assertNotNull(screen.findViewById(R.id.et_password));
        // The button's text must come from the string resource, not from a literal.
        assertEquals(screen.getString(R.string.auth__login__log_in),
                ((TextView) screen.findViewById(R.id.btn_log_in)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_forgot_credentials).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        final LoginActivity screen = openFromStart();

        logIn(screen, "anna.nowak", "not-the-password");

        final String wrong = screen.getString(R.string.auth__login__error_wrong_credentials);
        // The error only appears after the backend answers, so it is polled. The username field
        // must then show the same message.
        assertTrue("no error shown", waitFor(() -> wrong.equals(fieldError(screen, R.id.et_password))));
        assertEquals(wrong, fieldError(screen, R.id.et_username));
        // The refusal must come from a real login request.
        assertTrue(server.backend.requests().contains("POST /login/"));
        // null means the refused login started no activity.
        assertNull("a refused login opened a screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void seededUserGoesToTheHomeScreen() throws Exception {
        final LoginActivity screen = openFromStart();

        logIn(screen, "anna.nowak", "Secret-1234");

        // The next screen is awaited for up to 10 seconds while the login runs.
        final Intent next = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the login opened no screen", next);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", next.getComponent().getClassName());
        // A successful login leaves no error shown under the password.
        assertNull(fieldError(screen, R.id.et_password));
    }
}
