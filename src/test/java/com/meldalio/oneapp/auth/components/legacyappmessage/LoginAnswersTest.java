/*
 * Each test resets the backend and stores a "loginAnswers" entry keyed by the seeded user name,
 * which makes that user's login answer with status 403 and a given code. The test then signs in
 * from the start with AuthTestSupport and follows the screen that opens. LEGACY_APP leads to the
 * legacy-app message, with its download, login and registration exits. ACCESS_RESTRICTED leads to
 * the additional-credentials screen, which is also checked for masking and for recreation.
 */
package com.meldalio.oneapp.auth.components.legacyappmessage;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.additionalcredentials.AdditionalCredentialsActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationEmailRequestPinActivity;
import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.R;

/**
 * The login's answers beyond success and wrong credentials: a legacy app, a restricted account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAnswersTest {

    /**
     * One server serves the whole class, so the reset below keeps one test's login answers out of
     * the next.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private static void logInAsSeededUser() throws Exception {
        AuthTestSupport.signIn();
    }

    @Test
    public void legacyAppAnswerShowsTheMessageWithTheDownload() throws Exception {
        // The body carries the code, the message to show and a url. The url is what makes the
        // download offered.
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"LEGACY_APP\","
                + " \"message\": \"This app is retired.\", \"url\": \"http://127.0.0.1/store/new-app\"}}}");
        logInAsSeededUser();

        // The legacy-app screen must be the very next screen started after the login.
        final LegacyAppMessageActivity screen = next(LegacyAppMessageActivity.class);
        // The message comes from the answer body, not from app resources.
        assertEquals("This app is retired.", ((TextView) screen.findViewById(R.id.legacy_description)).getText().toString());
        // The download shows because the answer has a url. In the next test an answer without one
        // hides it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.legacy_download).getVisibility());

        screen.findViewById(R.id.legacy_download).performClick();
        // The download starts an activity whose data is exactly the url from the answer.
        final Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://127.0.0.1/store/new-app", store.getDataString());

        screen.findViewById(R.id.legacy_login).performClick();
        // The login exit leads to the login method selector, not back to the login itself.
        assertNotNull(next(LoginMethodSelectorActivity.class));
    }

    @Test
    public void legacyAppMessageLeadsToTheRegistrationByEmailPin() throws Exception {
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"LEGACY_APP\", \"message\": \"Retired.\"}}}");
        logInAsSeededUser();
        final LegacyAppMessageActivity screen = next(LegacyAppMessageActivity.class);
        // This answer has no url, so the download is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.legacy_download).getVisibility());

        screen.findViewById(R.id.legacy_register).performClick();
        final RegistrationMethodSelectorActivity selector = next(RegistrationMethodSelectorActivity.class);
        final ViewGroup methods = selector.findViewById(R.id.container);
        // Exactly two registration methods are expected. Tapping the second one must open the
        // email PIN request.
        assertEquals(2, methods.getChildCount());
        methods.getChildAt(1).performClick();

        next(RegistrationEmailRequestPinActivity.class);
    }

    @Test
    public void restrictedAccountAnswerAsksForMoreCredentials() throws Exception {
        // This answer has only a code, with no message or url.
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"ACCESS_RESTRICTED\"}}}");
        logInAsSeededUser();

        final AdditionalCredentialsActivity screen = next(AdditionalCredentialsActivity.class);
        final AppEditText username = screen.findViewById(R.id.login_fragment_user_name);
        // The user name is prefilled with the one just used and locked, so only the password can
        // change.
        assertEquals("anna.nowak", username.getText().toString());
        assertFalse(username.isEnabled());
        // A skip button is offered alongside the login button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login_fragment_skip_button).getVisibility());

        // The account holder's password lifts the restriction.
        server.backend.setState("loginAnswers", "{}");
        // Typing comes after the answers were emptied, so the retried login meets the backend's
        // normal check.
        type(screen, R.id.login_fragment_password, "Secret-1234");
        screen.findViewById(R.id.login_fragment_login_button).performClick();

        // The retry waits for the backend, so the next screen is polled for up to 10 seconds.
        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the additional credentials opened no screen", home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
    }

    @Test
    public void restrictedAccountScreenMasksThePassword() throws Exception {
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"ACCESS_RESTRICTED\"}}}");
        logInAsSeededUser();

        final AppEditText password = next(AdditionalCredentialsActivity.class).findViewById(R.id.login_fragment_password);
        // Masking is checked on the EditText inside the AppEditText, through its transformation
        // method.
        assertTrue(password.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void restrictedAccountScreenKeepsOneFormWhenRecreated() throws Exception {
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"ACCESS_RESTRICTED\"}}}");
        logInAsSeededUser();

        // Builds the screen from the intent the login started, then recreates it as a
        // configuration change would.
        final ActivityController<AdditionalCredentialsActivity> screen = Robolectric.buildActivity(
                AdditionalCredentialsActivity.class, LauncherTestSupport.nextStartedActivity(10_000)).setup();
        screen.recreate();
        // A single child in the container means recreation did not add a second form.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fragmentContainer)).getChildCount());
    }
}
