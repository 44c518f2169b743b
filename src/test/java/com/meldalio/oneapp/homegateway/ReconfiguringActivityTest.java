/*
 * Saves a new Wi-Fi password from the settings' Wi-Fi tab while the phone is made to look
 * connected to the router's network. It then expects the reconfiguring screen to open the home
 * activity and finish. The connectivity and Wi-Fi managers are faked before the save, so the
 * network is already right when the screen opens.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen shown while the router applies new Wi-Fi settings saved on the router's own Wi-Fi
 * (from the settings' Wi-Fi tab): once the phone is on its network again, the router overview opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconfiguringActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Test
    public void phoneBackOnTheNetworkOpensTheOverview() throws Exception {
        servers.router.reset();
        View page = HgwTestSupport.wifiTab(HgwTestSupport.settingsFromStart());
        AppEditText ssid = page.findViewById(R.id.hgw_config_ssid_input);
        // The SSID field shows the router's network name once the configuration has loaded; the
        // same name is then given to the fake Wi-Fi connection.
        assertTrue("no Wi-Fi configuration", LauncherTestSupport.waitFor(() -> "HomeNet".equals(ssid.getText().toString())));
        // The phone is on the router's Wi-Fi.
        Application app = RuntimeEnvironment.getApplication();
        // An active Wi-Fi network in the connected state, built with Robolectric's shadow.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        ((AppEditText) page.findViewById(R.id.hgw_config_password_input)).setText("new-secret-22");
        page.findViewById(R.id.hgw_config_save_button).performClick();
        ReconfiguringActivity screen = AuthTestSupport.next(ReconfiguringActivity.class);
        assertEquals("new-secret-22", servers.router.get("Device.WiFi.AccessPoint.1.Security.KeyPassphrase"));

        // peekNextStartedActivity keeps the intent queued while the condition is rechecked; the
        // screen must also be finishing.
        assertTrue("the overview was not opened", LauncherTestSupport.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("HomeActivity");
        }));
        assertTrue(screen.isFinishing());
    }
}
