package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.device.HgwDevicesActivity;
import com.meldalio.oneapp.homegateway.components.device.components.devicesettings.DeviceSettingsActivity;
import com.meldalio.oneapp.homegateway.components.device.components.renamedevice.RenameDeviceActivity;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.R;
import app.core.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Renaming a device of the home network from its settings: the router takes the new name, the
 * phone keeps the chosen icon; a name the router refuses leaves the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    /**
     * Builds the rename screen for one host from the navigator's intent, without the device list
     * or settings.
     */
    private static RenameDeviceActivity open(HomeGatewayComponents hgw, Host host) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RenameDeviceActivity.class, hgw.navigator.renameDeviceIntent(app, host)).setup().get();
    }

    /**
     * Looks the host up by physical address in the first list the host stream emits, and fails the
     * test if no host has that address.
     */
    private static Host phone(HomeGatewayComponents hgw) {
        for (Host host : hgw.gatewayDataManager().getAllHostConnectedToGateway().blockingFirst()) {
            if ("3c:22:fb:10:00:01".equals(host.getPhysAddress())) {
                return host;
            }
        }
        throw new AssertionError("no phone on the router");
    }

    @Test
    public void renameSendsTheNameToTheRouterAndKeepsTheIcon() throws Exception {
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
        // The phone's settings, opened from its row of the devices list; their edit button.
        HgwDevicesActivity devices = HgwTestSupport.devicesFromStart();
        RecyclerView list = devices.findViewById(R.id.hgw_devices_list);
        // Three hosts must be in the adapter; DeviceTimeRulesTest.layout then lays out the list so
        // that its first row exists as child 0 to be clicked.
        assertTrue("no devices", LauncherTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3));
        DeviceTimeRulesTest.layout(list);
        list.getChildAt(0).performClick();
        AuthTestSupport.next(DeviceSettingsActivity.class).findViewById(R.id.btn_edit_device_name).performClick();
        RenameDeviceActivity screen = AuthTestSupport.next(RenameDeviceActivity.class);

        ((AppEditText) screen.findViewById(R.id.wifinametext)).setText("Kitchen tablet");
        // The counter is derived from the typed text: "Kitchen tablet" is 14 characters, and 16
        // are left, so the limit is 30.
        assertEquals("16 characters left", ((TextView) screen.findViewById(R.id.textChars)).getText().toString());
        // The icon grid is the first child of the first child of device_grid_container; it has no
        // size in the test until it is measured and laid out at 1000 by 1000, after which a view
        // holder exists for position 2.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.device_grid_container)).getChildAt(0)).getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.submit_btn).performClick();

        assertTrue("not renamed", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals("Kitchen tablet", servers.router.get("Device.Hosts.Host.1.HostName"));
        // The icon picked at grid position 2 is stored as 3 for the phone's address, next to the
        // new name.
        assertEquals(3, hgw.deviceRepository.getDeviceIcon("3c:22:fb:10:00:01"));
        assertEquals("Kitchen tablet", hgw.deviceRepository.getDeviceName("3c:22:fb:10:00:01"));
    }

    @Test
    public void refusedPasswordLeavesTheNameAndTheScreen() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        // The host is read while the right password is stored; connect is then called again to
        // store the wrong one before the screen opens.
        Host host = phone(hgw);
        hgw = HgwTestSupport.connect("wrong-password");
        RenameDeviceActivity screen = open(hgw, host);

        AppEditText input = screen.findViewById(R.id.wifinametext);
        input.setText("Kitchen tablet");
        screen.findViewById(R.id.submit_btn).performClick();

        // The error text is read as the third child of the AppEditText, as its layout builds it.
        TextView error = (TextView) input.getChildAt(2);
        assertTrue("no error shown", LauncherTestSupport.waitFor(() -> error.getVisibility() == android.view.View.VISIBLE));
        assertEquals(screen.getString(R.string.homegateway__devices__device_settings__rename_device__failed), error.getText().toString());
        assertFalse(screen.isFinishing());
        // The router still has the host's earlier name.
        assertEquals("Anna's phone", servers.router.get("Device.Hosts.Host.1.HostName"));
    }
}
