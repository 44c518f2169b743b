/*
 * Runs in-flight Wi-Fi end to end against a backend started once for the class. Before the class,
 * the backend's generate_204 endpoints are set as the whitelist and blacklist URLs in system
 * properties. Each test calls flightSetup to reset the backend and store in-flight CMS settings,
 * user preferences, permissions and a Wi-Fi scan showing "FlightNet". Two tests sign in, switch
 * the setting off and on, broadcast airplane mode and build the service from the intent the app
 * started, then follow the steering state to connected or auth-failed. Two tests build the service
 * directly after the launcher has run. After each test, a still-running service is sent
 * STOP_SERVICE.
 */
package com.meldalio.oneapp.inflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity;
import com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity;
import com.meldalio.oneapp.inflight.components.service.InFlightConnectivityService;
import com.meldalio.oneapp.inflight.data.entity.InFlightStatus;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;

import app.core.Prefs;
import app.core.R;
import stubs.servers.BackendStub;

/**
 * In-flight Wi-Fi: with the feature on in the CMS settings and the user eligible, the in-flight
 * setting (the settings tab's in-flight row, after the sign-in) starts the steering; airplane mode on then starts the in-flight service, which finds
 * the flight's network of the CMS settings, joins it and logs in at its portal (the stand-in's
 * WISPr portal) with the user's in-flight credentials; its notification opens the landing,
 * which shows the connection.
 */
@RunWith(RobolectricTestRunner.class)
public class InFlightServiceTest {

    private static BackendStub backend;
    /**
     * Holds the service a test started, so stopService can stop it afterwards. Tests whose service
     * has already stopped set it back to null so no stop command is sent.
     */
    private ServiceController<InFlightConnectivityService> service;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
        // The properties are set before any service starts, so the service's URL checks go to the
        // backend's endpoints. They are cleared after the class so later test classes do not see
        // them.
        System.setProperty("oneapp.inFlightWhiteListUrl", backend.baseUrl() + "inflight/generate_204");
        System.setProperty("oneapp.inFlightBlackListUrl", backend.baseUrl() + "generate_204");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("oneapp.inFlightWhiteListUrl");
        System.clearProperty("oneapp.inFlightBlackListUrl");
    }

    @After
    public void stopService() {
        // A null field means the test started no service or has already stopped it itself.
        if (service != null) {
            // The stop goes through the service's own STOP_SERVICE command with start id 2,
            // following the START_SERVICE command's id 1, as the app would send it.
            service.withIntent(new Intent(RuntimeEnvironment.getApplication(), InFlightConnectivityService.class)
                    .setAction("STOP_SERVICE")).startCommand(0, 2);
            // Draining the main looper lets the stop's posted work finish before the next test
            // begins.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The CMS settings with in-flight on for the flight network "FlightNet", and the user's in-flight data. */
    private static void flightSetup(String password) throws Exception {
        // The reset drops the previous test's logins and state, and the CMS config is read after
        // it so edits start from the initial config.
        backend.reset();
        // The edit adds moduleMap.inFlightSettings (enabled, with flight SSIDs ["FlightNet"]),
        // turns on globalSettings.centralDps, and adds gdcSettings.inflightSessionTrackSettings
        // with wifiScanDuration 30 and whiteListUrlDuration 2.
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        JsonObject inFlight = new JsonObject();
        inFlight.addProperty("enabled", true);
        JsonArray ssids = new JsonArray();
        ssids.add("FlightNet");
        inFlight.add("flightssids", ssids);
        cms.getAsJsonObject("moduleMap").add("inFlightSettings", inFlight);
        JsonObject dps = new JsonObject();
        dps.addProperty("enabled", true);
        cms.getAsJsonObject("globalSettings").add("centralDps", dps);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("wifiScanDuration", 30);
        tracking.addProperty("whiteListUrlDuration", 2);
        cms.getAsJsonObject("gdcSettings").add("inflightSessionTrackSettings", tracking);
        // The edited config is written back as a string, so the app reads it from the backend when
        // it fetches its CMS settings.
        backend.setState("cmsConfig", cms.toString());

        // What the user's in-flight data and the onboarding leave (their screens are not in the tree).
        Context app = RuntimeEnvironment.getApplication();
        // These preferences are shared with the app's "inflight" file. The password is the
        // caller's: "hotspot-pass" leads to a successful login, while "wrong-pass" is refused by
        // the portal.
        Prefs prefs = new Prefs(app, "inflight");
        prefs.putBoolean("Preference.IN_FLIGHT_ELIGIBILITY", true);
        prefs.putString("Preference.IN_FLIGHT_USER_NAME", "hotspot-user");
        prefs.putString("Preference.IN_FLIGHT_PASSWORD", password);
        prefs.putBoolean("Preferences.inflight.PREF_HAS_LANDED_WITH_PERMISSION", true);
        // The Wi-Fi and location permissions, background location included, are granted, because
        // the service checks its permissions before it scans.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is on and the only scan result is "FlightNet". Its capabilities "[ESS]" list no
        // WPA or WEP, so the network appears open to join.
        wifi.setWifiEnabled(true);
        ScanResult flight = new ScanResult();
        flight.SSID = "FlightNet";
        flight.capabilities = "[ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(flight));
        // The GPS provider is also enabled alongside the location permissions.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The signed-in user opens the in-flight setting from the settings tab and switches it off and
     * on again: the steering starts by the settings.
     */
    private static void switchInFlightOn() throws InterruptedException {
        // The settings tab is reached through the sign-in.
        HomeActivity home = AuthTestSupport.settingsTabFromStart();
        // The in-flight row may not be inflated or shown yet, so the test polls for it being
        // present and VISIBLE before clicking.
        assertTrue("no in-flight row", LauncherTestSupport.waitFor(() -> home.findViewById(R.id.manage_inflight_container) != null
                && home.findViewById(R.id.manage_inflight_container).getVisibility() == View.VISIBLE));
        home.findViewById(R.id.inflight).performClick();
        ManageInFlightActivity settings = AuthTestSupport.next(ManageInFlightActivity.class);
        SwitchCompat toggle = settings.findViewById(R.id.in_flight_switch);
        // The switch is on by default. Two clicks take it off and back on, so the switch's
        // turning-on handling runs rather than the default state simply being left in place.
        assertTrue("in-flight is on by default", toggle.isChecked());
        toggle.performClick();
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
    }

    /** Airplane mode on, as the system broadcasts it: the steering starts the service. */
    private ServiceController<InFlightConnectivityService> airplaneModeOn() {
        Context app = RuntimeEnvironment.getApplication();
        // The extra "state" set to true is how the system marks airplane mode turned on in this
        // broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the service start. The test reads the intent the app's receiver
        // started, checks that it is START_SERVICE for the in-flight service, and builds the
        // service from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("airplane mode started no service", started);
        assertEquals(InFlightConnectivityService.class.getName(), started.getComponent().getClassName());
        assertEquals("START_SERVICE", started.getAction());
        // The service is created and started with flags 0 and start id 1, and the field is set so
        // stopService can stop it later.
        service = Robolectric.buildService(InFlightConnectivityService.class, started).create().startCommand(0, 1);
        // The service checks its permissions, then scans; the system reports the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Reads the notification posted under id 301, or null when none has been posted.
     */
    private static Notification inFlightNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(301);
    }

    @Test
    public void airplaneModeConnectsToTheFlightWifiAndTheNotificationOpensTheLanding() throws Exception {
        flightSetup("hotspot-pass");
        switchInFlightOn();
        InFlightConnectivityService running = airplaneModeOn().get();

        // Joining and logging in happen off the test thread, so the test polls the steering state
        // until it reads INFLIGHT_CONNECTED.
        assertTrue("not online on the flight's Wi-Fi", LauncherTestSupport.waitFor(() ->
                running.inFlightSteering.getSteeringState().get() == InFlightStatus.INFLIGHT_CONNECTED));
        // The backend's recorded portal logins include the stored user name, showing that the
        // login used the user's in-flight credentials.
        assertTrue(backend.getState("wisprLogins").toString().contains("hotspot-user"));

        // The state is set before the service posts its notification (2 s later) from the checking thread.
        String online = RuntimeEnvironment.getApplication().getString(
                R.string.inflight__local_notification__connected_to_access_point_has_internet_title);
        // Each poll moves the main looper clock 3 s ahead, past the service's 2 s delay, then
        // checks for a notification whose title is the connected string.
        assertTrue("no notification says it is online", LauncherTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Notification posted = inFlightNotification();
            return posted != null && online.contentEquals(posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        }));
        Notification shown = inFlightNotification();
        // The notification's content PendingIntent keeps the intent it will fire, and that intent
        // must open the landing.
        Intent landing = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InFlightLandingActivity.class.getName(), landing.getComponent().getClassName());

        InFlightLandingActivity screen = Robolectric.buildActivity(InFlightLandingActivity.class, landing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Built from the notification's intent, the landing reports that it was opened from the
        // notification.
        assertTrue(screen.isFromNotification());
        // The landing shows the connected container and hides the progress container.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.connected_container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_container).getVisibility());
    }

    /** A login that the portal refuses ends in the failed state, whose landing shows the credentials to type in. */
    @Test
    public void refusedLoginShowsTheCredentials() throws Exception {
        flightSetup("wrong-pass");
        switchInFlightOn();
        InFlightConnectivityService running = airplaneModeOn().get();

        // The portal refuses "wrong-pass", so the steering state becomes AUTH_FAILED and the
        // backend's portal state stays offline.
        assertTrue("the login did not fail", LauncherTestSupport.waitFor(() ->
                running.inFlightSteering.getSteeringState().get() == InFlightStatus.AUTH_FAILED));
        assertFalse(backend.getState("wisprOnline").getAsBoolean());

        // The landing is opened by a plain intent rather than from the notification, and it still
        // shows the failed state from the steering.
        InFlightLandingActivity screen = Robolectric.buildActivity(InFlightLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InFlightLandingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.auth_failed_container).getVisibility());
        // The failed view shows the stored in-flight user name for typing in.
        assertEquals("hotspot-user", ((android.widget.TextView) screen.findViewById(R.id.auth_failed_username)).getText().toString());
    }

    /** An ineligible user's in-flight service ends as soon as it starts: no scan, no login. */
    @Test
    public void serviceOfAnIneligibleUserStopsAtOnce() throws Exception {
        // The launcher runs first and the test waits until it opens a screen, so the app's
        // start-up has run before the service starts.
        flightSetup("hotspot-pass");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        // Eligibility is turned off after start-up and before the service is created, so the
        // service reads false when it starts.
        new Prefs(RuntimeEnvironment.getApplication(), "inflight").putBoolean("Preference.IN_FLIGHT_ELIGIBILITY", false);
        service = Robolectric.buildService(InFlightConnectivityService.class,
                new Intent(RuntimeEnvironment.getApplication(), InFlightConnectivityService.class).setAction("START_SERVICE"))
                .create().startCommand(0, 1);
        // The service stops itself during its first start command.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // One second of looper time passes, and the steering state is still INITIALIZED with no
        // request to generate_204 or /wispr/, meaning no URL check and no login were made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(InFlightStatus.INITIALIZED, service.get().inFlightSteering.getSteeringState().get());
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("generate_204") || r.contains("/wispr/")));
        // The service has already stopped itself, so clearing the field keeps stopService from
        // sending it a stop command.
        service = null;
    }

    /** A service stopped within 2 s of a state change posts no notification after it stopped. */
    @Test
    public void aStoppedServicePostsNoLateNotification() throws Exception {
        flightSetup("hotspot-pass");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        service = Robolectric.buildService(InFlightConnectivityService.class,
                new Intent(RuntimeEnvironment.getApplication(), InFlightConnectivityService.class).setAction("START_SERVICE"))
                .create().startCommand(0, 1);
        // 600 ms lets the service's delayed start work run before the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The service is stopped with STOP_SERVICE well inside the 2 s window.
        service.withIntent(new Intent(RuntimeEnvironment.getApplication(), InFlightConnectivityService.class)
                .setAction("STOP_SERVICE")).startCommand(0, 2);
        // Three seconds of looper time is past any 2 s delayed post, yet notification 301 is still
        // absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(inFlightNotification());
        // The service is already stopped, so clearing the field avoids a second stop in
        // stopService.
        service = null;
    }
}
