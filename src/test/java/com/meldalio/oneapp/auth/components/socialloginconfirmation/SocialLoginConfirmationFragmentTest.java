package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The Facebook sign-in's confirmation as a step: nothing in the app shows it (its host screen is not
 * in the tree), so after the start it is shown in a plain host. It shows the Facebook names locked,
 * and confirming signs in at the backend and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginConfirmationFragmentTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @After
    public void forgetFacebook() {
        AuthTestSupport.forgetFacebook();
    }

    @Test
    public void confirmingTheProfileSignsInAndOpensTheHomeScreen() throws Exception {
        server.backend.reset();
        AuthTestSupport.signedInToFacebook("4712", "Max", "Muster");
        FragmentActivity host = AuthTestSupport.hostAfterStart(new SocialLoginConfirmationFragment());

        AppEditText firstName = host.findViewById(R.id.first_name);
        assertEquals("Max", firstName.getText().toString());
        assertEquals("Muster", ((AppEditText) host.findViewById(R.id.last_name)).getText().toString());
        assertFalse(firstName.isEnabled());
        host.findViewById(R.id.confirm).performClick();

        Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the confirmation opened no screen", home);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
        assertTrue(server.backend.getState("users").toString().contains("\"facebookId\":\"4712\""));
    }
}
