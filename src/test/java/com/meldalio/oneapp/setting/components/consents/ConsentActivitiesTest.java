/*
 * Builds each consent screen directly with the consents the backend holds for one type, and checks
 * that continue writes the changed value back. open resets the backend, runs the launcher so the
 * start completes, reads that type's array from the consents state into Consent objects and passes
 * them as the screen's extra. storedValue reads a consent's value back by id and fails the test
 * when the id is absent.
 */
package com.meldalio.oneapp.setting.components.consents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldalio.oneapp.core.widgets.AppCheckbox;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentActivity;
import com.meldalio.oneapp.setting.components.consents.view.notification.NotificationConsentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The privacy and notification consent screens, opened by their intents (nothing in the tree
 * opens them): they show the consents they are given, and continue saves the changed ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentActivitiesTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static Activity open(Class<? extends Activity> screen, String extra, String type) throws Exception {
        server.backend.reset();
        // The launcher runs and its next screen is awaited before the screen under test is built.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        // The type names the array inside the consents state: consent for privacy, notifications
        // for topics.
        Consent[] consents = new Gson().fromJson(server.backend.getState("consents").getAsJsonObject().get(type), Consent[].class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, consents);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean storedValue(String type, String id) {
        for (JsonElement consent : server.backend.getState("consents").getAsJsonObject().getAsJsonArray(type)) {
            if (consent.getAsJsonObject().get("id").getAsString().equals(id)) {
                return consent.getAsJsonObject().get("value").getAsBoolean();
            }
        }
        throw new AssertionError("no consent " + id);
    }

    @Test
    public void privacyConsentsSaveAGivenConsent() throws Exception {
        Activity activity = open(PrivacyConsentActivity.class, PrivacyConsentActivity.PARAM_CONSENTS, "consent");
        ViewGroup rows = activity.findViewById(R.id.checkbox_container);
        // Two rows are expected, the second being the marketing consent, unchecked.
        assertEquals(2, rows.getChildCount());
        assertTrue(LauncherTestSupport.texts(rows).contains("I agree to receive offers"));
        AppCheckbox marketing = rows.getChildAt(1).findViewById(R.id.checkbox);
        assertFalse(marketing.isChecked());
        marketing.performClick();
        // Ticking the box alone writes nothing; the backend value changes only after continue.
        assertFalse("nothing is saved before continue", storedValue("consent", "c-marketing"));

        activity.findViewById(R.id.consent_continue).performClick();
        // Saving is asynchronous, so the stored value is polled.
        assertTrue("the consent was not saved", LauncherTestSupport.waitFor(() -> storedValue("consent", "c-marketing")));
    }

    @Test
    public void notificationConsentsSaveAWithdrawnTopic() throws Exception {
        // The notification screen's extra key is passed as a literal string, unlike the privacy
        // screen's constant.
        Activity activity = open(NotificationConsentActivity.class, "PARAM_NOTIFICATION_CONSENTS", "notifications");
        ViewGroup rows = activity.findViewById(R.id.checkbox_container);
        assertTrue(LauncherTestSupport.texts(rows).contains("When a new bill is issued"));
        // The first row is the bills topic, given in the backend; clicking it withdraws the topic,
        // so after continue its stored value is awaited as false.
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();

        activity.findViewById(R.id.consent_continue).performClick();
        assertTrue("the topic was not saved", LauncherTestSupport.waitFor(() -> !storedValue("notifications", "n-bills")));
    }
}
