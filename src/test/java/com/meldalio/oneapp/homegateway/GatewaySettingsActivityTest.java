/*
 * Drives the router settings screen opened by HgwTestSupport.settingsFromStart. It reads the
 * router's title and which entries are marked as not available, then opens the Wi-Fi page with
 * HgwTestSupport.wifiTab and edits it. The Wi-Fi fields fill in from the router asynchronously, so
 * each test waits for the SSID before reading or typing. A reset before each test puts the
 * router's Wi-Fi back to its starting values.
 */
package com.meldalio.oneapp.homegateway;

import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The router settings, opened from the overview's router card: the router's details and its
 * Wi-Fi configuration, whose changed name and password are saved on the router.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        // Undoes the previous test's Wi-Fi save on the shared router.
        servers.router.reset();
    }

    @Test
    public void wifiNameAndPasswordAreSavedOnTheRouter() throws Exception {
        GatewaySettingsActivity screen = HgwTestSupport.settingsFromStart();
        assertEquals("Home Router 3", ((TextView) screen.findViewById(R.id.hgw_settings_details_title)).getText().toString());
        // The known devices screen is in the app; the time rules list is not, so its entry is shown as not available.
        assertTrue(LauncherTestSupport.waitFor(() -> screen.findViewById(R.id.hgw_details_known_devices_arrow) != null));
        assertEquals(View.GONE, screen.findViewById(R.id.hgw_details_incompatible_known_devices).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hgw_details_incompatible_time_rules).getVisibility());

        View page = HgwTestSupport.wifiTab(screen);
        AppEditText ssid = page.findViewById(R.id.hgw_config_ssid_input);
        assertTrue("no Wi-Fi configuration", LauncherTestSupport.waitFor(() -> "HomeNet".equals(ssid.getText().toString())));
        // The current password is shown as plain text, taken from the router's passphrase.
        assertEquals("wifi-secret-1", ((TextView) page.findViewById(R.id.hgw_config_current_password)).getText().toString());

        ssid.setText("GardenNet");
        ((AppEditText) page.findViewById(R.id.hgw_config_password_input)).setText("new-secret-22");
        // Once both fields are edited, the container holding the save button is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.hgw_config_save_container).getVisibility());
        page.findViewById(R.id.hgw_config_save_button).performClick();
        // The first network's name is stored under SSID 1 and its password under access point 1;
        // the security mode is also written as WPA2-Personal, although only the name and password
        // were changed.
        assertTrue("not saved", LauncherTestSupport.waitFor(() -> "GardenNet".equals(servers.router.get("Device.WiFi.SSID.1.SSID"))));
        assertEquals("new-secret-22", servers.router.get("Device.WiFi.AccessPoint.1.Security.KeyPassphrase"));
        assertEquals("WPA2-Personal", servers.router.get("Device.WiFi.AccessPoint.1.Security.ModeEnabled"));
    }

    @Test
    public void theWifiConfigurationOfACompatibleRouterShowsNoIncompatibleNotice() throws Exception {
        View page = HgwTestSupport.wifiTab(HgwTestSupport.settingsFromStart());
        AppEditText ssid = page.findViewById(R.id.hgw_config_ssid_input);
        assertTrue("no Wi-Fi configuration", LauncherTestSupport.waitFor(() -> "HomeNet".equals(ssid.getText().toString())));
        // A compatible router hides the incompatibility notice on the Wi-Fi page.
        assertEquals(View.GONE, page.findViewById(R.id.hgw_config_incompatible).getVisibility());
    }
}
