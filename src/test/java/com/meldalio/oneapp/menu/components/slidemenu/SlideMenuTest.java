/*
 * Checks the slide menu opened from the home screen's menu icon, and the item list behind it.
 * Entries are found by the content description of their first child, which holds the analytics
 * key. The first two tests sign in, tap the icon, wait for the menu host fragment and then click
 * entries. The third test builds the item list directly from parsed CMS menu settings, without any
 * screen.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.firstView;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The slide menu as a signed-in user opens it: the home screen's menu icon, then its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {

    /**
     * One backend serves the whole class; each test resets it at its start.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The entry whose item carries the analytics key, shown or not. */
    private static View entry(View root, String analyticsKey) {
        // Items with no children are skipped before getChildAt(0). Hidden entries still match, so
        // callers check visibility themselves, and no match gives null, which the router check
        // relies on.
        return firstView(root, view -> view instanceof SlideMenuItemView && ((SlideMenuItemView) view).getChildCount() > 0
                && analyticsKey.contentEquals(String.valueOf(((SlideMenuItemView) view).getChildAt(0).getContentDescription())));
    }

    @Test
    public void menuIconOpensTheSlideMenuWhoseEntriesOpenTheirScreens() throws Exception {
        server.backend.reset();
        final HomeActivity home = AuthTestSupport.signInToHome();
        // Waiting for the overview lets the home screen settle before the icon is tapped.
        assertTrue(waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));

        ((ViewGroup) home.findViewById(R.id.loyalty_item)).getChildAt(0).performClick();

        // The host fragment can be current before its entries exist, so a rendered bills entry is
        // required too.
        assertTrue("the menu is not shown", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment
                && entry(home.getCurrentFragment().getView(), "bills") != null));
        final View menu = home.getCurrentFragment().getView();
        // The stand-in's CMS configuration holds the seamless connectivity module, disabled.
        assertEquals(View.GONE, entry(menu, "seamless_connectivity").getVisibility());
        // No router feature is turned on: the menu has no router entry.
        assertNull(entry(menu, "home_gateway"));

        entry(menu, "legal_information").performClick();
        // The legal entry starts a separate activity, captured as an intent within 5 000 ms.
        final Intent legal = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the legal information entry opened no screen", legal);
        assertEquals(LegalDocumentsListActivity.class.getName(), legal.getComponent().getClassName());

        // The same menu view is reused, since the legal screen was only recorded, not shown.
        entry(menu, "bills").performClick();
        assertTrue("the bills entry did not open the bills tab", waitFor(() -> home.getCurrentFragment() instanceof BillingLandingFragment));
    }

    @Test
    public void theRouterEntryOpensTheRouterDashboardWhenTheCmsTurnsOnARouterFeature() throws Exception {
        server.backend.reset();
        // A router feature config holding only REBOOT is stored before the sign-in, so the menu
        // built afterwards includes the router entry.
        new app.core.HomeGatewayCmsSettingsProvider(org.robolectric.RuntimeEnvironment.getApplication(), new com.google.gson.Gson())
                .storeHgwFeaturesConfig(new com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures(java.util.Collections.singletonList(
                        new com.meldalio.oneapp.homegatewayinterface.data.entity.GatewayFeature(
                                com.meldalio.oneapp.homegatewayinterface.data.entity.AppFeature.REBOOT))));
        final HomeActivity home = AuthTestSupport.signInToHome();
        assertTrue(waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        ((ViewGroup) home.findViewById(R.id.loyalty_item)).getChildAt(0).performClick();
        assertTrue("the menu has no router entry", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment
                && entry(home.getCurrentFragment().getView(), "home_gateway") != null));

        entry(home.getCurrentFragment().getView(), "home_gateway").performClick();
        // The router dashboard opens as a further HomeActivity, not as a fragment of the current
        // one.
        final HomeActivity dashboard = AuthTestSupport.next(HomeActivity.class);
        assertTrue("the router dashboard is not shown", waitFor(() -> dashboard.getCurrentFragment()
                instanceof com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment));
    }

    @Test
    public void theCmsAddsAtMostTwoEntriesAfterTheOthers() {
        // Gson's lenient parsing accepts the single quotes. Three extra items are configured so
        // that the cap of two shows.
        final com.meldalio.oneapp.cms.data.entity.modules.menu.MenuSettings settings = new com.google.gson.Gson().fromJson(
                "{'additionalMenuItems': [{'title': 'Shop', 'url': 'https://127.0.0.1/shop'}, {'title': 'TV'}, {'title': 'Radio'}]}",
                com.meldalio.oneapp.cms.data.entity.modules.menu.MenuSettings.class);
        // The interactor gets the app context, the parsed settings and a second supplier returning
        // null; the item list is read with false.
        final java.util.List<app.core.TrackingScreens> items = new app.core.MenuItemsInteractor(
                org.robolectric.RuntimeEnvironment.getApplication(), () -> settings, () -> null).getMenuItems(false);

        final int size = items.size();
        // With three extras, the last two items are the first two configured: in a list of n
        // items, Shop is at n-2, TV at n-1, and Radio is dropped.
        assertEquals(app.core.TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_1, items.get(size - 2).type);
        assertEquals("Shop", items.get(size - 2).additionalItem.getTitle());
        assertEquals(app.core.TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_2, items.get(size - 1).type);
        assertEquals("TV", items.get(size - 1).additionalItem.getTitle());
        // Without the seamless connectivity module the menu has no entry for it.
        assertTrue(items.stream().noneMatch(item -> item.type == app.core.TrackingScreens.LoyaltyScreen.SEAMLESS_CONNECTIVITY));
    }
}
