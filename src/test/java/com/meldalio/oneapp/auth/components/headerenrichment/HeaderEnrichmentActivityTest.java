/*
 * Each test resets the backend and reports a connected mobile network, then opens the
 * header-enrichment screen on its own and checks which screen it starts. Home follows when the
 * backend's header state names a line that belongs to a user. The login follows when no line is
 * given, and also follows at once when the user cancels.
 */
package com.meldalio.oneapp.auth.components.headerenrichment;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.core.R;

/**
 * The sign-in by the mobile network's header, against the backend stand-in playing the network.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderEnrichmentActivityTest {

    /**
     * Compared with the started intent's component class name as a string.
     */
    private static final String HOME = "com.meldalio.oneapp.home.components.home.HomeActivity";
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void onMobileData() {
        // Runs before every test, so a header state set by one test never reaches the next.
        server.backend.reset();
        final ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one for every test.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static HeaderEnrichmentActivity open() {
        return Robolectric.buildActivity(HeaderEnrichmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeaderEnrichmentActivity.class)).setup().get();
    }

    @Test
    public void theLineOfAUserIsSignedInAndHomeOpensAfterTheSplash() throws Exception {
        // The user's msisdn equals the one in the header state. That match is what leads to the
        // sign-in.
        server.backend.setState("users", "[{\"username\":\"anna.nowak\",\"password\":\"Secret-1234\",\"msisdn\":\"48600100200\"}]");
        server.backend.setState("headerEnrichment", "{\"msisdn\":\"48600100200\"}");

        open();

        // The sign-in waits for the backend, so this waits up to 10 seconds for the next screen.
        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("no screen was opened", home);
        assertEquals(HOME, home.getComponent().getClassName());
    }

    @Test
    public void withoutALineInTheRequestTheLoginOpens() throws Exception {
        // After the reset there is no headerEnrichment state, so the request carries no line.
        open();

        next(LoginActivity.class);
    }

    @Test
    public void cancelOpensTheLoginAtOnce() throws Exception {
        server.backend.setState("users", "[{\"username\":\"anna.nowak\",\"password\":\"Secret-1234\",\"msisdn\":\"48600100200\"}]");
        server.backend.setState("headerEnrichment", "{\"msisdn\":\"48600100200\"}");
        final HeaderEnrichmentActivity screen = open();

        screen.findViewById(R.id.cancel_button).performClick();

        // The cancel button is disabled once pressed.
        assertEquals(false, screen.findViewById(R.id.cancel_button).isEnabled());
        // The next started activity is read straight away, with no waiting, so the login must be
        // started within the click itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
