package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;

/**
 * The Facebook sign-in's confirmation, as the login method selector opens it once Facebook reports a
 * sign-in: it shows the Facebook names, and confirming signs in at the backend (which adds the
 * account on its first sign-in) and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginConfirmationTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void forgetFacebook() {
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void facebookSignInIsConfirmedAndOpensTheHomeScreen() throws Exception {
        // What the Facebook SDK's own login leaves behind.
        Profile.setCurrentProfile(new Profile("4711", "Erika", null, "Muster", "Erika Muster", null));
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-4711", "app", "4711"));
        final LoginMethodSelectorActivity selector = AuthTestSupport.loginMethodSelectorFromStart();
        ((RecyclerView) selector.findViewById(R.id.rv_login_method_list)).getChildAt(3).performClick();

        final SocialLoginConfirmationActivity confirmation = next(SocialLoginConfirmationActivity.class);
        assertEquals("Erika", ((TextView) confirmation.findViewById(R.id.first_name)).getText().toString());
        assertEquals("Muster", ((TextView) confirmation.findViewById(R.id.last_name)).getText().toString());
        confirmation.findViewById(R.id.confirm).performClick();

        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the confirmation opened no screen", home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
        assertTrue(backend.getState("users").toString().contains("\"facebookId\":\"4711\""));
    }
}
