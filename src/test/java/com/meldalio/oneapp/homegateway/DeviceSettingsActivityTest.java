/*
 * Drives one device's settings screen from start to end. The devices list is loaded and laid out,
 * its first row tapped, and the started intent rebuilt into a DeviceSettingsActivity; then the
 * internet toggle is flipped off and back on. The router's port-filter host list is the shared
 * state checked after each step, and a reset before each test gives every run the same starting
 * list. Blocking goes through a confirmation dialog, so the list must stay unchanged until the
 * dialog's positive button is tapped.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A device's settings, opened from its row of the devices list: turning its internet off asks
 * first, then blocks it on the router; turning it on again unblocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsActivityTest {

    /**
     * Router parameter holding the blocked hosts; each entry is a quoted host number followed by a
     * comma, so the first device shows as '1' once blocked.
     */
    private static final String LIST = "Device.NAT.X_SC_PortFilter.1.HostList";

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        // Undoes writes made by earlier tests, since the class rule keeps one router for the whole
        // class.
        servers.router.reset();
    }

    @Test
    public void blockAndUnblockFromTheDeviceRow() throws Exception {
        HgwDevicesActivity devices = HgwTestSupport.devicesFromStart();
        RecyclerView list = devices.findViewById(R.id.hgw_devices_list);
        // Three devices are expected from the router's starting data; waiting also covers the list
        // loading asynchronously.
        assertTrue("no devices", LauncherTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        // The list is measured and laid out at a fixed 1080 by 1920 so that its rows exist as
        // child views before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // The tap only records a started intent; the screen is then built from that intent, so it
        // receives the extras the row put in.
        Intent opened = Shadows.shadowOf(devices).getNextStartedActivity();
        assertEquals(DeviceSettingsActivity.class.getName(), opened.getComponent().getClassName());

        DeviceSettingsActivity screen = Robolectric.buildActivity(DeviceSettingsActivity.class, opened).setup().get();
        assertEquals("Anna's phone", ((TextView) screen.findViewById(R.id.text_device_name)).getText().toString());
        AppSwitch toggle = screen.findViewById(R.id.sw_connection_toggle);
        assertTrue(toggle.isChecked());
        // Before any change, the first device is not in the block list.
        assertFalse(String.valueOf(servers.router.get(LIST)).contains("'1'"));

        toggle.mSwitch.performClick();
        // Tapping the switch alone only opens the confirmation; nothing is written to the router
        // yet.
        assertFalse("blocked before confirming", String.valueOf(servers.router.get(LIST)).contains("'1'"));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Waits both for the router write and for the switch to be shown again before its checked
        // state is read.
        assertTrue("not blocked", LauncherTestSupport.waitFor(() -> String.valueOf(servers.router.get(LIST)).contains("'1'") && toggle.mSwitch.isShown()));
        assertFalse(toggle.isChecked());
        assertEquals(screen.getString(R.string.homegateway__devices__device_settings__disabled),
                ((TextView) screen.findViewById(R.id.text_connection_status)).getText().toString());

        // Turning the internet back on needs no dialog here; the tap alone unblocks the device.
        toggle.mSwitch.performClick();
        assertTrue("not unblocked", LauncherTestSupport.waitFor(() -> !String.valueOf(servers.router.get(LIST)).contains("'1'") && toggle.isChecked()));
    }
}
