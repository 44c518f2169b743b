package com.meldalio.oneapp.homegateway;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppComponentImpl;
import app.core.R;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;
import stubs.servers.RouterStub;

/**
 * The router's card on the home screen's overview, after the login: the router of the home
 * network with its devices on line; switching the internet off, confirmed, blocks every device on
 * the router.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwOverviewCardTest {

    private static BackendStub backend;
    private static RouterStub router;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = LauncherTestSupport.startBackend();
        router = HgwTestSupport.startRouter();
    }

    @AfterClass
    public static void stopServers() {
        backend.stop();
        router.stop();
    }

    private static HgwCardListItemView find(View root) {
        if (root instanceof HgwCardListItemView) {
            return (HgwCardListItemView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                HgwCardListItemView found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pausingTheInternetOnTheOverviewCardBlocksEveryDevice() throws Exception {
        router.reset();
        // The password the router's setup stored.
        ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents().preferences
                .storeGatewayPassword(HgwTestSupport.SERIAL, HgwTestSupport.PASSWORD);
        HomeActivity home = AuthTestSupport.signInToHome();

        View root = home.getWindow().getDecorView();
        assertTrue("no router card", waitFor(() -> find(root) != null && find(root).getVisibility() == View.VISIBLE));
        HgwCardListItemView card = find(root);
        assertEquals("Home Router 3", ((TextView) card.findViewById(R.id.device_name)).getText().toString());
        assertEquals(home.getString(R.string.homegateway__dashboard__connected_devices_active_state, 2),
                ((TextView) card.findViewById(R.id.connected_hosts)).getText().toString());

        AppSwitch internet = card.findViewById(R.id.switch_internet_access);
        assertTrue(internet.isChecked());
        internet.setChecked(false);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("pausing asked nothing", confirm);
        confirm.findViewById(R.id.positive_button).performClick();

        assertTrue("not paused", waitFor(() -> !internet.isChecked() && internet.mSwitch.getVisibility() == View.VISIBLE
                && "'1','2','3',".equals(router.get("Device.NAT.X_SC_PortFilter.1.HostList"))));
        assertEquals(home.getString(R.string.homegateway__dashboard__connected_devices_paused_state, 2),
                ((TextView) card.findViewById(R.id.connected_hosts)).getText().toString());
    }
}
