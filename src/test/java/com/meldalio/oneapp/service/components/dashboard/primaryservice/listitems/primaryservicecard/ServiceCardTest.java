/*
 * Signs in to the home screen, waits for the overview fragment and finds the primary service card
 * in its view tree, then reads the texts of the card's service container. One test checks the
 * services and the bundle grouping, and that tapping the first service item starts the manage
 * service screen with the product id and privilege. The other test empties the backend's
 * serviceProfiles state to force the error view, then restores it and clicks retry. The backend is
 * reset before each test, so the state change in one test does not reach the other.
 */
package com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ServicePrivilege;

/**
 * The overview's card of the profile's services, as the home screen shows it after the login:
 * the services outside a bundle, the bundle with its services, each with its tariff; a tap opens
 * the service's detail screen, and a failed read offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCardTest {

    /**
     * One server for the whole class; the reset below is what isolates the tests from each other.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    private static PrimaryServiceCardView cardAfterLogin() throws InterruptedException {
        final HomeActivity home = AuthTestSupport.signInToHome();
        assertTrue("the overview is not shown", waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        // A one-slot array holds the found card because the lambda cannot assign a local variable,
        // only the contents of an effectively final one.
        final View[] card = new View[1];
        assertTrue("the overview has no service card", waitFor(() ->
                (card[0] = find(home.getCurrentFragment().getView(), PrimaryServiceCardView.class)) != null));
        return (PrimaryServiceCardView) card[0];
    }

    /**
     * Depth-first search in tree order: returns root itself if it has the type, otherwise the
     * first match among its children, or null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of each shown TextView, each followed by a newline, in tree order; views
     * that are not shown are skipped, so only on-screen text counts. A bundle with a title, a
     * name, one service and its tariff yields those four lines in that order.
     */
    private static String texts(View root) {
        final StringBuilder all = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            all.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void theOverviewShowsTheServicesAndATapOpensTheServiceDetail() throws Exception {
        final PrimaryServiceCardView card = cardAfterLogin();
        // Waits until a tariff from each group appears, since the rows may fill after the card is
        // found; the message is the card's full text.
        assertTrue(texts(card), waitFor(() -> texts(card.mServiceCnt).contains("Unlimited 20")
                && texts(card.mServiceCnt).contains("Fibre 300") && texts(card.mServiceCnt).contains("Prepaid Start")));
        final String shown = texts(card.mServiceCnt);
        assertTrue(shown, shown.contains("My phone") && shown.contains("Kid's phone"));
        // The exact newline-joined run checks order: the bundle's lines come first, then its
        // service, then that service's tariff.
        assertTrue(shown, shown.contains("Home bundle\nHome\nHome internet\nFibre 300"));

        // The first PrimaryServiceListItemView in tree order is tapped; the id asserted below
        // expects it to be svc-mobile-1.
        final PrimaryServiceListItemView phone = (PrimaryServiceListItemView) find(card.mServiceCnt, PrimaryServiceListItemView.class);
        phone.performClick();
        final Intent detail = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(detail);
        assertEquals("com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity", detail.getComponent().getClassName());
        assertEquals("svc-mobile-1", detail.getStringExtra("EXTRA_PRODUCT_ID"));
        assertEquals(ServicePrivilege.OWNER, detail.getSerializableExtra("EXTRA_PRIVILEGE"));
    }

    @Test
    public void aProfileThatCannotBeReadShowsTheErrorAndItsRetryLoadsAgain() throws Exception {
        // The original profiles are kept so the retry can restore them; an empty list is what
        // makes this read fail.
        final com.google.gson.JsonElement profiles = server.backend.getState("serviceProfiles");
        server.backend.setState("serviceProfiles", "[]");
        final PrimaryServiceCardView card = cardAfterLogin();
        assertTrue("no error shown", waitFor(() -> card.mErrorView.isShown()));
        assertTrue(texts(card), texts(card).contains("Your services could not be loaded."));

        server.backend.setState("serviceProfiles", profiles.toString());
        // The retry is taken as the error view's fourth child, so the test depends on that layout
        // order.
        final View retry = ((ViewGroup) card.mErrorView).getChildAt(3);
        retry.performClick();
        assertTrue(texts(card), waitFor(() -> texts(card.mServiceCnt).contains("My phone")));
        // After the reload the error view must be GONE, not merely covered.
        assertEquals(View.GONE, card.mErrorView.getVisibility());
    }
}
