/*
 * Checks the e-mail validation screen after a sign-in. openSignedIn() resets the backend, signs
 * in, requires that the login starts an activity, and then builds ProfileValidateActivity directly
 * with a profileId extra. A malformed address must show the invalid-email error and leave
 * emailValidations unset. A valid one is stored under the profile id and returned as the email
 * extra with RESULT_OK. An id the backend refuses leaves the screen open with the failure error.
 */
package com.meldalio.oneapp.service.components.profilevalidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The profile's e-mail validation after sign-in: a wrong address is refused on the screen, a right
 * one is sent to the server.backend, which keeps it as pending, and the screen closes with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileValidateActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static ProfileValidateActivity openSignedIn(String profileId) throws Exception {
        server.backend.reset();
        // The login must start some screen before the test goes on; that screen is taken here and
        // not inspected further.
        AuthTestSupport.signIn();
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        // The profile id reaches the screen only through this extra, and each test picks the id to
        // choose the backend's answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileValidateActivity.class)
                .putExtra("profileId", profileId);
        return Robolectric.buildActivity(ProfileValidateActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheValidationLinkAndClosesWithTheAddress() throws Exception {
        ProfileValidateActivity screen = openSignedIn("profile-1");

        // The partial address fails the screen's own check, so the error is shown and no request
        // reaches the backend, as the null state below confirms.
        AuthTestSupport.type(screen, R.id.profile_validate_email_input, "anna@");
        screen.findViewById(R.id.profile_validate_submit).performClick();
        assertEquals(screen.getString(R.string.service__profile_validate__email_invalid),
                AuthTestSupport.error(screen, R.id.profile_validate_email_input));
        assertNull("nothing is sent for a wrong address", server.backend.getState("emailValidations"));

        AuthTestSupport.type(screen, R.id.profile_validate_email_input, "anna.new@example.com");
        screen.findViewById(R.id.profile_validate_submit).performClick();
        // The send completes after the click, so the test waits for the finish before reading the
        // result.
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("anna.new@example.com", shadowOf(screen).getResultIntent().getStringExtra("email"));
        JsonElement stored = server.backend.getState("emailValidations");
        // The backend keeps validations keyed by profile id, each holding the address that was
        // sent.
        assertEquals("anna.new@example.com", stored.getAsJsonObject().getAsJsonObject("profile-1").get("email").getAsString());
    }

    @Test
    public void aRefusedRequestStaysOnTheScreenWithAnError() throws Exception {
        // profile-unknown is an id the backend refuses, which drives the failure path.
        ProfileValidateActivity screen = openSignedIn("profile-unknown");

        AuthTestSupport.type(screen, R.id.profile_validate_email_input, "anna.new@example.com");
        screen.findViewById(R.id.profile_validate_submit).performClick();
        String failed = screen.getString(R.string.service__profile_validate__failed);
        assertTrue("no error was shown", LauncherTestSupport.waitFor(
                () -> failed.equals(AuthTestSupport.error(screen, R.id.profile_validate_email_input))));
        assertTrue(!screen.isFinishing());
    }
}
