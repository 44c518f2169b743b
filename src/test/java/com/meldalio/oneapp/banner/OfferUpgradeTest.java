/*
 * Follows an offer upgrade from its details screen through the summary to the order. After a
 * login, the test asks the home component's banner builder for the details deeplink and builds an
 * activity from only the last intent of the returned stack. count walks the view tree to count
 * offer widgets, and the test waits for two before it submits. The summary's upgrade request must
 * be at the shortened-summary step for the requested offer id, and its submit stores an order in
 * the backend before the success screen opens.
 */
package com.meldalio.oneapp.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.banner.components.magentaupgradesuccess.MagentaUpgradeSuccessActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppComponentImpl;
import app.core.R;
import app.core.ServiceLocator;
import app.core.UpgradeRequest;

/**
 * The offer upgrade as the banner builder opens it after the login: the offer's details from the
 * backend stand-in, then for a qualified customer with a new offer the shortened summary, whose
 * submit orders the upgrade and opens the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferUpgradeTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        server.backend.reset();
    }

    /**
     * Recursively counts views that are instances of type, root included; a container holding two
     * matching widgets among other views gives 1 + 1 = 2, and a non-matching leaf gives 0.
     */
    private static int count(android.view.View root, Class<?> type) {
        int found = type.isInstance(root) ? 1 : 0;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found += count(((android.view.ViewGroup) root).getChildAt(i), type);
            }
        }
        return found;
    }

    @Test
    public void aQualifiedOfferGoesFromItsDetailsThroughTheSummaryToTheOrder() throws Exception {
        AuthTestSupport.signIn();
        // Waits for the screen the login starts, so the login has finished before the banner
        // builder is used.
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));

        // The cast to AppComponentImpl reaches home(); the first string is the offer id checked on
        // the summary, and the other values are passed through as given.
        final Intent[] stack = ((AppComponentImpl) ServiceLocator.getComponent()).home().bannerBuilder
                .provideMagentaOfferDetailsScreenDeeplink(RuntimeEnvironment.getApplication(), "po-magenta-1", "party-7", "P2A", "qualified")
                .getIntents();
        // Only the last intent of the stack becomes an activity; it is the details screen this
        // test drives.
        final MagentaOffersBannerActivity details = Robolectric.buildActivity(MagentaOffersBannerActivity.class, stack[stack.length - 1]).setup().get();

        // Both offers of the seed, the new one last; the submit is enabled once they are shown.
        assertTrue("no offers", LauncherTestSupport.waitFor(() -> count(details.findViewById(R.id.magenta_offers_container), MagentaOffersWidget.class) == 2));
        assertTrue(LauncherTestSupport.texts(details.findViewById(R.id.magenta_offers_container)).contains("Magenta One Plus"));
        assertTrue(details.findViewById(R.id.submit_button).isEnabled());
        // Submitting here hands the offer chosen on the details screen on to the summary.
        details.findViewById(R.id.submit_button).performClick();

        final MagentaOfferSummaryActivity summary = AuthTestSupport.next(MagentaOfferSummaryActivity.class);
        final UpgradeRequest request = summary.getUpgradeRequest();
        // The request built from the details has to be at the shortened summary and name the offer
        // id from the deeplink.
        assertEquals(UpgradeRequest.UpgradeStep.SHORTENED_SUMMARY, request.getCurrentStep());
        assertEquals("po-magenta-1", request.getProductOfferId());
        summary.findViewById(R.id.submit_button).performClick();

        // Polled because the order arrives after the click; the state stays null until the first
        // order is stored.
        assertTrue("no order", LauncherTestSupport.waitFor(() -> server.backend.getState("homeMagentaOrders") != null));
        // The stored order names the plus offer, the new offer shown last on the details screen.
        assertTrue(server.backend.getState("homeMagentaOrders").toString().contains("\"plus\""));
        // The success screen must be the next one started after the order.
        AuthTestSupport.next(MagentaUpgradeSuccessActivity.class);
    }
}
