/*
 * Runs the channel screen against a router stub that lives for the whole class: it is started
 * once, reset before each test and stopped at the end. Each test first connects with the gateway
 * password to read the band details and builds the screen's intent from the 5 GHz radio. It then
 * drives the Wi-Fi and permission shadows of Robolectric, supplying scan results plus the
 * broadcast that they are ready, and granting or withholding the location permission.
 */
package com.meldalio.oneapp.homegateway;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference.ChannelInterferenceActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess.ChannelSettingsSuccessActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission.PermissionActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

import app.core.HomeGatewayComponents;
import app.core.NoiseBarChart;
import app.core.R;
import stubs.servers.RouterStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The channel screen of one radio (nothing in the tree opens it: started by its intent with the
 * "radio" extra): a scan of the networks around charts each channel's noise and recommends the
 * quietest, which applying sets on the router; without the location permission its button opens
 * the permission screen, whose next asks for the permission.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelInterferenceActivityTest {

    /**
     * Static so that the class-level start and stop hooks and the tests share the same instance.
     */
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
        // Reset before each test, since the tests write to the same router.
        router.reset();
    }

    private static Intent radio5Intent(Application app) throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        // Takes the first emission of the band details, blocking the test thread until it arrives,
        // and returns an intent for the first BAND_5 radio found.
        for (Radio radio : hgw.gatewayDataManager().getBandDetails().blockingFirst()) {
            if (radio.getFrequencyBand() == FrequencyBand.BAND_5) {
                return new Intent(app, ChannelInterferenceActivity.class).putExtra("radio", radio);
            }
        }
        throw new AssertionError("no 5 GHz radio");
    }

    @Test
    public void scanRecommendsTheQuietestChannelAndApplySetsItOnTheRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the screen is built makes it start on the scan path instead of the
        // location prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // In the 5 GHz numbering, channel = (MHz - 5000) / 5, so these networks sit on channels
        // 36, 40 and 48.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("A", "02:00:00:00:00:01", "[ESS]", -40, 5180),
                ShadowScanResult.newInstance("B", "02:00:00:00:00:02", "[ESS]", -50, 5200),
                ShadowScanResult.newInstance("C", "02:00:00:00:00:03", "[ESS]", -60, 5240)));
        ChannelInterferenceActivity screen = Robolectric.buildActivity(ChannelInterferenceActivity.class, radio5Intent(app)).setup().get();
        assertEquals("Channel 36", ((TextView) screen.findViewById(R.id.activity_channel_interference__current_channel)).getText().toString());

        // The screen reads results only after this broadcast; idling the main looper delivers it
        // to the receiver before the assertions run.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // With 36, 40 and 48 taken, 44 is the free channel that is expected.
        assertEquals("Recommended channel: 44", ((TextView) screen.findViewById(R.id.activity_channel_interference__recommended_channel)).getText().toString());
        NoiseBarChart chart = screen.findViewById(R.id.activity_channel_interference__bar_chart);
        assertEquals(4, chart.samples.size());

        screen.findViewById(R.id.activity_channel_interference__apply_changes_btn).performClick();
        Intent success = LauncherTestSupport.nextStartedActivity(5000);
        assertEquals(ChannelSettingsSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The stub must now hold 44 under its Radio.2 channel parameter, which shows the change
        // was written to the router and not only shown on the screen.
        assertEquals("44", router.get("Device.WiFi.Radio.2.Channel"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutLocationPermissionTheButtonLeadsToThePermissionRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelInterferenceActivity screen = Robolectric.buildActivity(ChannelInterferenceActivity.class, radio5Intent(app)).setup().get();
        // No permission is granted in this test, so the graph stays hidden and the enable-location
        // button is offered instead.
        assertEquals(View.GONE, screen.findViewById(R.id.activity_channel_interference__noise_graph_container).getVisibility());

        screen.findViewById(R.id.activity_channel_interference__enable_location_btn).performClick();
        // Read without a wait, unlike the apply path, which waits for its started activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        permission.findViewById(R.id.activity_permission__next_btn).performClick();
        // Next must request only fine location and then finish the permission screen.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        assertTrue(permission.isFinishing());
    }

    @Test
    public void comingBackWithThePermissionGrantedScansAndRecommends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("A", "02:00:00:00:00:01", "[ESS]", -40, 5180)));
        // The screen is built before the grant, so its creation takes the path without the
        // permission.
        ActivityController<ChannelInterferenceActivity> controller = Robolectric.buildActivity(ChannelInterferenceActivity.class, radio5Intent(app)).setup();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing, stopping, restarting and resuming mimics the return from the permission screen;
        // the grant made just before is what resume must now see.
        controller.pause().stop().restart().resume();

        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ChannelInterferenceActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_channel_interference__noise_graph_container).getVisibility());
        // Only channel 36 (5180 MHz) is crowded here, so the recommendation moves to 40.
        assertEquals("Recommended channel: 40", ((TextView) screen.findViewById(R.id.activity_channel_interference__recommended_channel)).getText().toString());
    }
}
