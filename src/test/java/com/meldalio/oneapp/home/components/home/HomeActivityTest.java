/*
 * Drives the real start-up path, from the launcher through the login screen with the seeded
 * credentials to the home activity built from the intent the login started, and checks what the
 * home screen shows and where its tabs lead. Each test begins from a reset backend, because the
 * server rule is shared by the class and the tests log in, switch tabs and log out against it.
 * Small view helpers read the badge, place views in the window, count views of a type and find tab
 * buttons by their content description.
 */
package com.meldalio.oneapp.home.components.home;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.auth.components.logout.LogoutActivity;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuHostFragment;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.R;

/**
 * The home screen as the app opens it after the login: the overview tab, its title, and the
 * header's unread notifications badge from the backend stand-in; the bills tab; the log-out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Without this reset, state recorded by earlier tests, such as their logouts, would spill
        // into counts like the single logout asserted at the end.
        server.backend.reset();
    }

    /** The start, the login with the seeded user, then the screen the login opens. */
    private static HomeActivity openAfterLogin() throws InterruptedException {
        // setup takes the launcher through create, start and resume; a screen it starts is only
        // recorded, so each hop is rebuilt by hand from the captured intent.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        final Intent login = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the start opened no screen", login);
        final LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((AppEditText) screen.findViewById(R.id.et_username)).setText("anna.nowak");
        ((AppEditText) screen.findViewById(R.id.et_password)).setText("Secret-1234");
        // The home intent appears only after the backend has answered the login, hence the wait
        // with the 10_000 timeout.
        screen.findViewById(R.id.btn_log_in).performClick();
        final Intent home = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the login opened no screen", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /**
     * Returns null when the container is missing or not VISIBLE, so a hidden badge and an absent
     * one read the same; otherwise it returns the number's text.
     */
    private static String badge(HomeActivity home) {
        final View container = home.findViewById(R.id.notification_number_container);
        return container != null && container.getVisibility() == View.VISIBLE
                ? ((TextView) home.findViewById(R.id.notification_number)).getText().toString() : null;
    }

    @Test
    public void loginOpensTheOverviewWithTheUnreadBadge() throws Exception {
        final HomeActivity home = openAfterLogin();

        assertTrue("the overview is not shown", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        assertEquals(home.getString(R.string.home_tab_overview),
                ((TextView) home.findViewById(R.id.header_toolbar_title)).getText().toString());
        // Three unread notifications are seeded, one of them marketing, which is not counted.
        assertTrue("no unread badge", waitFor(() -> "2".equals(badge(home))));
        // The header is sized before the first tab shows, the content lies below the salutation and
        // the tab bar on the screen.
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.item_spacing), home.findViewById(R.id.toolbar).getHeight());
        // Window coordinates let views under different parents be compared: the salutation must
        // end at or above the content's top, and the tab bar must end inside the decor view.
        assertTrue(bottomInWindow(home.findViewById(R.id.header_toolbar_salutation)) <= topInWindow(home.findViewById(R.id.contentView)));
        assertTrue(bottomInWindow(home.findViewById(R.id.billing_switch)) <= home.getWindow().getDecorView().getHeight());
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /notifications/unreadCount")));

        // The badge hides at zero and caps at 99.
        home.setNotificationCount(0);
        // setNotificationCount is called directly to check the display rules without seeding more
        // notifications: 0 hides the container, so badge gives null, and 120, being above 99,
        // shows as 99+.
        assertEquals(null, badge(home));
        home.setNotificationCount(120);
        assertEquals("99+", badge(home));
    }

    /**
     * location[1] is the y coordinate; index 0 would be x.
     */
    private static int topInWindow(View view) {
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    private static int bottomInWindow(View view) {
        return topInWindow(view) + view.getHeight();
    }

    /**
     * A depth-first walk that counts the root itself plus each descendant that is an instance of
     * type; the bills test uses it to find the two UnpaidBillListItem views.
     */
    private static int count(View root, Class<?> type) {
        int found = type.isInstance(root) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found += count(((ViewGroup) root).getChildAt(i), type);
            }
        }
        return found;
    }

    /**
     * Tabs are matched by content description, not by id; Android matches that text
     * case-insensitively as a substring, so the first hit is taken, and null comes back when
     * nothing matches.
     */
    private static View findTab(View root, String name) {
        final java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void billsTabShowsTheBillingLandingWithTheUnpaidBills() throws Exception {
        final HomeActivity home = openAfterLogin();
        // The search is limited to the tab bar, so views elsewhere whose descriptions contain the
        // word are not picked.
        final View billsTab = findTab(home.findViewById(R.id.billing_switch), "BILLS");
        assertNotNull("no bills tab", billsTab);

        billsTab.performClick();

        assertTrue("the bills tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof BillingLandingFragment));
        // The expected two must match what GET /customerBills/unpaid returns, which is why that
        // request is checked next.
        assertTrue("no unpaid bills", waitFor(() -> count(home.getCurrentFragment().getView(), UnpaidBillListItem.class) == 2));
        assertTrue(server.backend.requests().contains("GET /customerBills/unpaid"));

        // A home screen opened again opens the tab last chosen over the overview, and shows it alone.
        final HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This second activity is built without the login intent and must still open on the bills
        // tab chosen above, so the last chosen tab has to outlive the first activity instance.
        assertTrue(waitFor(() -> again.getCurrentFragment() instanceof BillingLandingFragment));
        // Exactly one visible BaseHomeFragment means the restored tab did not leave the overview
        // showing beneath it.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof app.core.BaseHomeFragment && !fragment.isHidden()).count());
    }

    @Test
    public void logOutFromTheMoreTabsHeaderOpensTheLogOutScreen() throws Exception {
        final HomeActivity home = openAfterLogin();
        findTab(home.findViewById(R.id.billing_switch), "MORE").performClick();
        assertTrue("the more tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment));

        // menuList in the more tab's header opens the log-out confirmation;
        // ShadowDialog.getLatestDialog reads the dialog shown most recently.
        home.findViewById(R.id.menuList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_logout_confirm).performClick();

        final Intent logout = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the log-out opened no screen", logout);
        assertEquals(LogoutActivity.class.getName(), logout.getComponent().getClassName());

        // The log-out screen's positive button must lead back to the login screen.
        Robolectric.buildActivity(LogoutActivity.class, logout).setup().get().findViewById(R.id.positiveButton).performClick();
        final Intent login = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the log-out screen opened no screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // One recorded logout shows that the confirmed log-out reached the server exactly once,
        // which only holds because the reset cleared earlier tests' logouts.
        assertEquals(1, server.backend.getState("logouts").getAsJsonArray().size());
    }
}
