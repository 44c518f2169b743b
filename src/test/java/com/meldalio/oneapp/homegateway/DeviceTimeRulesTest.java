/*
 * Tests time rules for devices through the second page of the settings screen, and holds the
 * navigation helpers that DeviceDetailsTabTest also uses. tab loads and lays out the devices list,
 * taps a row, rebuilds the started settings screen and returns the chosen pager page's view.
 * timeRulesTab narrows that to the rules list, and ruleScreen opens a rule row's
 * CreateTimeRuleActivity the same way. Each test then checks the router's time rule parameters
 * after a save, delete or reset. A reset before each test restores the router's starting rules, so
 * a newly created rule takes number 2.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;
import com.meldalio.oneapp.homegateway.components.timerules.createtimerule.CreateTimeRuleActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.core.FilterItemView;
import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A device's time rules, from its row of the devices list: its settings' time rules tab lists the
 * rules naming it; a new rule is made for it on the rule screen, an existing one edited or deleted,
 * and the router keeps what was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTimeRulesTest {

    /**
     * Prefix of the router's time rule objects; the rule number and the field name are appended to
     * it, as in 2.Name.
     */
    private static final String RULE = "Device.NAT.X_SC_TimeRule.";

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        // Clears writes made by earlier tests, because the class rule shares one router across
        // them.
        servers.router.reset();
    }

    /** Taps the device's row of the devices list and shows the settings' time rules tab. */
    static RecyclerView timeRulesTab(HgwDevicesActivity devices, int row) throws Exception {
        // Page 1 of the settings pager is the time rules tab, whose list has the id list.
        return tab(devices, row, 1).findViewById(R.id.list);
    }

    /** Taps the device's row of the devices list and shows the page of the device's settings. */
    static View tab(HgwDevicesActivity devices, int row, int index) throws Exception {
        RecyclerView list = devices.findViewById(R.id.hgw_devices_list);
        // Waiting for all three devices makes row indexes 0 to 2 valid for callers.
        assertTrue("no devices", LauncherTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        // Lays the list out so the tapped row exists as a child view.
        layout(list);
        list.getChildAt(row).performClick();
        // The click only records the intent; building the activity from it runs the screen with
        // the row's extras.
        Intent opened = Shadows.shadowOf(devices).getNextStartedActivity();
        DeviceSettingsActivity screen = Robolectric.buildActivity(DeviceSettingsActivity.class, opened).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The settings screen has exactly two pages, details at 0 and time rules at 1; callers
        // pass one of these as index.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(index);
        // Idling the main looper lets the pager attach the selected page's fragment, so that its
        // view exists.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // instantiateItem is used to reach the fragment at that position; its view is the page
        // returned to the caller.
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /**
     * Measures and lays out a view at 1080 by 1920 so that a RecyclerView creates child views for
     * its visible rows; each getChildAt row lookup in this class follows a call to it.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps a row of the time rules list and builds the rule screen from the intent that tap
     * starts; the tests use this for both the create row and an existing rule's row, which both
     * open CreateTimeRuleActivity.
     */
    static CreateTimeRuleActivity ruleScreen(RecyclerView rules, int row) throws Exception {
        layout(rules);
        rules.getChildAt(row).performClick();
        Intent opened = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals(CreateTimeRuleActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(CreateTimeRuleActivity.class, opened).setup().get();
    }

    @Test
    public void newRuleForTheDeviceIsSavedOnTheRouter() throws Exception {
        RecyclerView rules = timeRulesTab(HgwTestSupport.devicesFromStart(), 0);
        // The phone is in no rule: the header and the row that creates one.
        assertTrue("rules not shown", LauncherTestSupport.waitFor(() -> rules.getAdapter().getItemCount() == 2));
        // Row 1 is the create row, after the header at row 0.
        CreateTimeRuleActivity screen = ruleScreen(rules, 1);
        LinearLayout devices = screen.findViewById(R.id.hgw_devices_container);
        // The new rule screen starts with the tapped device already chosen, so it is the only
        // device listed.
        assertTrue("device not shown", LauncherTestSupport.waitFor(() -> devices.getChildCount() == 1
                && "Anna's phone".equals(((TextView) devices.getChildAt(0)).getText().toString())));

        // Saving with an empty name shows the name-required error on the input and writes nothing,
        // so rule 2 stays absent.
        screen.findViewById(R.id.time_rule_create_button).performClick();
        assertTrue(LauncherTestSupport.texts(screen.findViewById(R.id.time_rule_name_input))
                .contains(screen.getString(R.string.homegateway__time_rule__create_update__name_required)));
        assertNull("saved without a name", servers.router.get(RULE + "2.Name"));

        ((AppEditText) screen.findViewById(R.id.time_rule_name_input)).setText("Homework");
        screen.findViewById(R.id.time_rule_create_button).performClick();
        // A successful save both writes the rule under number 2 and finishes the screen, so the
        // test waits for both.
        assertTrue("not saved", LauncherTestSupport.waitFor(() -> "Homework".equals(servers.router.get(RULE + "2.Name")) && screen.isFinishing()));
        // Host lists hold quoted host numbers, each followed by a comma, and the phone is host 1.
        // The defaults of a new rule, left untouched, are saved as a daily rule from 22:00 to
        // 06:00.
        assertEquals("'1',", servers.router.get(RULE + "2.HostList"));
        assertEquals("daily", servers.router.get(RULE + "2.Mode"));
        assertEquals("22:00-06:00", servers.router.get(RULE + "2.DayTime"));
    }

    @Test
    public void ruleIsChangedToWeekDaysThenDeleted() throws Exception {
        HgwDevicesActivity devices = HgwTestSupport.devicesFromStart();
        // Row 2 of the devices list is the laptop, which rule 1 already names.
        RecyclerView rules = timeRulesTab(devices, 2);
        // The laptop is in "School nights": header, the rule, create, and the reset row.
        assertTrue("rules not shown", LauncherTestSupport.waitFor(() -> rules.getAdapter().getItemCount() == 4));
        // Row 1 is the existing rule, so the screen opens on it with its name filled in.
        CreateTimeRuleActivity screen = ruleScreen(rules, 1);
        assertEquals("School nights", ((AppEditText) screen.findViewById(R.id.time_rule_name_input)).getValue());

        ((FilterItemView) screen.findViewById(R.id.checkbox_everyday)).setChecked(false);
        LinearLayout days = screen.findViewById(R.id.time_rule_week_days);
        assertEquals(7, days.getChildCount());
        ((AppCheckboxView) days.getChildAt(0)).mCheckBox.setChecked(true);
        screen.findViewById(R.id.time_rule_save_button).performClick();
        assertTrue("not saved", LauncherTestSupport.waitFor(() -> "byweekday".equals(servers.router.get(RULE + "1.Mode"))));
        // The rule's time goes to the ticked day only: Monday gets 21:00-07:00, and Tuesday is
        // saved as an empty string.
        assertEquals("21:00-07:00", servers.router.get(RULE + "1.MonTime"));
        assertEquals("", servers.router.get(RULE + "1.TueTime"));

        // The tab is opened again from the same devices screen so that its list is reloaded after
        // the edit; the rule remains, giving four rows again.
        RecyclerView changed = timeRulesTab(devices, 2);
        assertTrue("rules not shown", LauncherTestSupport.waitFor(() -> changed.getAdapter().getItemCount() == 4));
        CreateTimeRuleActivity again = ruleScreen(changed, 1);
        // Deleting asks first; after confirming, the rule's fields vanish from the router and the
        // screen closes.
        again.findViewById(R.id.time_rule_delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertTrue("not deleted", LauncherTestSupport.waitFor(() -> servers.router.get(RULE + "1.Name") == null && again.isFinishing()));
    }

    @Test
    public void resetTakesTheDeviceOutOfAllRules() throws Exception {
        RecyclerView rules = timeRulesTab(HgwTestSupport.devicesFromStart(), 2);
        assertTrue("rules not shown", LauncherTestSupport.waitFor(() -> rules.getAdapter().getItemCount() == 4));
        layout(rules);
        // Row 3 is the reset row, last after the header, the rule and the create row; the list is
        // laid out first so that the row's button can be found.
        rules.getChildAt(3).findViewById(R.id.time_rule_reset_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Reset empties the rule's host list on the router, and the tab drops to two rows, the
        // header and the create row, since the device is now in no rule.
        assertTrue("not reset", LauncherTestSupport.waitFor(() -> "".equals(servers.router.get(RULE + "1.HostList"))
                && rules.getAdapter().getItemCount() == 2));
    }
}
