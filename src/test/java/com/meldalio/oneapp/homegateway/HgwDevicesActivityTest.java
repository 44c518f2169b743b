/*
 * Checks the home network's device list reached from the app's start. One device is blocked
 * through the gateway data manager first. The list must then show three rows: the on-line device
 * as a plain HostRowView and the blocked one as a HostActionRowView marked paused. A tap on that
 * paused row must clear the block on the router and make the list reload with the device as a
 * plain row. The router server is shared by the whole class and is reset before each test, so a
 * block set here does not carry into the next test.
 */
package com.meldalio.oneapp.homegateway;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.HomeGatewayComponents;
import app.core.HostActionRowView;
import app.core.HostRowView;
import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The devices of the home network, opened from the overview's router card: those on line first,
 * then the paused and off-line ones; a tap on a paused device resumes its internet on the router.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwDevicesActivityTest {

    /**
     * MAC address that the test blocks and then resumes; after the block, row 1 of the list shows
     * "Living room TV".
     */
    private static final String TV = "3c:22:fb:10:00:02";

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no child views until it is measured and laid out, so every call lays
        // it out at a fixed 1080 by 1920 pixels. The index is the child's place among the laid-out
        // rows, which matches the adapter position while the list sits at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void pausedDeviceIsListedAfterTheOnesOnLineAndATapResumesIt() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        // blockingFirst waits for the first emission, so the router holds the block before the
        // screen reads it; the next line checks for the entry '2' in the router's port-filter host
        // list.
        hgw.gatewayDataManager().blockHost(TV).blockingFirst();
        assertTrue(servers.router.get("Device.NAT.X_SC_PortFilter.1.HostList").contains("'2'"));
        Application app = RuntimeEnvironment.getApplication();
        HgwDevicesActivity screen = HgwTestSupport.devicesFromStart();
        RecyclerView list = screen.findViewById(R.id.hgw_devices_list);
        // The screen loads its devices asynchronously, so waitFor polls until the adapter holds
        // all three.
        assertTrue("no devices", LauncherTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertTrue(row(list, 0) instanceof HostRowView);
        assertEquals("Anna's phone", ((TextView) row(list, 0).findViewById(R.id.hgw_host_name)).getText().toString());
        View paused = row(list, 1);
        assertTrue(paused instanceof HostActionRowView);
        assertEquals("Living room TV", ((TextView) paused.findViewById(R.id.hgw_host_name)).getText().toString());
        assertEquals(app.getString(R.string.homegateway__devices__devices_list__paused),
                ((TextView) paused.findViewById(R.id.hgw_host_subtext)).getText().toString());

        paused.performClick();
        // Resuming must remove '2' from the same host list. Only then is the reload checked: row 1
        // must become a plain row, and row 2 must still not be one.
        assertTrue("not resumed", LauncherTestSupport.waitFor(() -> !servers.router.get("Device.NAT.X_SC_PortFilter.1.HostList").contains("'2'")));
        assertTrue("list not read again", LauncherTestSupport.waitFor(() -> row(list, 1) instanceof HostRowView));
        assertFalse(row(list, 2) instanceof HostRowView);
    }
}
