package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.telephony.CellSignalStrengthLte;
import android.telephony.TelephonyManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.gms.awareness.FenceClient;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;

/**
 * What switching the feature on collects: the SDK's awareness trigger fires when the phone stands
 * still at a place, the context collector takes the context record (location with its satellites,
 * activity, battery; the app's data volume provider has none), the Wi-Fi and the cell record, the One
 * consumer uploads them to the SDK backend (the stand-in), and the geocoding consumer looks up the
 * place's country, which the SDK keeps for its roaming state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeamlessConnectivityDataCollectionTest.GeocoderInFrance.class)
public class SeamlessConnectivityDataCollectionTest {

    @ClassRule
    public static final SeamlessConnectivityTestSupport.Servers servers = new SeamlessConnectivityTestSupport.Servers();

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
        servers.backend.reset();
        // The phone is registered on an LTE cell.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Meldalio");
        shadowOf(telephony).setSimOperator("26201");
        CellSignalStrengthLte lteSignal = CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).build();
        shadowOf(telephony).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("262").setMnc("01").setCi(4711).setTac(12).setPci(7).build())
                .setCellSignalStrength(lteSignal).build()));
        SeamlessConnectivityTestSupport.switchedOnScreen(servers.backend);

        JsonObject context = standStillUntilUploaded("dcsdkcontextrecordv5");
        JsonObject location = context.getAsJsonObject("loc");
        assertEquals("[13.405,52.52]", location.getAsJsonObject("loc").get("coordinates").toString());
        assertEquals(5, context.get("sat").getAsInt());
        assertEquals("[\"still\"]", context.getAsJsonArray("activities").toString());
        assertEquals(80, context.get("bcr").getAsInt());
        // Robolectric's phone has a ready SIM: the network records wait for the phone's next signal
        // strength, which the phone reports again and again.
        assertTrue("no Wi-Fi and cell records uploaded", LauncherTestSupport.waitFor(() -> {
            shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                    Collections.singletonList(lteSignal)).build());
            return record("dcsdkwifirecordv3") != null && record("dcsdkcellularrecv5") != null;
        }));
        assertEquals("Hotspot", record("dcsdkwifirecordv3").get("sid").getAsString());
        JsonObject cell = record("dcsdkcellularrecv5");
        assertEquals("Meldalio", cell.get("no").getAsString());
        assertEquals(4711, cell.getAsJsonObject("lte").getAsJsonObject("id").get("ci").getAsInt());
        assertEquals(-95, cell.getAsJsonObject("lte").getAsJsonObject("sig").get("rsrp").getAsInt());

        // The place's country: abroad, so the SDK counts as roaming from now on.
        assertTrue("no country looked up", LauncherTestSupport.waitFor(() -> "FR".equals(PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("sc.last_country_code", null))));
        assertTrue(SeamlessConnectivity.getApi().getRoamingState());
    }

    /**
     * With the scan enabled by the SDK backend's settings, the place's trigger also runs the
     * pipeline's home-network collector: it sweeps the setting's /24 (127.0.0.x), finds the home
     * router (the router stand-in) by the SSDP search that the settings point at it, and the One
     * consumer uploads the scan.
     */
    @Test
    public void aPlaceAlsoScansTheHomeNetworkWhenTheSettingsEnableIt() throws Exception {
        servers.backend.reset();
        JsonObject settings = servers.backend.getState("sdkSettings").getAsJsonObject();
        settings.getAsJsonObject("val").addProperty("enable_home_network_scanning", true);
        servers.backend.setState("sdkSettings", settings.toString());
        stubs.servers.RouterStub router = stubs.servers.RouterStub.start();
        System.setProperty("oneapp.homeNetworkSsdpPort", String.valueOf(router.ssdpPort()));
        try {
            com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity screen =
                    SeamlessConnectivityTestSupport.switchedOnScreen(servers.backend);
            // The settings are fetched and cached as the feature starts; the user switches it off
            // and, once they are cached, on again: the SDK starts with the cached settings.
            AppSwitch toggle = screen.findViewById(app.core.R.id.switch_button);
            // The switch is disabled while it shows or applies a state (300 ms): the user taps it once enabled.
            assertTrue("the switch is not enabled", LauncherTestSupport.waitFor(toggle.mSwitch::isEnabled));
            toggle.mSwitch.performClick();
            assertTrue("the SDK did not stop with the settings cached", LauncherTestSupport.waitFor(() -> {
                ShadowLooper.idleMainLooper();
                // Enabled: the tap is applied (the fetched settings' restart also stops the SDK for a moment).
                return toggle.mSwitch.isEnabled() && !SeamlessConnectivity.getApi().isStarted() && PreferenceManager.getDefaultSharedPreferences(
                        RuntimeEnvironment.getApplication()).getString("de.meldalio.collect.android.remoteconfig.config", "")
                        .contains("\"enable_home_network_scanning\":true");
            }));
            toggle.mSwitch.performClick();
            assertTrue("the SDK did not start again", LauncherTestSupport.waitFor(() -> {
                ShadowLooper.idleMainLooper();
                return SeamlessConnectivity.getApi().isStarted() && FenceClient.registeredFences().get("during") != null;
            }));
            assertTrue("no scan uploaded", SeamlessConnectivityTestSupport.standStillUntil(servers.backend,
                    () -> record("dcsdkhomenetworkv3") != null));
            JsonObject scan = record("dcsdkhomenetworkv3");
            assertEquals("notBlacklisted", scan.get("sst").getAsString());
            assertEquals("127.0.0.1", scan.getAsJsonArray("usc").get(0).getAsJsonObject().get("ip").getAsString());
        } finally {
            System.clearProperty("oneapp.homeNetworkSsdpPort");
            router.stop();
        }
    }

    /** The phone stands still at the place until records of the kinds are uploaded: the uploaded context record. */
    private JsonObject standStillUntilUploaded(String... kinds) throws Exception {
        assertTrue("not uploaded: " + servers.backend.getState("sdkMessages"),
                SeamlessConnectivityTestSupport.standStillUntil(servers.backend, () -> uploaded(kinds) != null));
        return uploaded(kinds);
    }

    /** The first uploaded record of the kind, else null. */
    private static JsonObject record(String kind) {
        for (JsonElement message : servers.backend.getState("sdkMessages").getAsJsonArray()) {
            if (kind.equals(message.getAsJsonObject().get("messageType").getAsString())) {
                return message.getAsJsonObject().getAsJsonObject("message");
            }
        }
        return null;
    }

    /** The uploaded context record once records of all the kinds are uploaded, else null. */
    private static JsonObject uploaded(String... kinds) {
        JsonArray messages = servers.backend.getState("sdkMessages").getAsJsonArray();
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
