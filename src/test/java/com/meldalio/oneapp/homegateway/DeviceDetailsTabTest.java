/*
 * Checks the first device's details page, reached through DeviceTimeRulesTest.tab at page 0 of the
 * settings pager. The values are those the class rule's router serves: the MAC, the Wi-Fi
 * connection type and the IPv4 address are shown, and the IPv6 block is hidden because the device
 * has no IPv6 address.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.view.View;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A device's details tab, from its row of the devices list: how it is connected and its addresses. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTabTest {

    /**
     * Starts the test servers once for the class; no reset is done here because this test only
     * reads from the router.
     */
    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Test
    public void detailsShowConnectionAndAddresses() throws Exception {
        View details = DeviceTimeRulesTest.tab(HgwTestSupport.devicesFromStart(), 0, 0);
        TextView mac = details.findViewById(R.id.device_details_mac_address);
        // The MAC is polled because the page fills in after the router answers; once it shows, the
        // remaining fields are read at once, with no further waiting.
        assertTrue("details not shown", LauncherTestSupport.waitFor(() -> "3c:22:fb:10:00:01".equals(mac.getText().toString())));
        assertEquals("Wi-Fi", ((TextView) details.findViewById(R.id.device_details_connection_type)).getText().toString());
        assertEquals("192.0.2.11", ((TextView) details.findViewById(R.id.device_details_ipv4_address)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.device_details_ipv6_container).getVisibility());
    }
}
