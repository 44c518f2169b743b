/*
 * Sends deep links the way the system does. A VIEW intent is resolved through the package manager,
 * asserted to land on DeepLinkActivity, and that Activity is built from the resolved intent. Each
 * test then follows the Activities started in turn through AuthTestSupport.next. A link from a
 * signed-out user goes through the launcher and login, a PIN link reaches PIN entry with its
 * extras, an app shortcut reopens home on its tab, and an unknown link starts the launcher.
 */
package com.meldalio.oneapp.deeplink;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.auth.components.otp.enterpin.view.LoginSmsEnterPinActivity;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.HomeComponent;
import app.core.R;
import app.core.ServiceLocator;

/**
 * Deep links as the system hands them to the app: a VIEW intent of the app's scheme, resolved by
 * the manifest to the deep-link Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static void open(String link) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * resolveActivity matches the intent against the manifest's filters, and setComponent makes
     * the intent explicit. If nothing matches, the component is null and the assertion line
     * throws.
     */
    private static void open(Intent view) {
        final Intent resolved = new Intent(view).setComponent(
                view.resolveActivity(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), resolved.getComponent().getClassName());
        // setup runs the Activity through create, start and resume, where the link is handled; the
        // tests then check what it started.
        Robolectric.buildActivity(DeepLinkActivity.class, resolved).setup();
    }

    @Test
    public void homeTabLinkOfASignedOutUserOpensThatTabAfterTheLogin() throws Exception {
        server.backend.reset();
        // The user is signed out, so the bills tab can only open after the login that follows.
        open("telekom://home/bills");

        // The launcher starts the app, then the login.
        AuthTestSupport.next(LauncherActivity.class);
        final HomeActivity home = logIn();

        assertTrue("the bills tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof BillingLandingFragment));
    }

    @Test
    public void pinLinkBringsThePinToThePinEntry() throws Exception {
        server.backend.reset();
        // The link carries the PIN and a percent-encoded address; %2B decodes to '+', giving
        // +48600100200.
        open("telekom://auth/pin/sms?pin=482913&address=%2B48600100200");

        final LoginSmsEnterPinActivity pin = AuthTestSupport.next(LoginSmsEnterPinActivity.class);

        assertTrue(pin.getIntent().getBooleanExtra("is_deep_link_flag", false));
        assertEquals("+48600100200", pin.getIntent().getStringExtra("EnterPin.address"));
        // The otp/verify request shows the PIN entry submitted the linked PIN without anything
        // being typed.
        assertTrue(waitFor(() -> server.backend.requests().stream().anyMatch(r -> r.contains("otp/verify"))));
    }

    /**
     * Fills in the login form and submits it, then returns the HomeActivity that follows.
     */
    private static HomeActivity logIn() throws InterruptedException {
        final LoginActivity login = AuthTestSupport.next(LoginActivity.class);
        AuthTestSupport.type(login, R.id.et_username, "anna.nowak");
        AuthTestSupport.type(login, R.id.et_password, "Secret-1234");
        login.findViewById(R.id.btn_log_in).performClick();
        return AuthTestSupport.next(HomeActivity.class);
    }

    @Test
    public void appShortcutOfASignedInUserOpensItsTabWithTheShortcut() throws Exception {
        server.backend.reset();
        // Built directly rather than from a link, so the app starts normally and reaches the
        // login.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        logIn();

        // The shortcut intent comes from the home builder and still goes through open(), so it too
        // has to resolve to DeepLinkActivity.
        open(((HomeComponent) ServiceLocator.getComponent()).homeBuilder()
                .getShortcutIntent(new ShortcutMenuItem("bills", "telekom://home/bills")));
        final HomeActivity home = AuthTestSupport.next(HomeActivity.class);

        // Home keeps the shortcut's menu item, so its id is the one given when the shortcut was
        // built.
        assertEquals("bills", home.getShortcutMenuItem().getMenuItem().getId());
        assertTrue("the bills tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof BillingLandingFragment));
    }

    @Test
    public void linkThatNoModuleKnowsStartsTheApp() throws Exception {
        // No module handles this host and path, so the deep-link Activity falls back to starting
        // the app from the launcher.
        open("telekom://nowhere/at/all");

        final Intent start = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(LauncherActivity.class.getName(), start.getComponent().getClassName());
    }
}
