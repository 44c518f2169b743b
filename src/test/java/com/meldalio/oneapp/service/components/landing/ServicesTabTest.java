/*
 * Robolectric tests that sign in to the home screen and drive the services tab and the services
 * data source against one backend server shared by the class. The backend is reset before each
 * test, so state one test replaces, such as the product list, does not reach the next. The view
 * helpers walk the inflated hierarchy to count service rows, after a forced measure and layout at
 * a fixed size so that the list has bound its children. Loads finish asynchronously, so the checks
 * poll with waitFor while idling the main looper.
 */
package com.meldalio.oneapp.service.components.landing;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListItemView;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.DataSource;
import app.core.R;
import app.core.ServiceBuilder;
import app.core.ServiceLocator;

/**
 * The services tab of the home screen, opened after the login: the profile's services, one of
 * which opens the service hub; and the services data source that other areas read.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {

    /**
     * Started once for the class by the rule; the per-test reset below clears its state between
     * tests.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Without this, a test that edits backend state would change what later tests in the class
        // read.
        server.backend.reset();
    }

    /**
     * Collects the ManageableAssetListItemView rows under root depth first, in child order, so
     * index 0 is the first row on screen. A matching view is not searched further, so nothing
     * inside a row is counted as another row. A null root gives an empty list, as both instanceof
     * checks are false.
     */
    private static List<ManageableAssetListItemView> rows(View root) {
        final List<ManageableAssetListItemView> found = new ArrayList<>();
        if (root instanceof ManageableAssetListItemView) {
            found.add((ManageableAssetListItemView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * With FIND_VIEWS_WITH_CONTENT_DESCRIPTION the platform matches the name case-insensitively as
     * a substring of each content description. The first match is returned, or null when none
     * matches.
     */
    private static View findTab(View root, String name) {
        final ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void theServicesTabListsTheProfilesServicesAndOpensTheHub() throws Exception {
        final HomeActivity home = AuthTestSupport.signInToHome();
        // The tab strip is searched only under the billing_switch view of the home screen.
        final View tab = findTab(home.findViewById(R.id.billing_switch), "SERVICES");
        assertNotNull("no services tab", tab);

        tab.performClick();
        // Idling runs the work the click posted, such as the fragment switch, before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the services tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof ServiceLandingFragment));
        assertTrue("the services are not listed", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            final View view = home.getCurrentFragment().getView();
            if (view != null) {
                // Each poll idles, then measures and lays out at 1080 by 4000 exactly, so the
                // list's rows exist; the stub profile's three services make three rows.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 1080, 4000);
            }
            return view != null && rows(view).size() == 3;
        }));
        // The rows must come from a request to the profiles endpoint.
        assertTrue(server.backend.requests().stream().anyMatch(r -> r.startsWith("GET /profiles")));

        final ManageableAssetListItemView first = rows(home.getCurrentFragment().getView()).get(0);
        assertEquals("My phone", ((android.widget.TextView) first.findViewById(R.id.services_asset_label)).getText().toString());
        // Tapping the first row, labelled My phone, starts the service hub; idling lets the
        // click's posted work run.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to 5,000 ms for the next started activity; null means nothing started.
        final Intent hub = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the service opened no screen", hub);
        assertEquals(ServiceBuilder.SERVICE_DETAIL_SCREEN, hub.getComponent().getClassName());
        // The hub is told which service to show through the EXTRA_PRODUCT_ID extra, here the first
        // row's product.
        assertEquals("svc-mobile-1", hub.getStringExtra("EXTRA_PRODUCT_ID"));
    }

    @Test
    public void theDataSourceHandsOutTheUsersServicesAndKeepsThem() throws Exception {
        AuthTestSupport.signInToHome();
        // The data source is reached through the service locator; the cast to AppComponentImpl is
        // what exposes getServiceBuilder.
        final DataSource source = ((AppComponentImpl) ServiceLocator.getComponent()).getServiceBuilder().getRepository().getDataSource();

        final List<IService> services = source.getServices(false).blockingGet();
        assertEquals(3, services.size());
        assertEquals("Unlimited 20", services.get(0).getDescription());
        // Counts the product list requests made so far, the baseline the second read is checked
        // against.
        final long asked = server.backend.requests().stream().filter(r -> r.startsWith("GET /manageServices/productList")).count();

        // A second read returns what the first stored, without asking again; the stream replays it.
        assertEquals(services, source.getServices(false).blockingGet());
        // An unchanged count shows the second read was answered from what the first one stored.
        assertEquals(asked, server.backend.requests().stream().filter(r -> r.startsWith("GET /manageServices/productList")).count());
        assertEquals(3, source.getServicesStream().blockingFirst().getData().size());
        assertEquals(Integer.valueOf(3), source.getServicesCount().blockingFirst());
    }

    @Test
    public void aFailedServicesLoadIsAnErrorStateOfTheStream() throws Exception {
        AuthTestSupport.signInToHome();
        // Replacing the products with an empty object makes the next product load end in an error,
        // as this test expects.
        server.backend.setState("serviceProducts", "{}");
        final DataSource source = ((AppComponentImpl) ServiceLocator.getComponent()).getServiceBuilder().getRepository().getDataSource();

        // A load that the home started may still run; a new one starts once it has ended. Every
        // state is kept, as the next load's LOADING may follow the error before a look.
        final List<com.meldalio.oneapp.coreinterface.data.StreamData.Status> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A CopyOnWriteArrayList takes the statuses, since emissions may land from another thread
        // while the poll reads the list.
        source.servicesSubject.subscribe(data -> states.add(data.getStatus()));
        source.loadServices();
        assertTrue("no error state", waitFor(() -> {
            if (states.contains(com.meldalio.oneapp.coreinterface.data.StreamData.Status.ERROR)) {
                return true;
            }
            // A call made while an earlier load still runs may start nothing, so each poll without
            // an error asks again.
            source.loadServices();
            return false;
        }));
    }

    /** The services tab's view made anew, with the same pages kept, shows the services again. */
    @Test
    public void theServicesAreShownAgainWhenTheTabsViewIsMadeAnew() throws Exception {
        final HomeActivity home = AuthTestSupport.signInToHome();
        findTab(home.findViewById(R.id.billing_switch), "SERVICES").performClick();
        assertTrue("the services tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof ServiceLandingFragment));
        // The fragment instance is kept, as the check after the detach and attach must look at the
        // same fragment.
        final androidx.fragment.app.Fragment services = home.getCurrentFragment();
        assertTrue("the services are not listed", waitFor(() -> listed(services) == 3));

        // Detaching and attaching destroy and rebuild the fragment's view while the fragment lives
        // on; commitNow runs each transaction at once instead of posting it.
        home.getSupportFragmentManager().beginTransaction().detach(services).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(services).commitNow();
        assertTrue("the services are gone", waitFor(() -> listed(services) == 3));
    }

    /**
     * Counts the rows shown by the fragment: idles the main looper, returns 0 while the fragment
     * has no view, and otherwise lays the view out at 1080 by 4000 before counting.
     */
    private static int listed(androidx.fragment.app.Fragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        final View view = fragment.getView();
        if (view == null) {
            return 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return rows(view).size();
    }
}
