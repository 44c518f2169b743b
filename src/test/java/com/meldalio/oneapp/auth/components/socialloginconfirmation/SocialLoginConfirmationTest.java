/*
 * Follows the Facebook sign-in from the app's start screen. The test first reports a signed-in
 * Facebook profile, then taps the fourth row of the login method selector, which opens the
 * confirmation screen showing the profile's names. Confirming ends at the home screen, checked by
 * the started intent's class name, and the backend's users then carry the profile's id. The After
 * hook forgets the Facebook sign-in so the profile does not carry over into other tests.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The Facebook sign-in's confirmation, as the login method selector opens it once Facebook reports a
 * sign-in: it shows the Facebook names, and confirming signs in at the backend (which adds the
 * account on its first sign-in) and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginConfirmationTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @After
    public void forgetFacebook() {
        // Runs after each test, so a later test that opens the selector does not find this sign-in
        // still reported.
        AuthTestSupport.forgetFacebook();
    }

    @Test
    public void facebookSignInIsConfirmedAndOpensTheHomeScreen() throws Exception {
        // This must come before the selector is opened, because the selector's own test shows that
        // without a reported sign-in the same row only shows the service error.
        AuthTestSupport.signedInToFacebook("4711", "Erika", "Muster");
        final LoginMethodSelectorActivity selector = AuthTestSupport.loginMethodSelectorFromStart();
        ((RecyclerView) selector.findViewById(R.id.rv_login_method_list)).getChildAt(3).performClick();

        final SocialLoginConfirmationActivity confirmation = next(SocialLoginConfirmationActivity.class);
        // The names come from the profile reported above, not from the backend.
        assertEquals("Erika", ((TextView) confirmation.findViewById(R.id.first_name)).getText().toString());
        assertEquals("Muster", ((TextView) confirmation.findViewById(R.id.last_name)).getText().toString());
        confirmation.findViewById(R.id.confirm).performClick();

        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the confirmation opened no screen", home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
        // The account now carries the Facebook id reported above, so the backend tied the sign-in
        // to a user.
        assertTrue(server.backend.getState("users").toString().contains("\"facebookId\":\"4711\""));
    }
}
