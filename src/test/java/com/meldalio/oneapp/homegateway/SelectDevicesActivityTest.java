/*
 * Checks the device choice screen of a time rule. It is reached from the device list through a
 * device's time rules tab, one rule's screen and that rule's add-devices button. The screen fills
 * a container with one checkbox row per router host, and only the hosts the rule already names
 * start ticked. After the test flips two rows, the bottom button finishes the screen with
 * RESULT_OK and an "Extra.Host" string list holding the ticked hosts' ids.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A time rule's device choice, opened from the rule's screen: the router's hosts, those the rule
 * names ticked, the new choice handed back to the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDevicesActivityTest {

    /**
     * The class rule's servers are shared by the whole class rather than set up per test.
     */
    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Test
    public void choiceStartsFromTheRulesHostsAndIsHandedBack() throws Exception {
        // The laptop's rule "School nights", opened from the laptop's time rules tab.
        RecyclerView rules = DeviceTimeRulesTest.timeRulesTab(HgwTestSupport.devicesFromStart(), 2);
        // The rules reach the tab's adapter asynchronously, so the test polls until all four items
        // are there before opening one.
        assertTrue("rules not shown", LauncherTestSupport.waitFor(() -> rules.getAdapter().getItemCount() == 4));
        // The rule at adapter position 1 is opened, and its add-devices button leads to the choice
        // screen.
        DeviceTimeRulesTest.ruleScreen(rules, 1).findViewById(R.id.time_rule_add_devices).performClick();
        SelectDevicesActivity screen = AuthTestSupport.next(SelectDevicesActivity.class);
        LinearLayout rows = screen.findViewById(R.id.hgw_devices_container);
        // The host rows are added after the screen opens, so the test waits for all three before
        // reading them.
        assertTrue("no hosts shown", LauncherTestSupport.waitFor(() -> rows.getChildCount() == 3));

        AppCheckboxView phone = (AppCheckboxView) rows.getChildAt(0);
        AppCheckboxView laptop = (AppCheckboxView) rows.getChildAt(2);
        assertFalse(phone.mCheckBox.isChecked());
        // The first row starts unticked and the third ticked, which shows that the initial ticks
        // follow the rule's hosts and not the row order.
        assertTrue(laptop.mCheckBox.isChecked());
        phone.mCheckBox.setChecked(true);
        laptop.mCheckBox.setChecked(false);
        screen.findViewById(R.id.hgw_bottom_button).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // With the phone ticked and the laptop unticked, the result list is exactly ["1"]. So the
        // handed-back list carries only the currently ticked hosts, and dropping a host removes it
        // from the result.
        assertEquals(Collections.singletonList("1"), shadowOf(screen).getResultIntent().getStringArrayListExtra("Extra.Host"));
    }
}
