package com.meldalio.oneapp.auth.components.login;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.LoginMethod;
import app.core.LoginMethodSelectorRouter;
import app.core.R;
import stubs.servers.BackendStub;

/**
 * Connecting a service by user name and password: the method selector's router opens the login in
 * the return flow, and a sign-in against the backend stand-in sends the result back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectServiceLoginTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void signInInTheReturnFlowSendsTheResultBack() throws Exception {
        final Activity selector = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginMethodSelectorRouter(selector, null).openLogin(LoginMethod.USERNAME_PASSWORD, false, true, true);

        final ShadowActivity.IntentForResult opened = shadowOf(selector).getNextStartedActivityForResult();
        assertNotNull("the router opened no login for a result", opened);
        assertEquals(1, opened.requestCode);
        assertEquals(LoginActivity.class.getName(), opened.intent.getComponent().getClassName());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened.intent).setup().get();

        AuthTestSupport.type(login, R.id.et_username, "anna.nowak");
        AuthTestSupport.type(login, R.id.et_password, "Secret-1234");
        login.findViewById(R.id.btn_log_in).performClick();

        assertTrue("the login did not finish", waitFor(login::isFinishing));
        assertTrue(backend.requests().contains("POST /login/"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        final Intent result = shadowOf(login).getResultIntent();
        assertNotNull(result);
        assertEquals(Boolean.TRUE, result.getSerializableExtra("addNewServiceResult"));
    }
}
