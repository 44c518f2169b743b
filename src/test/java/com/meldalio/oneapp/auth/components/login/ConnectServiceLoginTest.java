/*
 * Two tests cover connecting a service with a user name and password. One enables connecting more
 * services in the CMS config, signs in to home, switches to the services tab and lays the page out
 * until its footer appears. It then taps the footer's button and signs in on the login that
 * discovers services, which leads to home. The other test starts the login through
 * LoginMethodSelectorRouter from a bare activity, signs in, and checks the result code and extras
 * handed back to that activity.
 */
package com.meldalio.oneapp.auth.components.login;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListFooterView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.core.LoginMethod;
import app.core.LoginMethodSelectorRouter;
import app.core.R;

/**
 * Connecting a service by user name and password: the services tab's connect row opens the login
 * that discovers services; in the return flow (the login opened for a result, as the method
 * selector's router opens it) a sign-in against the backend stand-in sends the result back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectServiceLoginTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Depth-first search for the first ManageableAssetListFooterView, trying the root before its
     * children. It returns null when none is found. A view that is not a ViewGroup ends the loop
     * at once.
     */
    private static View footer(View root) {
        if (root instanceof ManageableAssetListFooterView) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            final View found = footer(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void servicesTabsConnectRowOpensTheLoginThatDiscoversServices() throws Exception {
        // The reset comes first, so the flag is added to a fresh config.
        server.backend.reset();
        final JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        // The edited config only takes effect once setState writes it back.
        cms.getAsJsonObject("moduleMap").getAsJsonObject("service").addProperty("enableConnectMoreService", true);
        server.backend.setState("cmsConfig", cms.toString());
        final HomeActivity home = AuthTestSupport.signInToHome();
        final ArrayList<View> tabs = new ArrayList<>();
        // Tabs are found by content description inside billing_switch, the same way settingsTab
        // finds the settings tab.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "SERVICES", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        assertTrue("no connect row", waitFor(() -> {
            // The current fragment may not exist yet, or may not have a view yet, so both are
            // checked for null.
            final View page = home.getCurrentFragment() == null ? null : home.getCurrentFragment().getView();
            if (page != null) {
                // The page is laid out at a fixed 1080 by 4000 pixels on every poll, so views made
                // during layout, such as list rows, can be found by the footer search.
                page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 1080, 4000);
            }
            return page != null && footer(page) != null;
        }));

        // footer is called again here on the view that passed the poll, and that view's button is
        // clicked.
        footer(home.getCurrentFragment().getView()).findViewById(R.id.services_footer_button).performClick();
        final ConnectServiceLoginActivity login = AuthTestSupport.next(ConnectServiceLoginActivity.class);
        // The connect row must open the login in service-discovery mode.
        assertTrue(login.isDiscoverServices());
        AuthTestSupport.type(login, R.id.et_username, "anna.nowak");
        AuthTestSupport.type(login, R.id.et_password, "Secret-1234");
        login.findViewById(R.id.btn_log_in).performClick();

        AuthTestSupport.next(HomeActivity.class);
    }

    @Test
    public void signInInTheReturnFlowSendsTheResultBack() throws Exception {
        // A bare Activity is enough to host the router, because only the intents it starts are
        // inspected.
        final Activity selector = Robolectric.buildActivity(Activity.class).setup().get();
        // With USERNAME_PASSWORD and these flags, the router is expected to open the login for a
        // result.
        new LoginMethodSelectorRouter(selector, null).openLogin(LoginMethod.USERNAME_PASSWORD, false, true, true);

        final ShadowActivity.IntentForResult opened = shadowOf(selector).getNextStartedActivityForResult();
        assertNotNull("the router opened no login for a result", opened);
        // The result is expected under request code 1.
        assertEquals(1, opened.requestCode);
        assertEquals(LoginActivity.class.getName(), opened.intent.getComponent().getClassName());
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened.intent).setup().get();

        AuthTestSupport.type(login, R.id.et_username, "anna.nowak");
        AuthTestSupport.type(login, R.id.et_password, "Secret-1234");
        login.findViewById(R.id.btn_log_in).performClick();

        // Finishing comes after the backend answers, so it is polled.
        assertTrue("the login did not finish", waitFor(login::isFinishing));
        // The request log proves the result followed a real login call.
        assertTrue(server.backend.requests().contains("POST /login/"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        final Intent result = shadowOf(login).getResultIntent();
        assertNotNull(result);
        // The result must carry addNewServiceResult set to TRUE.
        assertEquals(Boolean.TRUE, result.getSerializableExtra("addNewServiceResult"));
    }
}
