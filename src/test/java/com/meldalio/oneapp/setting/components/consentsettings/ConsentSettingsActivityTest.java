/*
 * Opens the notifications and consents screen from the settings tab and checks its two pager tabs,
 * its submit and its cancel. openFromLanding resets the backend and takes the intent the
 * notifications row starts. rows digs a tab's checkbox container out of the pager's adapter and
 * returns null until both the adapter and that page's view exist, so tests poll it. storedValue
 * reads a consent's value back from the backend by id.
 */
package com.meldalio.oneapp.setting.components.consentsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The notifications and consents screen, opened from the settings tab's notifications row:
 * its two tabs show the profile's consents from the server.backend, and a changed consent is saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentSettingsActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static ConsentSettingsActivity openFromLanding() throws Exception {
        server.backend.reset();
        AuthTestSupport.settingsTabFromStart().findViewById(R.id.manage_notifications).performClick();
        // getNextStartedActivity does not wait, so the row's click must start the screen before it
        // returns.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the notifications row opened nothing", opened);
        assertEquals(ConsentSettingsActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ConsentSettingsActivity.class, opened).setup().get();
    }

    private static ViewGroup rows(ConsentSettingsActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.consentSettings_viewPager);
        // A null adapter means the pager is not filled yet, and callers keep polling.
        if (pager.getAdapter() == null) {
            return null;
        }
        // The page's fragment is taken from the adapter by position; its view stays null until the
        // pager has created that page.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : page.findViewById(R.id.checkboxContainer);
    }

    private static boolean storedValue(String id) {
        for (JsonElement consent : server.backend.getState("consents").getAsJsonObject().getAsJsonArray("consent")) {
            if (consent.getAsJsonObject().get("id").getAsString().equals(id)) {
                return consent.getAsJsonObject().get("value").getAsBoolean();
            }
        }
        throw new AssertionError("no consent " + id);
    }

    @Test
    public void showsBothTabsAndSavesAChangedConsent() throws Exception {
        ConsentSettingsActivity activity = openFromLanding();
        ViewPager pager = activity.findViewById(R.id.consentSettings_viewPager);
        // Loaded means the adapter is set, the content view is visible and the consents tab's
        // container holds its two rows.
        assertTrue("the consents did not load", LauncherTestSupport.waitFor(() -> pager.getAdapter() != null
                && activity.findViewById(R.id.consentSettings_content).getVisibility() == View.VISIBLE
                && rows(activity, 1) != null && rows(activity, 1).getChildCount() == 2));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Notifications", String.valueOf(pager.getAdapter().getPageTitle(0)));
        assertEquals("Consents", String.valueOf(pager.getAdapter().getPageTitle(1)));
        // Tab 0 holds notifications and tab 1 holds consents, and each is read through its own
        // rows.
        assertTrue(LauncherTestSupport.texts(rows(activity, 0)).contains("Bills"));

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup consents = rows(activity, 1);
        assertTrue(LauncherTestSupport.texts(consents).contains("Marketing"));
        // With consents listed, the page's hgw_item_container stays hidden.
        assertFalse("the list shows the empty list's home router entry", ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(1).getView().findViewById(R.id.hgw_item_container).isShown());
        // The second row is marketing, which the reset backend stores as not given.
        AppCheckbox marketing = consents.getChildAt(1).findViewById(R.id.checkbox);
        assertFalse(marketing.isChecked());
        marketing.performClick();
        assertFalse("nothing is saved before submit", storedValue("c-marketing"));

        activity.findViewById(R.id.consentSettings_submit).performClick();
        assertTrue("the change was not saved", LauncherTestSupport.waitFor(() -> storedValue("c-marketing")));
        // Submit writes the changed consent and leaves the mandatory c-terms given.
        assertTrue("the mandatory consent stays given", storedValue("c-terms"));
    }

    @Test
    public void cancelDropsAnUnsavedChange() throws Exception {
        ConsentSettingsActivity activity = openFromLanding();
        ViewPager pager = activity.findViewById(R.id.consentSettings_viewPager);
        assertTrue("the consents did not load", LauncherTestSupport.waitFor(() -> rows(activity, 1) != null
                && rows(activity, 1).getChildCount() == 2));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // marketing(activity) looks the box up again each time, so after cancel it reads whatever
        // row the page then shows.
        marketing(activity).performClick();
        assertTrue(marketing(activity).isChecked());

        activity.findViewById(R.id.consentSettings_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("cancel shows the consent as saved", marketing(activity).isChecked());
        // Submitting after cancel shows that cancel dropped the change itself and not only the
        // box's tick, because the stored value stays false.
        activity.findViewById(R.id.consentSettings_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(storedValue("c-marketing"));
    }

    private static AppCheckbox marketing(ConsentSettingsActivity activity) {
        // Assumes tab 1's page view exists; otherwise rows returns null and this line throws.
        return rows(activity, 1).getChildAt(1).findViewById(R.id.checkbox);
    }
}
