package com.meldalio.oneapp.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.deeplink.DeepLinkActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.core.R;
import app.core.SeamlessConnectivityDeepLinkHelper;
import stubs.servers.BackendStub;

/** The feature's deep link telekom://sca, as the app sends it from within (the service hub's links). */
@RunWith(RobolectricTestRunner.class)
public class SeamlessConnectivityDeepLinkTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void linkOpensTheSeamlessConnectivityScreen() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://sca"))
                .putExtra("is_deep_link_flag", true)
                .putExtra("DeepLinkHelper.Param.ClearBackStack", true);
        view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(DeepLinkActivity.class.getName(), view.getComponent().getClassName());
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();

        Intent started = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(SeamlessConnectivityActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The screen opens with its content shown; without a CMS link there is no "read more".
        SeamlessConnectivityActivity screen = Robolectric.buildActivity(SeamlessConnectivityActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.read_more_container).getVisibility());
    }

    @Test
    public void switchingOnAsksForLocationAndIsOnOnceGiven() throws Exception {
        SeamlessConnectivityActivity screen = Robolectric.buildActivity(SeamlessConnectivityActivity.class,
                new SeamlessConnectivityDeepLinkHelper().open(RuntimeEnvironment.getApplication(), false)).setup().get();
        AppSwitch toggle = screen.findViewById(R.id.switch_button);
        assertFalse(toggle.isChecked());

        toggle.mSwitch.performClick();
        assertTrue("no permission request", LauncherTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return shadowOf(screen).getLastRequestedPermission() != null;
        }));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
        AppSwitch shown = screen.findViewById(R.id.switch_button);
        assertTrue("the switch is not on", shown.isChecked());
    }
}
