/*
 * Tests the consent summary and the onboarding page, each added to a bare FragmentActivity after
 * the launcher has run against a freshly reset backend. Submissions are checked by reading the
 * backend's "consents" state, polled with waitFor, and by whether the host finishes.
 */
package com.meldalio.oneapp.auth.components.consentsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.greenfield.onboarding.OnboardingFragment;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.setting.api.model.Consent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The onboarding page and its consents summary. Nothing in the app opens them (their host screen is
 * not in the tree), so after the start has loaded the configuration each is shown in a plain host.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingConsentsTest {

    /**
     * One server serves the whole class. host resets its backend before every page, so the tests
     * do not share stored consents.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static FragmentActivity host(Fragment page) throws Exception {
        // The reset must come before hostAfterStart, because the start reads the configuration
        // from the backend.
        server.backend.reset();
        return AuthTestSupport.hostAfterStart(page);
    }

    private static ConsentSummaryFragment summary(String consentId) {
        // The consent is sent with value true. The backend holds false for c-marketing until a
        // submit changes it.
        Consent consent = new Gson().fromJson("{\"id\":\"" + consentId + "\",\"name\":\"Marketing\",\"value\":true}", Consent.class);
        Bundle args = new Bundle();
        // These flags mark the summary as part of onboarding and about privacy. The keys must
        // match the strings the fragment reads.
        args.putBoolean("ParamConsents.IsOnBoarding", true);
        args.putBoolean("ParamConsents.IsPrivacyConsent", true);
        args.putSerializable("ParamConsents.Privacy", new Consent[] {consent});
        ConsentSummaryFragment page = new ConsentSummaryFragment();
        page.setArguments(args);
        return page;
    }

    /**
     * Scans the backend's consents.consent array for the id. An id that is not there throws an
     * AssertionError, so a typo fails the test instead of reading as false.
     */
    private static boolean storedValue(String id) {
        for (JsonElement consent : server.backend.getState("consents").getAsJsonObject().getAsJsonArray("consent")) {
            if (consent.getAsJsonObject().get("id").getAsString().equals(id)) {
                return consent.getAsJsonObject().get("value").getAsBoolean();
            }
        }
        throw new AssertionError("no consent " + id);
    }

    @Test
    public void summarySubmitStoresTheConsentsAndCloses() throws Exception {
        ConsentSummaryFragment page = summary("c-marketing");
        FragmentActivity host = host(page);
        // The privacy flag is expected to put the privacy-notice text into the description.
        assertTrue(((TextView) page.requireView().findViewById(R.id.description)).getText().toString().contains("privacy notice"));
        // The stored value starts as false, so a true after the submit can only come from this
        // page.
        assertFalse(storedValue("c-marketing"));

        page.requireView().findViewById(R.id.submitButton).performClick();
        // Storing and closing happen after the backend answers, so both are polled rather than
        // checked at once.
        assertTrue("the consents were not stored", LauncherTestSupport.waitFor(() -> storedValue("c-marketing")));
        assertTrue("the summary stayed open", LauncherTestSupport.waitFor(host::isFinishing));
    }

    @Test
    public void refusedConsentsLeaveTheSummaryOpen() throws Exception {
        // c-unknown is not among the backend's consents, so this submit is refused.
        ConsentSummaryFragment page = summary("c-unknown");
        FragmentActivity host = host(page);
        page.requireView().findViewById(R.id.submitButton).performClick();
        // The main looper is idled on each poll so that queued UI work, such as re-enabling the
        // button, runs. An enabled button marks the end of the submit.
        assertTrue("the submit did not end", LauncherTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return page.requireView().findViewById(R.id.submitButton).isEnabled();
        }));
        assertFalse(host.isFinishing());
        // The refused submit must leave the existing c-marketing consent untouched.
        assertFalse(storedValue("c-marketing"));
    }

    @Test
    public void onboardingSubmitDismissesThePage() throws Exception {
        // The onboarding page gets no arguments, unlike the summary.
        OnboardingFragment page = new OnboardingFragment();
        FragmentActivity host = host(page);
        assertEquals("Welcome", String.valueOf(page.getToolbarTitle()));
        page.requireView().findViewById(R.id.submitButton).performClick();
        // The looper is idled before checking, so work queued by the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
