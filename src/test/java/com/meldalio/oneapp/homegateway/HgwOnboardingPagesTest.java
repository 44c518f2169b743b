/*
 * Builds the router onboarding pages through OnboardingFragmentFactory, one step at a time, and
 * shows each page in a bare FragmentActivity. The first page a test asks for signs in from the
 * start and creates that host activity. Each later page is made by a new factory built from the
 * service locator's home-gateway components and settings builder. The factory is given the product
 * id "Home Internet". Each test checks the title or subtitle that a step's page shows. The
 * settings page also gets its subtitle and links set by hand and must open the tapped link's
 * address.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core.AppComponentImpl;
import app.core.ConsentLinksFragment;
import app.core.OnboardingFragmentFactory;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The pages of the router's onboarding in a service, as OnboardingFragmentFactory makes them step
 * by step (nothing built calls the factory: the view that would host them is not in the tree),
 * after the sign-in from the start, hosted.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwOnboardingPagesTest {

    /**
     * The server the sign-in and the pages talk to, shared by both tests.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Set by the first page call of a test; JUnit makes a new instance for every test method, so
     * each test signs in once.
     */
    private FragmentActivity host;

    private OnboardingBaseFragment page(HgwOnboardingStep step) throws Exception {
        if (host == null) {
            AuthTestSupport.signInToHome();
            host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        }
        // The service locator's component is cast to AppComponentImpl to reach the home-gateway
        // components and the settings builder that the factory takes.
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        return new OnboardingFragmentFactory(host, component.homeGatewayComponents(), component.getSettingBuilder())
                .createStepFragment(step, "Home Internet");
    }

    private View show(OnboardingBaseFragment page) {
        // commitNow attaches the page at once, so its view exists when requireView runs; each call
        // replaces the page shown before it.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachStepShowsItsPage() throws Exception {
        OnboardingBaseFragment shortPage = page(HgwOnboardingStep.SHORTONBOARDING);
        assertEquals("Your home router in the app", text(show(shortPage), R.id.setup_page_title));
        // The product id passed to the factory is kept by the page it makes.
        assertEquals("Home Internet", shortPage.getProductId());
        assertEquals("Manage your home network", text(show(page(HgwOnboardingStep.INTRO)), R.id.setup_page_title));
        assertEquals("Time rules", text(show(page(HgwOnboardingStep.TIMERULES)), R.id.setup_page_title));
        assertEquals("Allow the app to manage your router.", text(show(page(HgwOnboardingStep.ACTIVATION)), R.id.setup_page_subtitle));
        assertEquals("Extend your Wi-Fi", text(show(page(HgwOnboardingStep.SETUPMESH)), R.id.setup_page_title));
    }

    @Test
    public void theSettingsPageShowsItsLinksWhichOpenTheirAddress() throws Exception {
        ConsentLinksFragment links = (ConsentLinksFragment) page(HgwOnboardingStep.SETTINGS);
        // Subtitle, link addresses and labels are set on the page before it is shown, so its view
        // is built with them; the labels follow the order of the addresses.
        links.subtitle = "Read before you go on";
        links.linkUrls = Arrays.asList("http://127.0.0.1/terms", "http://127.0.0.1/privacy");
        links.linkLabels = Arrays.asList("Terms", "Privacy");
        View view = show(links);
        // With only a subtitle given, the page's title view is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.setup_page_title).getVisibility());
        assertEquals("Read before you go on", text(view, R.id.setup_page_subtitle));
        // The first child of the links container holds the link views; its child 1 is the second
        // label, "Privacy".
        ViewGroup shown = (ViewGroup) ((ViewGroup) view.findViewById(R.id.setup_page_links)).getChildAt(0);
        assertEquals("Privacy", ((TextView) shown.getChildAt(1)).getText().toString());
        shown.getChildAt(1).performClick();
        // A link tap starts an ACTION_VIEW intent that carries the link's address as its data,
        // recorded on the host activity.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/privacy", opened.getDataString());
    }
}
