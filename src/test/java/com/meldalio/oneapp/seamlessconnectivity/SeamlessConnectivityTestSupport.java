package com.meldalio.oneapp.seamlessconnectivity;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.app.PendingIntent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.awareness.FenceClient;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.deeplink.DeepLinkActivity;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.home.components.overview.OverviewFragment;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuHostFragment;
import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.core.R;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionReceiver;
import stubs.servers.BackendStub;
import stubs.servers.SpeedTestStub;

/** The seamless connectivity screen as the app opens it: the slide menu's entry, or the deep link telekom://sca. */
public final class SeamlessConnectivityTestSupport {

    /**
     * The backend and speed-test stand-ins of a test class; the speed-test server answers the
     * network classification that each place also starts (its UDP round trips).
     */
    public static final class Servers extends LauncherTestSupport.Server {

        public SpeedTestStub speedTest;

        @Override
        protected void before() throws Throwable {
            super.before();
            speedTest = SpeedTestStub.start();
            System.setProperty("oneapp.networkClassificationUdpPort", String.valueOf(speedTest.udpPort()));
        }

        @Override
        protected void after() {
            System.clearProperty("oneapp.networkClassificationUdpPort");
            speedTest.stop();
            super.after();
        }
    }

    private SeamlessConnectivityTestSupport() {
    }

    /** The CMS enables the feature and points the SDK at its backend (the stand-in). */
    public static void enableInCms(BackendStub backend) {
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        JsonObject sc = cms.getAsJsonObject("moduleMap").getAsJsonObject("seamlessConnectivity");
        sc.addProperty("enable", true);
        sc.addProperty("baseUrl", backend.baseUrl());
        sc.addProperty("appName", "OneApp");
        sc.addProperty("appRealm", "realm");
        sc.addProperty("clientId", "sdk-client");
        sc.addProperty("clientSecret", "sdk-secret");
        backend.setState("cmsConfig", cms.toString());
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            // What the manifest's WorkManagerInitializer provider does on a device.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    /** The signed-in user opens the home screen's menu and taps its seamless connectivity entry (the CMS enables it). */
    static SeamlessConnectivityActivity mainScreenFromMenu() throws InterruptedException {
        HomeActivity home = AuthTestSupport.signInToHome();
        assertTrue(waitFor(() -> home.getCurrentFragment() instanceof OverviewFragment));
        ((ViewGroup) home.findViewById(R.id.loyalty_item)).getChildAt(0).performClick();
        assertTrue("the menu has no seamless connectivity entry", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment
                && entry(home.getCurrentFragment().getView()) != null && entry(home.getCurrentFragment().getView()).getVisibility() == View.VISIBLE));
        entry(home.getCurrentFragment().getView()).performClick();
        return AuthTestSupport.next(SeamlessConnectivityActivity.class);
    }

    /** The deep link telekom://sca through the app's deep-link Activity, after the start. */
    static SeamlessConnectivityActivity mainScreenFromDeepLink() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertTrue("the start opened no screen", com.meldalio.oneapp.launcher.LauncherTestSupport.nextStartedActivity(10_000) != null);
        return deepLinkToMainScreen();
    }

    /** The deep link telekom://sca through the app's deep-link Activity. */
    static SeamlessConnectivityActivity deepLinkToMainScreen() throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://sca")).putExtra("is_deep_link_flag", true);
        view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), view.getComponent().getClassName());
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        return AuthTestSupport.next(SeamlessConnectivityActivity.class);
    }

    private static View entry(View root) {
        if (root instanceof com.meldalio.oneapp.menu.components.slidemenu.SlideMenuItemView && ((ViewGroup) root).getChildCount() > 0
                && "seamless_connectivity".contentEquals(String.valueOf(((ViewGroup) root).getChildAt(0).getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The main screen as the user sees it once the feature runs: the CMS enables it, location is
     * given, the phone is on a hotspot's Wi-Fi; opened from the menu and switched on.
     */
    public static SeamlessConnectivityActivity switchedOnScreen(BackendStub backend) throws InterruptedException {
        enableInCms(backend);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Hotspot");
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        SeamlessConnectivityActivity screen = mainScreenFromMenu();
        // Location is given already: switching on starts the feature without asking.
        ((AppSwitch) screen.findViewById(R.id.switch_button)).mSwitch.performClick();
        assertTrue("the SDK did not start", waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return SeamlessConnectivity.getApi().isStarted();
        }));
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The phone's GPS is on and knows its place (the tests' one place), which it returns. */
    public static Location knownPlace(Application app) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return here;
    }

    /**
     * The phone stands still at a place (the awareness fence's state), while the system reports
     * the place, its satellites, the activity and the battery, until the condition holds (at most
     * half a minute).
     */
    public static boolean standStillUntil(BackendStub backend, BooleanSupplier condition) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = knownPlace(app);
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        for (int i = 1; i <= 6; i++) {
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30f, 45f, 90f, true, true, i <= 5, false, 0f, false, 0f);
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        assertTrue("the SDK fetched no settings", waitFor(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("POST /v4/settings/scsdk"))));

        android.net.wifi.ScanResult hotspot = new android.net.wifi.ScanResult();
        hotspot.SSID = "Hotspot";
        hotspot.BSSID = "02:00:00:00:01:00";
        hotspot.level = -50;
        hotspot.frequency = 2412;
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(hotspot));
        boolean located = false;
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // The SDK registers its fence again as it restarts (new settings, a new roaming state).
            PendingIntent fence = FenceClient.registeredFences().get("during");
            if (fence != null) {
                fence.send(app, 0, new Intent().putExtra(FenceState.EXTRA_FENCE_KEY, "during")
                        .putExtra(FenceState.EXTRA_CURRENT_STATE, FenceState.TRUE));
            }
            app.sendBroadcast(new Intent(app, ActivityRecognitionReceiver.class).putExtra(
                    "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                    new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.STILL, 90), System.currentTimeMillis(),
                            android.os.SystemClock.elapsedRealtime())));
            shadowOf(locationManager).simulateLocation(here);
            shadowOf(locationManager).simulateGnssStatus(satellites.build());
            // The fix comes once the place has been reported to the location request.
            if (located) {
                shadowOf(locationManager).simulateGnssStatusFirstFix(500);
            }
            located = !shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(200);
        }
        return false;
    }

    /** waitFor with a minute's limit, for runs on a loaded machine. */
    public static boolean waitLong(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            if (waitFor(condition)) {
                return true;
            }
        }
        return waitFor(condition);
    }
}
