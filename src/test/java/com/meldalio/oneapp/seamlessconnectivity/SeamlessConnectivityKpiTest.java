package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.collect.android.remoteconfig.RemoteConfigRefreshInterceptor;
import stubs.servers.BackendStub;

/**
 * The KPI job from the switch: switching the feature on inits the steering SDK (its KPI controller)
 * and starts the KPI pipeline; with the SDK backend's setting (kept from an earlier start) to collect
 * KPIs for unmanaged networks, a Wi-Fi connection becomes a traced KPI record that the One consumer
 * uploads with the token of the user it registered.
 */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityKpiTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        if (SeamlessConnectivity.getApi().isStarted()) {
            SeamlessConnectivity.getApi().stop();
        }
        backend.stop();
    }

    @Test
    public void aWifiConnectionIsUploadedAsKpiRecord() throws Exception {
        // The setting came with the SDK backend's settings at an earlier start; the SDK keeps them
        // for eight hours and starts its pipelines with them.
        JsonObject settings = backend.getState("sdkSettings").getAsJsonObject().getAsJsonObject("val");
        settings.addProperty("should_Collect_KPI_For_Unmanaged_Networks", true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("de.meldalio.collect.android.remoteconfig.config", settings.toString())
                .putLong(RemoteConfigRefreshInterceptor.KEY_LAST_CONFIG_REFRESH, System.currentTimeMillis()).commit();
        SeamlessConnectivityTestSupport.switchedOnScreen(backend);

        // The controller registers its network callback on a worker thread: the system repeats its
        // report (a drop, then the Wi-Fi network) until a record arrives.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = ShadowNetwork.newInstance(100);
        shadowOf(cm).addNetwork(wifi, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        boolean uploaded = LauncherTestSupport.waitFor(() -> {
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                callback.onLost(ShadowNetwork.newInstance(101));
                callback.onAvailable(wifi);
            }
            return kpiRecord() != null;
        });
        assertTrue("no KPI record uploaded: " + backend.getState("sdkMessages") + " " + shadowOf(cm).getNetworkCallbacks(), uploaded);
        assertEquals("wifi", kpiRecord().get("connectionType").getAsString());
        // traced, and sent as the user the SDK registered with its token
        assertTrue(kpiRecord().getAsJsonObject("trc").has("eid"));
        assertTrue(backend.getState("sdkUsers").getAsJsonArray().size() > 0);
    }

    private JsonObject kpiRecord() {
        for (JsonElement message : backend.getState("sdkMessages").getAsJsonArray()) {
            if ("dcsdknetchangerecv3".equals(message.getAsJsonObject().get("messageType").getAsString())) {
                return message.getAsJsonObject().getAsJsonObject("message");
            }
        }
        return null;
    }
}
