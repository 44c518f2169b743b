/*
 * Drives a device's details screen end to end against the shared backend server. The path starts
 * at the hub's router card, goes through the device list and ends at HostDetailsActivity. It
 * covers the whitelist switch, pausing and resuming internet, a forget and a rename that the
 * backend refuses, a retried rename, applying a home's time rule and listing the device's rules.
 * Robolectric only records the activities that the app starts, so each hop takes the recorded
 * intent and builds that activity by hand. Each test resets the backend first. To make the backend
 * refuse a request, a test replaces its "hgwDevices" state with an empty JSON object after the
 * screen has loaded.
 */
package com.meldalio.oneapp.homegateway;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.firstView;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;
import com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment;
import com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity;
import com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity;
import com.meldalio.oneapp.homegateway.components.timerules.applytimerule.ApplyTimeRuleFragment;
import com.meldalio.oneapp.homegatewayinterface.data.entity.AppFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.GatewayFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import app.core.HomeGatewayCmsSettingsProvider;
import app.core.HeaderCheckableView;
import app.core.HostItemView;
import app.core.R;

/**
 * A device's details on the cloud path: the hub's router card, "manage devices", the device list,
 * a device's row, then HostDetailsActivity with the device read from HgwBackend; its whitelist
 * switch (a cloud job), pausing and resuming its internet (cloud jobs), forgetting a device that the
 * backend refuses, renaming it, and applying a home's rule to it.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwHostDetailsTest {

    /**
     * One backend server for the whole class; its state is read and rewritten through getState and
     * setState by key.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** From the router card through the device list to the tapped device's details. */
    private static HostDetailsActivity openDetails(String deviceName) throws Exception {
        // Stores a CMS feature config with rename, blocking rules and time rules before any screen
        // is opened, so the screens find those features when they read the settings.
        new HomeGatewayCmsSettingsProvider(RuntimeEnvironment.getApplication(), new Gson()).storeHgwFeaturesConfig(new HgwCmsFeatures(Arrays.asList(
                new GatewayFeature(AppFeature.HOST_RENAME), new GatewayFeature(AppFeature.BLOCKING_RULES),
                new GatewayFeature(AppFeature.TIME_RULES))));
        // The router card comes from HgwServiceHubTest's own path; its "manage devices" entry
        // starts the device list.
        HgwServiceHubTest.openRouterCard().findViewById(R.id.hgw_card_manage_devices).performClick();
        Intent devices = LauncherTestSupport.nextStartedActivity(5_000);
        // Runs the tasks still queued on the main looper before the next activity is built from
        // the recorded intent.
        shadowOf(Looper.getMainLooper()).idle();
        SelfCareHgwHostsActivity list = Robolectric.buildActivity(SelfCareHgwHostsActivity.class, devices).setup().get();
        assertTrue(waitFor(() -> texts(list.findViewById(R.id.recycler_view)).contains(deviceName)));
        View row = find(list.findViewById(R.id.recycler_view), deviceName);
        assertNotNull("no row of " + deviceName, row);
        // The clock is moved a second ahead before this tap, as it is before every tap in this
        // class.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the row opened nothing", details);
        assertEquals(HostDetailsActivity.class.getName(), details.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        HostDetailsActivity screen = Robolectric.buildActivity(HostDetailsActivity.class, details).setup().get();
        // The rows act on the loaded device: they are shown, but do nothing, before it is loaded.
        assertTrue("the device is not loaded", waitFor(() -> texts(screen.findViewById(R.id.container_content)).contains(deviceName)));
        return screen;
    }

    private static View find(View root, String text) {
        // Matches only device rows (HostItemView or HeaderCheckableView) whose text includes the
        // name, so a header or label with the same words is not picked; firstView returns the
        // first match found under root, or null.
        return firstView(root, view -> (view instanceof HostItemView || view instanceof HeaderCheckableView) && texts(view).contains(text));
    }

    @Test
    public void aDeviceOfTheListOpensItsDetailsAndIsWhitelisted() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        assertTrue("the device is not shown", waitFor(() -> {
            String shown = texts(details.findViewById(R.id.container_content));
            return details.findViewById(R.id.container_content).getVisibility() == View.VISIBLE
                    && shown.contains("Kids tablet") && shown.contains("Wi-Fi");
        }));
        AppSwitch whitelist = details.findViewById(R.id.activate_whitelist_device_switch);
        assertEquals(View.VISIBLE, details.findViewById(R.id.whitelist_device_container).getVisibility());
        assertFalse(whitelist.isChecked());

        // Turning the switch on sends a cloud job; the backend's device state must then hold a
        // rule with the id adhoc-device-1 and the action deviceWhitelist.
        whitelist.setChecked(true);
        assertTrue("the whitelist rule was not stored", waitFor(() ->
                server.backend.getState("hgwDevices").toString().contains("\"ruleId\":\"adhoc-device-1\",\"action\":\"deviceWhitelist\"")));
        assertTrue("the switch did not stay on", waitFor(() -> {
            // The switch state is set from callbacks posted to the main thread, so the looper is
            // idled on every poll.
            shadowOf(Looper.getMainLooper()).idle();
            return whitelist.isChecked();
        }));

        // Read again with its whitelist rule, then switched off: the rule is deleted (the time-rule delete job).
        assertTrue("not read again", waitFor(() -> details.mDevice.getWhitelistRuleId() != null));
        whitelist.setChecked(false);
        assertTrue("the whitelist rule was not deleted", waitFor(() ->
                !server.backend.getState("hgwDevices").toString().contains("\"action\":\"deviceWhitelist\"")));
        // Drains what is still queued on the main looper before the test ends; the other tests end
        // the same way.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDevicesInternetIsPausedAndResumedFromItsDetails() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        View pause = details.findViewById(R.id.pause_device_container);
        assertTrue(waitFor(() -> pause.getVisibility() == View.VISIBLE && texts(pause).contains("Pause internet")));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Pausing asks for a confirmation first, and the positive button of that dialog sends the
        // job.
        pause.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("pausing asked no confirmation", dialog);
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue("the pause was not stored", waitFor(() ->
                server.backend.getState("hgwDevices").toString().contains("\"internetStatus\":\"paused\"")));
        assertTrue("the row does not offer to resume", waitFor(() -> texts(pause).contains("Resume internet")));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Resuming takes no confirmation: the tap alone must set the backend device back to
        // connected and remove the pause-device-1 entry.
        pause.performClick();
        assertTrue("the row does not offer to pause again", waitFor(() -> texts(pause).contains("Pause internet")));
        assertTrue(server.backend.getState("hgwDevices").toString().contains("\"internetStatus\":\"connected\""));
        assertFalse(server.backend.getState("hgwDevices").toString().contains("pause-device-1"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pausingADeviceTheBackendNoLongerKnowsPutsTheRowBackAndSaysSo() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        View pause = details.findViewById(R.id.pause_device_container);
        assertTrue(waitFor(() -> pause.getVisibility() == View.VISIBLE && texts(pause).contains("Pause internet")));
        // With the device state emptied, the backend no longer knows the device, so the pause sent
        // next is refused.
        server.backend.setState("hgwDevices", "{}");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pause.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertTrue("the refusal was not told", waitFor(() ->
                texts(details.getWindow().getDecorView()).contains("The device could not be changed.")));
        // After the refusal the row must offer "Pause internet" again rather than stay in
        // progress.
        assertTrue("the row stays in progress", texts(pause).contains("Pause internet"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgettingADeviceTheBackendRefusesKeepsTheScreenAndSaysSo() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Living room TV");
        assertTrue(waitFor(() -> details.findViewById(R.id.forget_device_container).getVisibility() == View.VISIBLE));
        // Empties the device state after the forget row has shown, so the forget request that
        // follows fails.
        server.backend.setState("hgwDevices", "{}");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        details.findViewById(R.id.forget_device_container).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("forgetting asked no confirmation", dialog);
        dialog.findViewById(R.id.positive_button).performClick();
        // The failure text is posted to the main thread, so the looper is idled inside the wait;
        // the screen must show the failure and stay open.
        assertTrue("the refusal was not told", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(details.getWindow().getDecorView()).contains("The request failed.");
        }));
        assertFalse("the screen closed", details.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEditRowRenamesTheDeviceOnTheBackendAndOnTheScreen() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        EditHostFragment sheet = openRenameSheet(details);
        ((AppEditText) sheet.requireView().findViewById(R.id.input_custom_name)).setText("Study tablet");
        sheet.requireView().findViewById(R.id.rename_btn).performClick();

        // The new name must reach the backend's device state, and then the header of the details
        // screen must show it.
        assertTrue("the name was not stored", waitFor(() ->
                server.backend.getState("hgwDevices").toString().contains("\"name\":\"Study tablet\"")));
        assertTrue("the screen shows the old name", waitFor(() ->
                texts(details.findViewById(R.id.container_header)).contains("Study tablet")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRenameTheBackendRefusesIsSentAgainFromTheAlertsRetry() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        EditHostFragment sheet = openRenameSheet(details);
        // Saves the backend's device state as JSON text so it can be put back before the retry.
        String devices = server.backend.getState("hgwDevices").toString();
        server.backend.setState("hgwDevices", "{}");
        ((AppEditText) sheet.requireView().findViewById(R.id.input_custom_name)).setText("Study tablet");
        sheet.requireView().findViewById(R.id.rename_btn).performClick();
        // The refusal shows as an alert inside the rename sheet itself, not on the screen behind
        // it.
        assertTrue("the refusal was not told", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return texts(sheet.requireView()).contains("The device could not be changed.");
        }));

        // Restores the device state so that the request sent again from Retry can succeed.
        server.backend.setState("hgwDevices", devices);
        View retry = button(sheet.requireView(), "Retry");
        assertNotNull("the alert offers no retry", retry);
        retry.performClick();
        assertTrue("the retry stored no name", waitFor(() ->
                server.backend.getState("hgwDevices").toString().contains("\"name\":\"Study tablet\"")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rename sheet, opened from the details' edit row. */
    private static EditHostFragment openRenameSheet(HostDetailsActivity details) throws Exception {
        assertTrue(waitFor(() -> details.findViewById(R.id.edit_device_container).getVisibility() == View.VISIBLE));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        details.findViewById(R.id.edit_device_container).performClick();
        // The click opens the sheet through a fragment transaction, and idling the looper commits
        // it before the sheet is searched.
        shadowOf(Looper.getMainLooper()).idle();
        EditHostFragment sheet = sheet(details, EditHostFragment.class);
        assertNotNull("the edit row opened no rename sheet", sheet);
        return sheet;
    }

    private static View button(View root, String text) {
        // Returns the first android Button under root whose text equals the given text exactly, or
        // null.
        return firstView(root, view -> view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText()));
    }

    /** The fragment of the given class in a bottom sheet of the screen, or null. */
    private static <T extends Fragment> T sheet(HostDetailsActivity details, Class<T> type) {
        // Only top-level fragments that are AppBottomSheet are looked into; the wanted fragment is
        // one of the sheet's child fragments, and the first child of the given class is returned.
        for (Fragment each : details.getSupportFragmentManager().getFragments()) {
            if (each instanceof AppBottomSheet) {
                for (Fragment child : each.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theAddRuleRowAppliesAHomeRuleToTheDevice() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        View add = details.findViewById(R.id.add_new_rule);
        assertTrue(waitFor(() -> add.getVisibility() == View.VISIBLE));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ApplyTimeRuleFragment sheet = sheet(details, ApplyTimeRuleFragment.class);
        assertNotNull("the row opened no apply-rule sheet", sheet);
        ViewGroup rules = sheet.requireView().findViewById(R.id.apply_time_rule_list);
        assertTrue("the home's rules are not listed", waitFor(() -> texts(rules).contains("Weekend")));
        // Child 0 is the rule the device already has, so it starts ticked; ticking child 1 and
        // saving must add the device to element 1 of the "home-1" array in the backend's time
        // rules. The check assumes that the rows follow the order of that array.
        assertTrue("the device's rule is not ticked", ((CheckBox) rules.getChildAt(0)).isChecked());

        ((CheckBox) rules.getChildAt(1)).setChecked(true);
        sheet.requireView().findViewById(R.id.apply_time_rule_save).performClick();
        assertTrue("the rule was not applied to the device", waitFor(() -> server.backend.getState("hgwTimeRules").getAsJsonObject()
                .getAsJsonArray("home-1").get(1).getAsJsonObject().get("deviceIds").toString().contains("device-1")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDevicesTimeRulesAreListed() throws Exception {
        server.backend.reset();
        HostDetailsActivity details = openDetails("Kids tablet");
        // "School nights" is the rule shown for the device in its details' time-rule container.
        assertTrue("the device's rule is not listed", waitFor(() ->
                texts(details.findViewById(R.id.container_time_rules)).contains("School nights")));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
