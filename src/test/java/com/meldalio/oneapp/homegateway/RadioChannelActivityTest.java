package com.meldalio.oneapp.homegateway;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel.RadioChannelActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband.SelectBandActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.HomeNavigator;
import app.core.ServiceLocator;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi channel screen, opened from the router settings' Wi-Fi tab: it lists the channel of
 * each band; the manual choice goes band by band (without scanning, the router chooses the
 * channel) and ends in the channel success screen; its help button opens the home screen's help tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioChannelActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    @Test
    public void manualChoiceSetsTheBandsChannelAndEndsInTheSuccessScreen() throws Exception {
        // settingsFromStart signs in and opens the settings; wifiTab selects the second tab and
        // returns the configuration fragment's view, whose channel button opens this screen.
        HgwTestSupport.wifiTab(HgwTestSupport.settingsFromStart()).findViewById(R.id.hgw_config_band_channels_button).performClick();
        RadioChannelActivity screen = AuthTestSupport.next(RadioChannelActivity.class);

        ViewGroup used = screen.findViewById(R.id.ll_used_channels_flowlayout);
        // Waits for exactly two labels, one per band, before reading them; 2.4 GHz comes first and
        // shows a number, and 5 GHz shows the router's choice.
        assertTrue("no channels shown", LauncherTestSupport.waitFor(() -> used.getChildCount() == 2));
        assertEquals("2.4 GHz: channel 6", ((TextView) used.getChildAt(0)).getText().toString());
        assertEquals("5 GHz: channel chosen by the router", ((TextView) used.getChildAt(1)).getText().toString());

        // Manual choice opens the band screens one at a time, starting with 2.4 GHz, checked by
        // the title the screen shows.
        screen.findViewById(R.id.btn_manual_radio_selection).performClick();
        Intent band24 = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals(SelectBandActivity.class.getName(), band24.getComponent().getClassName());
        SelectBandActivity first = Robolectric.buildActivity(SelectBandActivity.class, band24).setup().get();
        assertEquals("Band 2.4 GHz", ((TextView) first.findViewById(R.id.bandName)).getText().toString());

        // Scanning on the first band turns on automatic channel choice for the first radio
        // (AutoChannelEnable "1"), finishes this screen and starts the next with BAND_5 in its
        // frequencyBand extra.
        first.findViewById(R.id.scanChange).performClick();
        Intent band5 = LauncherTestSupport.nextStartedActivity(5000);
        assertNotNull("the 5 GHz band was not opened", band5);
        assertEquals("1", servers.router.get("Device.WiFi.Radio.1.AutoChannelEnable"));
        assertEquals(FrequencyBand.BAND_5, band5.getSerializableExtra("frequencyBand"));
        assertTrue(first.isFinishing());

        SelectBandActivity second = Robolectric.buildActivity(SelectBandActivity.class, band5).setup().get();
        // Skipping the last band ends the flow in the success screen; its channel_subscribed extra
        // is a serializable list of band and channel pairs.
        second.findViewById(R.id.skipBtn).performClick();
        Intent success = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals(ChannelSettingsSuccessActivity.class.getName(), success.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<Pair<FrequencyBand, Integer>> set = (List<Pair<FrequencyBand, Integer>>) success.getSerializableExtra("channel_subscribed");
        assertEquals(1, set.size());
        assertEquals(FrequencyBand.BAND_2_4, set.get(0).first);
        assertEquals("36", servers.router.get("Device.WiFi.Radio.2.Channel"));
    }

    @Test
    public void automaticChoiceCutOffByAStopEndsInTheSuccessScreenOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A scan needs fine location; the permission is granted and the Wi-Fi manager returns one
        // network on a 2.4 GHz frequency, so the automatic choice has a result to work with.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("A", "02:00:00:00:00:01", "[ESS]", -40, 2437)));
        // connect stores the password and blocks until discovery's first emission, so the screen
        // can be built straight from the navigator's intent without the settings.
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        ActivityController<RadioChannelActivity> controller = Robolectric.buildActivity(RadioChannelActivity.class, hgw.navigator.radioChannelIntent(app)).setup();
        ViewGroup used = controller.get().findViewById(R.id.ll_used_channels_flowlayout);
        assertTrue("no channels shown", LauncherTestSupport.waitFor(() -> used.getChildCount() == 2));

        controller.get().findViewById(R.id.btn_automatic_radio_selection).performClick();
        // The screen is stopped and started again after the scan begins, and only then does the
        // scan-results broadcast arrive; the success screen must still start, so a stop during the
        // scan does not lose the result.
        controller.pause().stop().start().resume();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        Intent success = LauncherTestSupport.nextStartedActivity(5000);
        assertNotNull("the automatic choice never ended", success);
        assertEquals(ChannelSettingsSuccessActivity.class.getName(), success.getComponent().getClassName());
    }

    @Test
    public void helpOpensTheHomeScreensHelpTab() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        RadioChannelActivity screen = Robolectric.buildActivity(RadioChannelActivity.class, hgw.navigator.radioChannelIntent(app)).setup().get();

        // The help block must be visible before its button is clicked.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.ll_hgw_help_support).getVisibility());
        screen.findViewById(R.id.bOpenHelpAndSupport).performClick();
        Intent home = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals("com.meldalio.oneapp.home.components.home.HomeActivity", home.getComponent().getClassName());
        // The home navigator's menu event stream must emit HELP, which is how the home activity is
        // pointed at its help tab.
        HomeNavigator navigator = (HomeNavigator) ((AppComponentImpl) ServiceLocator.getComponent()).homeBuilder();
        assertEquals(AppMenuItem.MenuItem.HELP, navigator.menuEventEmitter.getMenuItemStream().blockingFirst().getMenuItem());
    }
}
