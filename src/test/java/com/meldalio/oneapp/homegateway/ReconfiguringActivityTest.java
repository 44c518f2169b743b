package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.ServiceLocator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen shown while the router applies new Wi-Fi settings: once the phone is on its network
 * again, the router overview opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconfiguringActivityTest {

    @Test
    public void phoneBackOnTheNetworkOpensTheOverview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();

        ReconfiguringActivity screen = Robolectric.buildActivity(ReconfiguringActivity.class,
                hgw.navigator.reconfiguringIntent(app)).setup().get();

        assertTrue("the overview was not opened", LauncherTestSupport.waitFor(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("HomeActivity");
        }));
        assertTrue(screen.isFinishing());
    }
}
