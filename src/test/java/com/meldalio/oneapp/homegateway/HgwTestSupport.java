package com.meldalio.oneapp.homegateway;

import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;
import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.ServiceLocator;
import stubs.servers.RouterStub;

import static org.junit.Assert.assertTrue;

/**
 * Starts the router stand-in and points the app's discovery at it (the settings oneapp.ssdpHost and
 * oneapp.ssdpPort); finds the router as the router screens do, with the password the setup stored.
 */
public final class HgwTestSupport {

    public static final String SERIAL = "HR3-000123";
    public static final String PASSWORD = "Router-Pass-1";

    private HgwTestSupport() {
    }

    public static RouterStub startRouter() throws Exception {
        RouterStub router = RouterStub.start();
        System.setProperty("oneapp.ssdpHost", "127.0.0.1");
        System.setProperty("oneapp.ssdpPort", String.valueOf(router.ssdpPort()));
        System.setProperty("oneapp.rebootSeconds", "1");
        return router;
    }

    /**
     * The backend and router stand-ins of a router test class, as its {@code @ClassRule}: started
     * before its first test, stopped after its last.
     */
    public static final class Servers extends LauncherTestSupport.Server {

        public RouterStub router;

        @Override
        protected void before() throws Throwable {
            super.before();
            router = startRouter();
        }

        @Override
        protected void after() {
            super.after();
            router.stop();
        }
    }

    private static HgwCardListItemView find(View root) {
        if (root instanceof HgwCardListItemView) {
            return (HgwCardListItemView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            HgwCardListItemView found = find(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The router card of the home screen's overview, the seeded user signed in from the start (the
     * backend stand-in runs) with the password the router's setup stored.
     */
    public static HgwCardListItemView routerCardFromStart() throws InterruptedException {
        ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents().preferences.storeGatewayPassword(SERIAL, PASSWORD);
        View root = AuthTestSupport.signInToHome().getWindow().getDecorView();
        assertTrue("no router card", LauncherTestSupport.waitFor(() -> find(root) != null && find(root).getVisibility() == View.VISIBLE));
        return find(root);
    }

    /** The router settings, which a tap on the overview's router card opens. */
    public static GatewaySettingsActivity settingsFromStart() throws InterruptedException {
        routerCardFromStart().findViewById(app.core.R.id.content).performClick();
        return AuthTestSupport.next(GatewaySettingsActivity.class);
    }

    /** The settings' Wi-Fi tab: the page of the router's configuration. */
    public static View wifiTab(GatewaySettingsActivity screen) {
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(app.core.R.id.tl_navigation)).getTabAt(1).select();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RouterConfigurationFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The device list, which the router card's connected devices open. */
    public static HgwDevicesActivity devicesFromStart() throws InterruptedException {
        routerCardFromStart().findViewById(app.core.R.id.connected_hosts).performClick();
        return AuthTestSupport.next(HgwDevicesActivity.class);
    }

    public static HomeGatewayComponents connect(String password) {
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
        hgw.preferences.storeGatewayPassword(SERIAL, password);
        hgw.discoverGateway().blockingFirst();
        return hgw;
    }

}
