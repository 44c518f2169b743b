package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.GatewaySettingsActivity;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.internetaccess.InternetAccessActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Internet access per device, opened by the router settings' internet access row: the router's
 * hosts as check boxes, a turned-off one blocked on the router when applied, and the settings' state
 * read again on return.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetAccessActivityTest {

    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    @Before
    public void resetRouter() {
        servers.router.reset();
    }

    @Test
    public void theSettingsRowOpensItAndShowsTheLimitedStateAfterwards() throws Exception {
        GatewaySettingsActivity settings = HgwTestSupport.settingsFromStart();
        TextView state = settings.findViewById(R.id.hgw_internet_access_state);
        // The settings fill in the state asynchronously; "On" is the value after the reset.
        assertTrue("no state", LauncherTestSupport.waitFor(() -> "On".contentEquals(state.getText())));

        // The row starts the screen for a result, which Robolectric records instead of launching,
        // so the screen is built from the recorded intent.
        settings.findViewById(R.id.hgw_wireless_network_cl).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(InternetAccessActivity.class.getName(), opened.getComponent().getClassName());
        InternetAccessActivity screen = Robolectric.buildActivity(InternetAccessActivity.class, opened).setup().get();
        LinearLayout rows = screen.findViewById(R.id.hgw_devices_container);
        assertTrue("no hosts shown", LauncherTestSupport.waitFor(() -> rows.getChildCount() == 3));
        // Rows are tagged with the host's id as a string; tag "2" picks the television row, and
        // the same id shows up in the filter value checked below.
        AppCheckboxView tv = (AppCheckboxView) rows.findViewWithTag("2");
        assertEquals("Living room TV", tv.mCheckboxText.getText().toString());
        tv.mCheckBox.setChecked(false);
        screen.findViewById(R.id.btn_apply).performClick();
        assertTrue("not applied", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // With host 2 unticked, the router's port filter host list holds that id in quotes
        // followed by a comma.
        assertEquals("'2',", servers.router.get("Device.NAT.X_SC_PortFilter.1.HostList"));

        // Robolectric does not deliver results by itself, so the finished screen's result code is
        // passed to the settings, which must then show "Limited".
        shadowOf(settings).receiveResult(opened, shadowOf(screen).getResultCode(), null);
        assertTrue("state not read again", LauncherTestSupport.waitFor(() -> "Limited".contentEquals(state.getText())));
    }
}
