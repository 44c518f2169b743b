/*
 * Hosts the privacy consent sheet with two consents built from JSON, a mandatory terms consent
 * already given and a marketing consent not given. It checks that continue saves the marketing
 * consent once its row is tapped. storedValue reads a consent's value by id from the backend's
 * consents state.
 */
package com.meldalio.oneapp.setting.components.consents.view.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.setting.api.model.Consent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The privacy consents' bottom sheet. Its opener (the onboarding router's non-cancelable sheet) is
 * not in the build, so after the start it is shown in a plain host with the consents it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentBottomSheetTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static boolean storedValue(String id) {
        for (JsonElement consent : server.backend.getState("consents").getAsJsonObject().getAsJsonArray("consent")) {
            if (consent.getAsJsonObject().get("id").getAsString().equals(id)) {
                return consent.getAsJsonObject().get("value").getAsBoolean();
            }
        }
        throw new AssertionError("no consent " + id);
    }

    @Test
    public void checkedConsentIsSavedByContinue() throws Exception {
        // The reset backend supplies the values storedValue reads; the sheet's own consents come
        // only from its arguments.
        server.backend.reset();
        Gson gson = new Gson();
        Bundle args = new Bundle();
        args.putSerializable(PrivacyConsentBottomSheetFragment.CONSENTS_PARAM, new Consent[] {
                gson.fromJson("{\"id\":\"c-terms\",\"name\":\"Terms\",\"agreeText\":\"I accept\",\"mandatory\":true,\"value\":true}", Consent.class),
                gson.fromJson("{\"id\":\"c-marketing\",\"name\":\"Marketing\",\"agreeText\":\"Offers\",\"value\":false}", Consent.class)});
        PrivacyConsentBottomSheetFragment sheet = new PrivacyConsentBottomSheetFragment();
        sheet.setArguments(args);
        // The sheet is hosted once the start has run, so its view exists for the lookups below.
        AuthTestSupport.hostAfterStart(sheet);

        ViewGroup rows = sheet.requireView().findViewById(R.id.checkboxContainer);
        assertEquals(2, rows.getChildCount());
        // The mandatory consent's row carries the Required label.
        assertEquals("Required", ((TextView) rows.getChildAt(0).findViewById(R.id.consent_bottom_sheet_text)).getText().toString());
        assertFalse(storedValue("c-marketing"));

        // Tapping the row, not the box itself, ticks the checkbox.
        rows.getChildAt(1).findViewById(R.id.consent_bottom_sheet_row).performClick();
        assertTrue(((AppCheckbox) rows.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        sheet.requireView().findViewById(R.id.continueButton).performClick();
        // Polled because the save is asynchronous; the mandatory terms consent is then checked to
        // stay given.
        assertTrue("the consent was not saved", LauncherTestSupport.waitFor(() -> storedValue("c-marketing")));
        assertTrue(storedValue("c-terms"));
    }
}
