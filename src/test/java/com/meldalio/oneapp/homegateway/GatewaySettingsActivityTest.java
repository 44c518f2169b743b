package com.meldalio.oneapp.homegateway;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.HgwDashboardCard;
import app.core.HomeGatewayComponents;
import app.core.R;
import stubs.servers.RouterStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The router settings, opened from the overview's router card: the router's details and its
 * Wi-Fi configuration, whose changed name and password are saved on the
 * router; the band channels entry opens the Wi-Fi channel screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewaySettingsActivityTest {

    private static RouterStub router;

    @BeforeClass
    public static void startRouter() throws Exception {
        router = HgwTestSupport.startRouter();
    }

    @AfterClass
    public static void stopRouter() {
        router.stop();
    }

    @Before
    public void resetRouter() {
        router.reset();
    }

    @Test
    public void wifiNameAndPasswordAreSavedOnTheRouter() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // The overview's router card as the home screen builds it, in a screen of its own; a tap on it opens the settings.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).create().get();
        home.setTheme(R.style.AppTheme);
        View card = new HgwDashboardCard(hgw).create(home);
        assertTrue("no router card", LauncherTestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE));
        card.findViewById(R.id.content).performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(GatewaySettingsActivity.class.getName(), opened.getComponent().getClassName());

        GatewaySettingsActivity screen = Robolectric.buildActivity(GatewaySettingsActivity.class, opened).setup().get();
        assertEquals("Home Router 3", ((TextView) screen.findViewById(R.id.hgw_settings_details_title)).getText().toString());
        // The known devices screen is in the app; the time rules list is not, so its entry is shown as not available.
        assertTrue(LauncherTestSupport.waitFor(() -> screen.findViewById(R.id.hgw_details_known_devices_arrow) != null));
        assertEquals(View.GONE, screen.findViewById(R.id.hgw_details_incompatible_known_devices).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hgw_details_incompatible_time_rules).getVisibility());

        // The Wi-Fi tab.
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tl_navigation)).getTabAt(1).select();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RouterConfigurationFragment configuration = null;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RouterConfigurationFragment) {
                configuration = (RouterConfigurationFragment) fragment;
            }
        }
        assertNotNull(configuration);
        View page = configuration.getView();
        AppEditText ssid = page.findViewById(R.id.hgw_config_ssid_input);
        assertTrue("no Wi-Fi configuration", LauncherTestSupport.waitFor(() -> "HomeNet".equals(ssid.getText().toString())));
        assertEquals("wifi-secret-1", ((TextView) page.findViewById(R.id.hgw_config_current_password)).getText().toString());

        ssid.setText("GardenNet");
        ((AppEditText) page.findViewById(R.id.hgw_config_password_input)).setText("new-secret-22");
        assertEquals(View.VISIBLE, page.findViewById(R.id.hgw_config_save_container).getVisibility());
        page.findViewById(R.id.hgw_config_save_button).performClick();
        assertTrue("not saved", LauncherTestSupport.waitFor(() -> "GardenNet".equals(router.get("Device.WiFi.SSID.1.SSID"))));
        assertEquals("new-secret-22", router.get("Device.WiFi.AccessPoint.1.Security.KeyPassphrase"));
        assertEquals("WPA2-Personal", router.get("Device.WiFi.AccessPoint.1.Security.ModeEnabled"));

        page.findViewById(R.id.hgw_config_band_channels_button).performClick();
        Intent channels = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals(RadioChannelActivity.class.getName(), channels.getComponent().getClassName());
    }
}
