/*
 * Checks the router card on the home screen's overview after the login: the router's name and a
 * count of two devices on line. Switching the card's internet off shows a confirmation dialog.
 * Once it is confirmed, the router's port-filter host list must hold all three devices. The card's
 * count line must then use the paused text.
 */
package com.meldalio.oneapp.homegateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.R;

/**
 * The router's card on the home screen's overview, after the login: the router of the home
 * network with its devices on line; switching the internet off, confirmed, blocks every device on
 * the router.
 */
@RunWith(RobolectricTestRunner.class)
public class HgwOverviewCardTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Test
    public void pausingTheInternetOnTheOverviewCardBlocksEveryDevice() throws Exception {
        servers.router.reset();
        HgwCardListItemView card = HgwTestSupport.routerCardFromStart();
        android.content.Context home = card.getContext();
        assertEquals("Home Router 3", ((TextView) card.findViewById(R.id.device_name)).getText().toString());
        // The count line is a string resource formatted with 2.
        assertEquals(home.getString(R.string.homegateway__dashboard__connected_devices_active_state, 2),
                ((TextView) card.findViewById(R.id.connected_hosts)).getText().toString());

        AppSwitch internet = card.findViewById(R.id.switch_internet_access);
        assertTrue(internet.isChecked());
        // Turning the switch off does not act at once: it opens the confirmation dialog, and only
        // its positive button sends the block.
        internet.setChecked(false);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("pausing asked nothing", confirm);
        confirm.findViewById(R.id.positive_button).performClick();

        // Polls until three things hold together: the switch is off, its inner switch view is
        // visible, and the router's host list equals '1','2','3', exactly, with its trailing
        // comma.
        assertTrue("not paused", LauncherTestSupport.waitFor(() -> !internet.isChecked() && internet.mSwitch.getVisibility() == View.VISIBLE
                && "'1','2','3',".equals(servers.router.get("Device.NAT.X_SC_PortFilter.1.HostList"))));
        // Same count of 2, now in the paused-state text.
        assertEquals(home.getString(R.string.homegateway__dashboard__connected_devices_paused_state, 2),
                ((TextView) card.findViewById(R.id.connected_hosts)).getText().toString());
    }
}
