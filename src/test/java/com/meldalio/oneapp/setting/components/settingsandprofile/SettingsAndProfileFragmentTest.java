/*
 * Checks the home screen's settings tab against a CMS configuration that startLanding rewrites for
 * each test. It sets the cms module's language switch with two supported languages, and the
 * appRating module with feedback always off. One test turns both on and walks the visible rows,
 * the spinner-and-apply language change (which LanguageService then reports) and the legal row's
 * start of the legal screen. The other turns both off and checks that those rows are hidden.
 * startLanding resets the shared backend and writes the configuration before it signs in, so the
 * tab reads the new values.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.LanguageService;
import app.core.R;

/**
 * The settings and profile landing, the home screen's settings tab after the sign-in: the rows the
 * CMS configuration turns on, the language change and the legal information row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndProfileFragmentTest {

    /**
     * One server serves the whole class, so startLanding resets its backend at the start of every
     * test.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Builds one supportedLanguages entry: the ISO code the language service stores, and the name
     * the spinner lists.
     */
    private static JsonObject language(String isoCode, String name) {
        JsonObject language = new JsonObject();
        language.addProperty("isoCode", isoCode);
        language.addProperty("name", name);
        return language;
    }

    /**
     * rating becomes appRating.enabled and languages becomes cms.enableChangeAppLanguage; every
     * other module keeps its default value.
     */
    private static View startLanding(boolean rating, boolean languages) throws Exception {
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        JsonObject modules = cms.getAsJsonObject("moduleMap");
        JsonObject cmsModule = new JsonObject();
        cmsModule.addProperty("enableChangeAppLanguage", languages);
        JsonArray supported = new JsonArray();
        supported.add(language("en", "English"));
        supported.add(language("pl", "Polski"));
        cmsModule.add("supportedLanguages", supported);
        // add replaces any cms module the default configuration had, so this module holds only the
        // language switch and the two languages.
        modules.add("cms", cmsModule);
        JsonObject appRating = new JsonObject();
        appRating.addProperty("enabled", rating);
        JsonObject feedback = new JsonObject();
        // Feedback is always off, which is why send_feedback is expected to be gone even when
        // rating is on.
        feedback.addProperty("enabled", false);
        appRating.add("sendFeedback", feedback);
        modules.add("appRating", appRating);
        server.backend.setState("cmsConfig", cms.toString());

        // The activity's content root holds the settings fragment's views, so its rows can be
        // found by id from here.
        return AuthTestSupport.settingsTabFromStart().findViewById(android.R.id.content);
    }

    @Test
    public void showsTheConfiguredRowsChangesTheLanguageAndOpensTheLegalDocuments() throws Exception {
        View root = startLanding(true, true);

        assertEquals(View.VISIBLE, root.findViewById(R.id.rate_application).getVisibility());
        assertEquals("feedback is off in the configuration", View.GONE, root.findViewById(R.id.send_feedback).getVisibility());
        // The security, in-flight and miscellaneous containers depend on features that the default
        // configuration leaves off; turning any of them on would break these three checks.
        assertEquals("no PIN feature is on", View.GONE, root.findViewById(R.id.manage_security_container).getVisibility());
        assertEquals("in-flight is off", View.GONE, root.findViewById(R.id.manage_inflight_container).getVisibility());
        assertEquals("card management is off", View.GONE, root.findViewById(R.id.miscellaneous_container).getVisibility());

        Spinner spinner = root.findViewById(R.id.change_app_language_spinner);
        // Two spinner entries, one for each supportedLanguages item.
        assertEquals(2, spinner.getAdapter().getCount());
        View change = root.findViewById(R.id.change_language);
        // Selecting position 1 picks "pl", which differs from the current language; the looper
        // idle lets the spinner's selection callback enable the apply button.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("another language can be applied", change.isEnabled());
        change.performClick();
        // A new LanguageService on the application is asked for the language, so the check goes
        // through the service and not through the fragment's own fields.
        LanguageService languageService = new LanguageService(RuntimeEnvironment.getApplication());
        assertEquals("pl", languageService.getLanguage());
        // Once "pl" is applied it is the current language, so the apply button turns off again.
        assertFalse(change.isEnabled());

        root.findViewById(R.id.show_legal).performClick();
        // Robolectric records the intent the legal row started; this returns it without launching
        // the screen.
        Intent legal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the legal row opened nothing", legal);
        assertEquals(LegalDocumentsListActivity.class.getName(), legal.getComponent().getClassName());
    }

    @Test
    public void withoutRatingAndLanguagesThoseRowsAreHidden() throws Exception {
        View root = startLanding(false, false);
        assertEquals(View.GONE, root.findViewById(R.id.rate_application).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rate_the_app_cta_text).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.change_app_language_spinner).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.change_language).getVisibility());
    }
}
