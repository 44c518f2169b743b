/*
 * Covers both ways a session ends here: the user's own log-out from the home screen's menu tab,
 * and a log-out forced when the backend says the session ended. The first test sets a screen-lock
 * PIN before logging out, so it can check that the log-out turns the lock off. The server rule is
 * class-scoped, and resetBackend clears its state before each test. findInvoice searches the view
 * tree for the download row that the bill details screen shows once its data has loaded.
 */
package com.meldalio.oneapp.auth.components.logout;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.billing.BillingLandingTest;
import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuHostFragment;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.core.R;
import app.core.ScreenLockSettings;

/**
 * The log-out from the home screen's "more" tab (its confirmation, then the log-out screen), and the
 * log-out when the backend refuses the session, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Without this reset, the sessionEnded flag set by one test would stay on the shared server
     * and break the other test's sign-in, and the recorded logouts would not start empty.
     */
    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    @Test
    public void logOutFromTheHomeScreenSignsOutTheDeviceRemovesTheLockAndOpensTheLogin() throws Exception {
        final HomeActivity home = AuthTestSupport.signInToHome();
        // The same settings object is later asked isEnabled, so the final assertion checks that
        // the log-out turned off the lock that setPin had set.
        final ScreenLockSettings lock = new ScreenLockSettings(RuntimeEnvironment.getApplication());
        lock.setPin("1357");
        final ArrayList<View> tabs = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches content descriptions,
        // ignoring case, within the billing switch; get(0) throws if no tab matched.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "MORE", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        assertTrue("the more tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment));
        home.findViewById(R.id.menuList).performClick();
        // The confirmation is the latest dialog shown, and only its confirm button leads to the
        // log-out screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.home_logout_confirm).performClick();
        final LogoutActivity screen = next(LogoutActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mobile_logout_layout).getVisibility());

        screen.findViewById(R.id.positiveButton).performClick();

        next(LoginActivity.class);
        // Exactly one logout reached the backend, so the sign-out was sent once.
        assertEquals(1, server.backend.getState("logouts").getAsJsonArray().size());
        assertFalse(lock.isEnabled());
    }

    @Test
    public void aSessionTheServerEndedLogsOutToTheLogin() throws Exception {
        final ResidentialBillDetailsActivity details = BillingLandingTest.openUnpaidBill(0);
        final ArrayList<View> invoice = new ArrayList<>();
        assertTrue("no invoice row", waitFor(() -> findInvoice(details.findViewById(android.R.id.content), invoice)));
        // The flag is set only after the invoice row is found, so the bill screen itself loaded
        // normally and the refusal hits the invoice download that the tap starts.
        server.backend.setState("sessionEnded", "true");

        invoice.get(0).performClick();

        next(LoginActivity.class);
    }

    /**
     * Depth-first search that adds every DownloadInvoiceView under root to found, and returns
     * whether found has any entry, so it also serves as the waitFor condition. found keeps what
     * earlier polls added; the test uses only its first entry.
     */
    private static boolean findInvoice(View root, ArrayList<View> found) {
        if (root instanceof DownloadInvoiceView) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findInvoice(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return !found.isEmpty();
    }
}
