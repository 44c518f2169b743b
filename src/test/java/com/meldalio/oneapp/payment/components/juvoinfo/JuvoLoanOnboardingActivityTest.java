/*
 * Builds the loan onboarding screen straight from an intent, after setting the CMS's juvoInfoUrl
 * and logging in. It checks that the terms row and a loan list row's info button both start a view
 * of that address, and that continue finishes the screen with RESULT_OK. A second case opens the
 * screen with no address and expects the terms row hidden.
 */
package com.meldalio.oneapp.payment.components.juvoinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.payment.elements.JuvoLoanListItemView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The Juvo loan onboarding, by its intent (nothing in the tree opens it): the terms row follows the
 * CMS's Juvo info address, which the terms row and the loan row's info button open; continue ends
 * the onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class JuvoLoanOnboardingActivityTest {

    private static final String TERMS = "http://127.0.0.1:9/juvo/terms";

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Each call resets the backend and writes termsUrl into the service module's config before
     * logging in, so the screen is built with the configured address. The extras use the screen's
     * own key strings for product id and name.
     */
    private static JuvoLoanOnboardingActivity open(String termsUrl) throws Exception {
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("moduleMap").getAsJsonObject("service").addProperty("juvoInfoUrl", termsUrl);
        server.backend.setState("cmsConfig", cms.toString());
        AuthTestSupport.loginFromStart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuvoLoanOnboardingActivity.class)
                .putExtra("JuvoLoanOnboardingActivity.ARG_PRODUCT_ID", "svc-mobile-1")
                .putExtra("JuvoLoanOnboardingActivity.ARG_PRODUCT_NAME", "My phone");
        JuvoLoanOnboardingActivity screen = Robolectric.buildActivity(JuvoLoanOnboardingActivity.class, intent).setup().get();
        // Idling the main looper lets posted setup work finish before the views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void termsOpenTheJuvoInfoAddressAndContinueEndsTheOnboarding() throws Exception {
        JuvoLoanOnboardingActivity screen = open(TERMS);
        assertEquals("svc-mobile-1", screen.getProductId());
        View terms = screen.findViewById(R.id.tnc_container);
        assertEquals(View.VISIBLE, terms.getVisibility());

        terms.performClick();
        // The started activity's data string must be the configured address itself.
        assertEquals(TERMS, LauncherTestSupport.nextStartedActivity(2_000).getDataString());

        // A list item view built on the screen's context is enough to test its info button, which
        // must open the same address.
        JuvoLoanListItemView row = new JuvoLoanListItemView(screen);
        row.findViewById(R.id.juvo_info_cta).performClick();
        assertEquals(TERMS, LauncherTestSupport.nextStartedActivity(2_000).getDataString());

        screen.findViewById(R.id.continue_btn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void withoutAJuvoInfoAddressTheTermsRowIsHidden() throws Exception {
        assertEquals(View.GONE, open("").findViewById(R.id.tnc_container).getVisibility());
    }
}
