/*
 * Tests time rules on the cloud path against one backend server shared by the class. Before each
 * test the backend is reset and a features config offering TIME_RULES is stored. Each test then
 * goes through the hub's router card to the rules list, building every started activity itself
 * from the intent the click recorded. The first test opens "School nights", deletes it, and checks
 * the backend, the closed details screen and the updated list. The second test empties the home's
 * rules so suggestions appear, then turns the "Bedtime" suggestion into a rule with one device
 * through the rule sheet.
 */
package com.meldalio.oneapp.homegateway.cloud;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;
import com.meldalio.oneapp.homegateway.HgwServiceHubTest;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.elements.TimeRuleView;
import com.meldalio.oneapp.homegateway.components.timerules.editdevice.EditDeviceFragment;
import com.meldalio.oneapp.homegateway.components.timerules.managetimerule.ManageTimeRuleActivity;
import com.meldalio.oneapp.homegateway.components.timerules.timeruledetail.TimeRuleDetailActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.AppFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.GatewayFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.core.HomeGatewayCmsSettingsProvider;
import app.core.R;

/**
 * A home's time rules on the cloud path: the hub's router card, its time-rules button, the list
 * (ManageTimeRuleActivity) read from HgwBackend, a rule's details (TimeRuleDetailActivity) and its
 * delete, the rule sheet (EditDeviceFragment) creating a rule from a suggestion; each a cloud job.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwTimeRulesTest {

    /**
     * The server is shared across the class's tests. The reset before each test is what keeps one
     * test's deletes and creates from reaching the next.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void offerTimeRules() {
        // The reset comes first, so the rules deleted or created by an earlier test are back to
        // the initial state before this test reads them.
        server.backend.reset();
        // The stored config offers only TIME_RULES. The router card's time-rules button is
        // asserted VISIBLE afterwards, so this config must be in place before the card is opened.
        new HomeGatewayCmsSettingsProvider(RuntimeEnvironment.getApplication(), new Gson()).storeHgwFeaturesConfig(
                new HgwCmsFeatures(Collections.singletonList(new GatewayFeature(AppFeature.TIME_RULES))));
    }

    /** From the start through the hub's router card to the home's time rules. */
    private static ManageTimeRuleActivity openTimeRules() throws Exception {
        // The button is looked up on the router card the hub test helper opens.
        View button = HgwServiceHubTest.openRouterCard().findViewById(R.id.hgw_card_time_rules);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Under Robolectric the click only records the started intent. The test takes it, waiting
        // up to 5 000 ms, and checks that it targets the rules list.
        Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(ManageTimeRuleActivity.class.getName(), opened.getComponent().getClassName());
        // Work posted to the main looper by the click runs before the list activity is built.
        shadowOf(Looper.getMainLooper()).idle();
        // The list activity is built from the recorded intent, so it sees the same extras the
        // click put in.
        return Robolectric.buildActivity(ManageTimeRuleActivity.class, opened).setup().get();
    }

    /**
     * Each RecyclerView child may be a wrapping ViewGroup. The method checks that wrapper's first
     * child, or the child itself if it is not a group, and returns the first TimeRuleView whose
     * texts contain the name. It returns null when no such child exists. Only children currently
     * laid out are searched, so the caller must lay out the list first.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View holder = list.getChildAt(i);
            View child = holder instanceof ViewGroup ? ((ViewGroup) holder).getChildAt(0) : holder;
            if (child instanceof TimeRuleView && texts(child).contains(name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Runs pending main-looper work so new adapter data is applied, then lays the list out in a
     * fixed 1000 by 2000 box so the RecyclerView creates its child views. Without that layout it
     * has no children to search.
     */
    private static boolean listed(ManageTimeRuleActivity screen, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.mList.measure(0, 0);
        screen.mList.layout(0, 0, 1000, 2000);
        return row(screen.mList, name) != null;
    }

    @Test
    public void aRuleOfTheHomeIsOpenedAndDeleted() throws Exception {
        ManageTimeRuleActivity screen = openTimeRules();
        // Both rules come from the backend asynchronously, so the test polls the relaid-out list
        // until both names are present.
        assertTrue("the rules are not listed", waitFor(() -> listed(screen, "School nights") && listed(screen, "Weekend")));

        row(screen.mList, "School nights").performClick();
        Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(TimeRuleDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The details activity is built from the intent the row click recorded.
        TimeRuleDetailActivity detail = Robolectric.buildActivity(TimeRuleDetailActivity.class, opened).setup().get();
        // The rule's details load after creation. Each poll drains the main looper and then
        // searches the content view's texts for the rule's device.
        assertTrue("the rule is not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(detail.findViewById(android.R.id.content)).contains("Kids tablet");
        }));

        detail.findViewById(R.id.time_rule_detail_delete).performClick();
        // The backend's time-rules state no longer contains "rule-1", the id of the rule just
        // deleted from the details screen.
        assertTrue("the rule was not deleted", waitFor(() -> !server.backend.getState("hgwTimeRules").toString().contains("rule-1")));
        // After the delete the details screen finishes itself; the main looper is drained on each
        // poll so its finish can run.
        assertTrue("the details stay open", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return detail.isFinishing();
        }));
        // The list refreshes after the delete, dropping "School nights" while still showing
        // "Weekend".
        assertTrue("the list still shows the rule", waitFor(() -> !listed(screen, "School nights") && listed(screen, "Weekend")));
    }

    @Test
    public void aSuggestionOfAnEmptyHomeBecomesARule() throws Exception {
        // An empty rule list for home-1 is what makes the list screen show suggestions instead of
        // rules.
        server.backend.setState("hgwTimeRules", "{\"home-1\": []}");
        ManageTimeRuleActivity screen = openTimeRules();
        LinearLayout suggestions = screen.findViewById(R.id.time_rules_suggestions);
        // Suggestions appear only after the empty list has loaded, so the test polls for the
        // container being visible with "Bedtime" among its texts.
        assertTrue("no suggestions", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return suggestions.getVisibility() == View.VISIBLE && texts(suggestions).contains("Bedtime");
        }));

        // The first suggestion is tapped, and draining the looper lets the rule sheet open.
        suggestions.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditDeviceFragment sheet = sheet(screen);
        assertNotNull("the rule sheet did not open", sheet);
        // The sheet opens with the suggestion's name already in the name field.
        assertEquals("Bedtime", ((EditText) sheet.requireView().findViewById(R.id.time_rule_edit_name)).getText().toString());
        LinearLayout devices = sheet.requireView().findViewById(R.id.time_rule_edit_devices);
        // The sheet loads its device choices after opening; the test waits for both checkboxes
        // before ticking the first.
        assertTrue("no devices to choose", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return devices.getChildCount() == 2;
        }));
        ((CheckBox) devices.getChildAt(0)).setChecked(true);
        sheet.requireView().findViewById(R.id.time_rule_edit_save).performClick();

        // The created rule carries the name "Bedtime", only "device-1" from the ticked first
        // checkbox, and a period starting at 22:00. The test never sets a time, so the start time
        // comes from the sheet's prefilled values.
        assertTrue("the rule was not created", waitFor(() -> server.backend.getState("hgwTimeRules").toString().contains("\"name\":\"Bedtime\",\"deviceIds\":[\"device-1\"],\"periods\":[{\"startTime\":\"22:00\"")));
        // The list shows the created rule without being reopened.
        assertTrue("the list does not show the new rule", waitFor(() -> listed(screen, "Bedtime")));
    }

    /**
     * The rule sheet is a child fragment. The method searches each top-level AppBottomSheet's
     * child fragments for an EditDeviceFragment and returns null when none is open.
     */
    private static EditDeviceFragment sheet(ManageTimeRuleActivity screen) {
        for (Fragment each : screen.getSupportFragmentManager().getFragments()) {
            if (each instanceof AppBottomSheet) {
                for (Fragment child : each.getChildFragmentManager().getFragments()) {
                    if (child instanceof EditDeviceFragment) {
                        return (EditDeviceFragment) child;
                    }
                }
            }
        }
        return null;
    }
}
