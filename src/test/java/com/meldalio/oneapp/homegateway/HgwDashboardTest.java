/*
 * Walks through the router dashboard on the home screen and the setup flow it starts. dashboard
 * signs in and opens HomeActivity with the router area's intent, while dashboardAfterReboot
 * reaches the same screen by rebooting from the router settings. row waits for a dashboard view,
 * scrolling the devices list until the view is shown. Setup tests fake the phone's Wi-Fi with
 * onWifi and page through the opening pages with next and onboard. They then scan or type the
 * router's Wi-Fi and enter the device password, which the router checks. The router is reset
 * before each test.
 */
package com.meldalio.oneapp.homegateway;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.BarcodeView;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegateway.components.errorfeedback.HgwErrorFeedbackActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessActivity;
import com.meldalio.oneapp.homegateway.components.onboarding.HgwSetupActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import app.core.AppComponentImpl;
import app.core.R;
import app.core.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The router dashboard, which the home screen shows when the router area's builder opens it (after
 * a reboot): the router found on the home network, and from its "connect another router" row the
 * setup: the router's Wi-Fi code scanned, the phone joining that network, the device password
 * checked on the router, ending on the success screen or, refused, on the router's error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwDashboardTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    /**
     * Polls until the current fragment is the dashboard and the view with the given id is shown;
     * each miss scrolls the devices list by 100 pixels. The found view is passed out of the lambda
     * through a one-element array.
     */
    private static View row(HomeActivity home, int id) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("the dashboard shows no " + home.getResources().getResourceEntryName(id), LauncherTestSupport.waitFor(() -> {
            if (!(home.getCurrentFragment() instanceof HgwDashboardFragment)) {
                return false;
            }
            if ((found[0] = home.findViewById(id)) != null && found[0].isShown()) {
                return true;
            }
            // A row below the screen's end is made as the user scrolls the list to it.
            home.findViewById(R.id.hgw_devices_list).scrollBy(0, 100);
            return false;
        }));
        return found[0];
    }

    /** From the start: the router settings' reboot, whose end opens the home screen on the dashboard. */
    private static HomeActivity dashboardAfterReboot() throws InterruptedException {
        // Reboot is requested on the Wi-Fi page and confirmed in a dialog; the reboot screen's
        // bottom button then opens the home screen.
        HgwTestSupport.wifiTab(HgwTestSupport.settingsFromStart()).findViewById(R.id.hgw_config_reboot_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        AuthTestSupport.next(RebootActivity.class).findViewById(R.id.hgw_bottom_button).performClick();
        return AuthTestSupport.next(HomeActivity.class);
    }

    /** The home screen opened on the dashboard by the builder's intent, the user signed in. */
    private static HomeActivity dashboard() throws InterruptedException {
        AuthTestSupport.signInToHome();
        Application app = RuntimeEnvironment.getApplication();
        // The intent is the one built by the router area's components, reached by casting the
        // service locator's component to AppComponentImpl.
        Intent intent = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents().provideHomeGatewayIntent(app, false);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Clicks next on the setup's page and returns the title of the page that follows. */
    private static String next(HgwSetupActivity setup) {
        setup.findViewById(R.id.btn_primary).performClick();
        // Idling lets the page change run after the click; a page without the setup_page_title
        // view gives null, which the tests use to tell titled pages from untitled ones.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View title = setup.findViewById(R.id.setup_page_title);
        return title == null ? null : ((TextView) title).getText().toString();
    }

    /** Through the welcome, unbox, place, connect and pair pages to the Wi-Fi phase. */
    private static void onboard(HgwSetupActivity setup) {
        // Five clicks go from the welcome page to the page before the Wi-Fi phase; the caller's
        // next click starts that phase.
        for (int page = 0; page < 5; page++) {
            next(setup);
        }
    }

    /**
     * Makes the Wi-Fi manager report a connection to the given SSID, so the setup sees the phone
     * on that network.
     */
    private static void onWifi(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void afterARebootTheDashboardListsTheRouterAndOpensItsDevices() throws Exception {
        HomeActivity home = dashboardAfterReboot();

        assertEquals("Home Router 3", ((TextView) row(home, R.id.connection_title)).getText().toString());
        row(home, R.id.see_connected_devices).performClick();
        AuthTestSupport.next(HgwDevicesActivity.class);
    }

    @Test
    public void setupWelcomesThenLeadsThroughPlaceAndPairToTheWifiPhase() throws Exception {
        onWifi("HomeNet-5G");
        row(dashboard(), R.id.connect_gateway_btn).performClick();
        HgwSetupActivity setup = AuthTestSupport.next(HgwSetupActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The titled and untitled pages alternate: welcome, untitled, place, untitled, pair,
        // untitled. On the last page the step markers read 3 for the third step and nothing for
        // the second.
        assertEquals(setup.getString(R.string.homegateway__setup__welcome_title),
                ((TextView) setup.findViewById(R.id.setup_page_title)).getText().toString());
        assertEquals(null, next(setup));
        assertEquals(setup.getString(R.string.homegateway__setup__place1_title), next(setup));
        assertEquals(null, next(setup));
        assertEquals(setup.getString(R.string.homegateway__setup__pair1_title), next(setup));
        assertEquals(null, next(setup));
        assertEquals("3", ((TextView) setup.findViewById(R.id.step3Res)).getText().toString());
        assertEquals("", ((TextView) setup.findViewById(R.id.step2Res)).getText().toString());
    }

    @Test
    public void aDoubleTapOnNextSkipsNoSetupPage() throws Exception {
        onWifi("HomeNet-5G");
        row(dashboard(), R.id.connect_gateway_btn).performClick();
        HgwSetupActivity setup = AuthTestSupport.next(HgwSetupActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The second tap reaches the welcome page before the next page replaces it.
        setup.findViewById(R.id.btn_primary).performClick();
        // Despite the extra tap, the next page still has no title and place follows it, so no page
        // was skipped.
        assertEquals(null, next(setup));
        assertEquals(setup.getString(R.string.homegateway__setup__place1_title), next(setup));
    }

    @Test
    public void setupScansTheRoutersCodeJoinsItsWifiAndChecksItsPassword() throws Exception {
        // Granting the camera lets the scanner open instead of the typed Wi-Fi form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        onWifi("HomeNet-5G");
        row(dashboardAfterReboot(), R.id.connect_gateway_btn).performClick();
        HgwSetupActivity setup = AuthTestSupport.next(HgwSetupActivity.class);
        onboard(setup);

        setup.findViewById(R.id.btn_primary).performClick();
        // The scanner surface may appear later; the scan feeds a Wi-Fi QR payload in the common
        // WIFI: format for the same SSID the phone is on.
        assertTrue("no camera", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.barcode_surface) != null
                && ((BarcodeView) setup.findViewById(R.id.barcode_surface)).scan("WIFI:S:HomeNet-5G;T:WPA;P:wifi-key-1;;")));
        // A step4Res view marks the register step, which follows the Wi-Fi phase.
        assertTrue("no register step", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.step4Res) != null));
        setup.findViewById(R.id.btn_primary).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The right device password is accepted by the router, so setup ends on the success screen
        // and the setup screen finishes.
        AuthTestSupport.type(setup, R.id.field, HgwTestSupport.PASSWORD);
        setup.findViewById(R.id.btn_primary).performClick();

        SetupSuccessActivity success = AuthTestSupport.next(SetupSuccessActivity.class);
        assertEquals(success.getString(R.string.homegateway__setup__success_title),
                ((TextView) success.findViewById(R.id.success_title)).getText().toString());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void aScannedWifiTheWifiManagerRefusesLeadsToTypingItsDetails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        onWifi("HomeNet-5G");
        row(dashboard(), R.id.connect_gateway_btn).performClick();
        HgwSetupActivity setup = AuthTestSupport.next(HgwSetupActivity.class);
        onboard(setup);
        setup.findViewById(R.id.btn_primary).performClick();
        // With the Wi-Fi state permission taken away, the scanned network is refused, and setup
        // falls back to the form containing field_name.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setAccessWifiStatePermission(false);

        assertTrue("no camera", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.barcode_surface) != null
                && ((BarcodeView) setup.findViewById(R.id.barcode_surface)).scan("WIFI:S:HomeNet-5G;T:WPA;P:wifi-key-1;;")));
        assertTrue("no Wi-Fi details", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.field_name) != null));
    }

    @Test
    public void aRefusedDevicePasswordEndsOnTheErrorScreen() throws Exception {
        // Denying the camera skips scanning entirely.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        onWifi("HomeNet-5G");
        row(dashboard(), R.id.connect_gateway_btn).performClick();
        HgwSetupActivity setup = AuthTestSupport.next(HgwSetupActivity.class);
        onboard(setup);
        setup.findViewById(R.id.btn_primary).performClick();
        // Without the camera the router's Wi-Fi is typed in.
        assertTrue("no Wi-Fi details", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.field_name) != null));
        // Clears the application's record of started activities, so that the next one read is
        // started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AuthTestSupport.type(setup, R.id.field_name, "HomeNet-5G");
        setup.findViewById(R.id.btn_primary).performClick();
        assertTrue("no register step", LauncherTestSupport.waitFor(() -> setup.findViewById(R.id.step4Res) != null));
        setup.findViewById(R.id.btn_primary).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A wrong password is refused by the router, leading to the error screen that names the
        // incorrect password.
        AuthTestSupport.type(setup, R.id.field, "wrong-password");
        setup.findViewById(R.id.btn_primary).performClick();

        HgwErrorFeedbackActivity error = AuthTestSupport.next(HgwErrorFeedbackActivity.class);
        assertEquals(error.getString(R.string.homegateway__onboarding__setup_failed__fail_reason_password_incorrect),
                ((TextView) error.findViewById(R.id.error_message_1)).getText().toString());
    }

    @Test
    public void offWifiTheDashboardAsksToJoinOneAndOpensTheWifiSettings() throws Exception {
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        HomeActivity home = dashboard();
        row(home, R.id.openWifiSettings).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, LauncherTestSupport.nextStartedActivity(1000).getAction());
    }
}
