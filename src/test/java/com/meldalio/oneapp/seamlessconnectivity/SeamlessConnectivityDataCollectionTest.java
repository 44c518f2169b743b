package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.awareness.FenceClient;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionReceiver;
import stubs.servers.BackendStub;

/**
 * What switching the feature on collects: the SDK's awareness trigger fires when the phone stands
 * still at a place, the context collector takes the context record (location with its satellites,
 * activity, battery; the app's data volume provider has none) and the Wi-Fi record, the One
 * consumer uploads them to the SDK backend (the stand-in), and the geocoding consumer looks up the
 * place's country, which the SDK keeps for its roaming state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeamlessConnectivityDataCollectionTest.GeocoderInFrance.class)
public class SeamlessConnectivityDataCollectionTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The SDK is a process singleton: a test that started it leaves it stopped. */
    @After
    public void stopSdk() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
    }

    /** The platform's geocoder, as a device's would answer for the test's place. */
    @Implements(Geocoder.class)
    public static class GeocoderInFrance {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.FRANCE);
            address.setCountryCode("FR");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void aPlaceIsUploadedWithItsContextAndItsCountryLookedUp() throws Exception {
        backend.reset();
        SeamlessConnectivityTestSupport.switchedOnScreen(backend);

        JsonObject context = standStillUntilUploaded("dcsdkcontextrecordv5");
        JsonObject location = context.getAsJsonObject("loc");
        assertEquals("[13.405,52.52]", location.getAsJsonObject("loc").get("coordinates").toString());
        assertEquals(5, context.get("sat").getAsInt());
        assertEquals("[\"still\"]", context.getAsJsonArray("activities").toString());
        assertEquals(80, context.get("bcr").getAsInt());
        // Robolectric's phone has a ready SIM: the network records wait for the phone's next signal
        // strength, which the phone reports again and again.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        assertTrue("no Wi-Fi record uploaded", LauncherTestSupport.waitFor(() -> {
            shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
            return wifiRecord() != null;
        }));
        assertEquals("Hotspot", wifiRecord().get("sid").getAsString());

        // The place's country: abroad, so the SDK counts as roaming from now on.
        assertTrue("no country looked up", LauncherTestSupport.waitFor(() -> "FR".equals(PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("sc.last_country_code", null))));
        assertTrue(SeamlessConnectivity.getApi().getRoamingState());
    }

    /**
     * The phone stands still at the place (the awareness fence's state), while the system reports
     * the place, its satellites and the activity, until records of the kinds are uploaded.
     *
     * @return the uploaded context record
     */
    private JsonObject standStillUntilUploaded(String... kinds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        for (int i = 1; i <= 6; i++) {
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30f, 45f, 90f, true, true, i <= 5, false, 0f, false, 0f);
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        assertTrue("the SDK fetched no settings", LauncherTestSupport.waitFor(() -> backend.requests().stream()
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
            PendingIntent fence = FenceClient.registeredFences().get("during");
            assertNotNull("no still-fence registered", fence);
            fence.send(app, 0, new Intent().putExtra(FenceState.EXTRA_FENCE_KEY, "during")
                    .putExtra(FenceState.EXTRA_CURRENT_STATE, FenceState.TRUE));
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
            JsonObject context = uploaded(kinds);
            if (context != null) {
                return context;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("not uploaded: " + backend.getState("sdkMessages"));
    }

    private static JsonObject wifiRecord() {
        for (JsonElement message : backend.getState("sdkMessages").getAsJsonArray()) {
            if ("dcsdkwifirecordv3".equals(message.getAsJsonObject().get("messageType").getAsString())) {
                return message.getAsJsonObject().getAsJsonObject("message");
            }
        }
        return null;
    }

    /** The uploaded context record once records of all the kinds are uploaded, else null. */
    private static JsonObject uploaded(String... kinds) {
        JsonArray messages = backend.getState("sdkMessages").getAsJsonArray();
        JsonObject context = null;
        int found = 0;
        for (String kind : kinds) {
            for (JsonElement message : messages) {
                if (kind.equals(message.getAsJsonObject().get("messageType").getAsString())) {
                    found++;
                    if (kind.equals("dcsdkcontextrecordv5")) {
                        context = message.getAsJsonObject().getAsJsonObject("message");
                    }
                    break;
                }
            }
        }
        return found == kinds.length ? context : null;
    }
}
