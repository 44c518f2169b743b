/*
 * Exercises the one-time PIN screens for login, registration and auto-login. Before each test the
 * backend is reset and seeded with one user and a phone number. The backend records each PIN it
 * sends in its otpSent state, and lastPin reads the newest one, so a test can type the code the
 * user would have received. The SMS helpers chain: the first taps the selector's second row to
 * reach the request screen, and the second also submits the number to reach the entry screen. The
 * auto-login tests build the request screen straight from its intent.
 */
package com.meldalio.oneapp.auth.components.otp;

import static com.meldalio.oneapp.auth.AuthTestSupport.error;
import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static com.meldalio.oneapp.auth.AuthTestSupport.type;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.AutoLoginEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginSmsEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.RegistrationEmailEnterPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.AutoLoginRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.LoginSmsRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationEmailRequestPinActivity;
import com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AuthScreens;
import app.core.R;
import app.core.RequestPinTypes;

/**
 * The one-time PIN by SMS or e-mail: requested, sent by the backend stand-in, entered.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    /**
     * Compared with the class name of the started intent, because these tests check the home
     * screen from the intent rather than by running it.
     */
    private static final String HOME = "com.meldalio.oneapp.home.components.home.HomeActivity";
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
        // The number is seeded without spaces while the tests type it with spaces; the first
        // test's address check shows it is recorded in this compact form.
        server.backend.setState("users", "[{\"username\":\"anna.nowak\",\"password\":\"Secret-1234\",\"msisdn\":\"+48600100200\"}]");
    }

    /**
     * Takes the last entry of otpSent, so after a resend it returns the newer PIN; if nothing was
     * sent the array is empty and get(-1) throws.
     */
    private static String lastPin() {
        final JsonArray sent = server.backend.getState("otpSent").getAsJsonArray();
        return sent.get(sent.size() - 1).getAsJsonObject().get("pin").getAsString();
    }

    private static LoginSmsRequestPinActivity smsPinRequestFromTheSelector() throws Exception {
        final LoginMethodSelectorActivity selector = AuthTestSupport.loginMethodSelectorFromStart();
        ((RecyclerView) selector.findViewById(R.id.rv_login_method_list)).getChildAt(1).performClick();
        return next(LoginSmsRequestPinActivity.class);
    }

    private static LoginSmsEnterPinActivity smsPinRequestedFromTheSelector() throws Exception {
        final LoginSmsRequestPinActivity request = smsPinRequestFromTheSelector();
        type(request, R.id.inputField, "+48 600 100 200");
        request.findViewById(R.id.submitBtn).performClick();
        return next(LoginSmsEnterPinActivity.class);
    }

    @Test
    public void smsPinLogsInAndOpensTheHomeScreen() throws Exception {
        final LoginSmsEnterPinActivity enter = smsPinRequestedFromTheSelector();
        // The first PIN sent went to the seeded number, with the typed spaces removed.
        assertEquals("+48600100200", server.backend.getState("otpSent").getAsJsonArray().get(0).getAsJsonObject().get("address").getAsString());

        type(enter, R.id.inputField, lastPin());
        enter.findViewById(R.id.submitBtn).performClick();

        // Waits up to ten seconds for the next activity start; a null means the entry screen
        // started nothing.
        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the PIN entry opened no screen", home);
        assertEquals(HOME, home.getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefusedAndANewOneCanBeSent() throws Exception {
        final LoginSmsEnterPinActivity enter = smsPinRequestedFromTheSelector();

        // A code taken as differing from the PIN the backend generated.
        type(enter, R.id.inputField, "000000");
        enter.findViewById(R.id.submitBtn).performClick();
        final String wrong = enter.getString(R.string.auth__otp__error_wrong_pin);
        // Polled because the PIN check completes after the click; the message is read as the input
        // field's error.
        assertTrue("no error shown", waitFor(() -> wrong.equals(error(enter, R.id.inputField))));

        enter.findViewById(R.id.resendBtn).performClick();
        // A second otpSent entry shows the resend reached the backend; lastPin would now return
        // this newer code.
        assertTrue(waitFor(() -> server.backend.getState("otpSent").getAsJsonArray().size() == 2));
    }

    @Test
    public void unknownNumberIsRefusedOnTheRequest() throws Exception {
        final LoginSmsRequestPinActivity request = smsPinRequestFromTheSelector();

        // Not the seeded user's number, so the request is refused on this screen and no entry
        // screen is expected.
        type(request, R.id.inputField, "+48 600 999 999");
        request.findViewById(R.id.submitBtn).performClick();

        final String unknown = request.getString(R.string.auth__otp__error_unknown);
        assertTrue("no error shown", waitFor(() -> unknown.equals(error(request, R.id.inputField))));
    }

    @Test
    public void registrationPinFromTheLegacyAppAnswerCreatesTheAccount() throws Exception {
        // Makes the backend answer this user's login with status 403 and code LEGACY_APP, which
        // sends the app to the legacy-app message screen; the test follows its register button
        // from there.
        server.backend.setState("loginAnswers", "{\"anna.nowak\": {\"status\": 403, \"body\": {\"code\": \"LEGACY_APP\", \"message\": \"Retired.\"}}}");
        AuthTestSupport.signIn();
        next(LegacyAppMessageActivity.class).findViewById(R.id.legacy_register).performClick();
        ((ViewGroup) next(RegistrationMethodSelectorActivity.class).findViewById(R.id.container)).getChildAt(1).performClick();
        final RegistrationEmailRequestPinActivity request = next(RegistrationEmailRequestPinActivity.class);
        type(request, R.id.inputField, "new.user@example.org");
        request.findViewById(R.id.submitBtn).performClick();
        final RegistrationEmailEnterPinActivity enter = next(RegistrationEmailEnterPinActivity.class);

        type(enter, R.id.inputField, lastPin());
        enter.findViewById(R.id.submitBtn).performClick();

        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the PIN entry opened no screen", home);
        assertEquals(HOME, home.getComponent().getClassName());
        // The backend's users now include one with the e-mail typed above, so the registration
        // created the account.
        assertTrue(server.backend.getState("users").toString().contains("\"email\":\"new.user@example.org\""));
    }

    /** The number the network named (nothing in the app hands it on, so the screen is reached by its intent). */
    private static AutoLoginRequestPinActivity autoLoginRequest() {
        // The number is put under this literal extra key; the next test's disabled-field check
        // shows the screen takes the number it names.
        return Robolectric.buildActivity(AutoLoginRequestPinActivity.class,
                AuthScreens.requestPin(RuntimeEnvironment.getApplication(), RequestPinTypes.PinFlow.AUTO_LOGIN, RequestPinTypes.PinChannel.SMS, false, false)
                        .putExtra("AutoLoginRequestPinActivity.EXTRA_MSISDN", "+48600100200")).setup().get();
    }

    @Test
    public void autoLoginPinOfTheNetworksNumberLogsIn() throws Exception {
        final AutoLoginRequestPinActivity request = autoLoginRequest();
        // A disabled input shows the number came from the intent and cannot be edited.
        assertFalse("the network's number is locked", request.findViewById(R.id.inputField).isEnabled());
        request.findViewById(R.id.submitBtn).performClick();
        final AutoLoginEnterPinActivity enter = next(AutoLoginEnterPinActivity.class);
        // The backend keeps the pending PIN under the number and marks it with the AUTO_LOGIN flow
        // the screen was built for.
        assertEquals("AUTO_LOGIN", server.backend.getState("otps").getAsJsonObject().getAsJsonObject("+48600100200").get("flow").getAsString());

        type(enter, R.id.inputField, lastPin());
        enter.findViewById(R.id.submitBtn).performClick();

        assertEquals(HOME, LauncherTestSupport.nextStartedActivity(10_000).getComponent().getClassName());
    }

    @Test
    public void skippedAutoLoginOpensTheLoginMethodSelector() throws Exception {
        // Skipping leaves the auto-login and opens the regular login method selector.
        autoLoginRequest().findViewById(R.id.skipBtn).performClick();
        next(LoginMethodSelectorActivity.class);
    }
}
