package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.meldalio.oneapp.homegateway.components.timerules.selectdevices.SelectDevicesActivity;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.core.HomeGatewayComponents;
import app.core.R;
import stubs.servers.RouterStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A time rule's device choice: the router's hosts, those the rule names ticked, the new choice
 * handed back to the rule.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDevicesActivityTest {

    private static RouterStub router;

    @BeforeClass
    public static void startRouter() throws Exception {
        router = HgwTestSupport.startRouter();
    }

    @AfterClass
    public static void stopRouter() {
        router.stop();
    }

    @Test
    public void choiceStartsFromTheRulesHostsAndIsHandedBack() throws Exception {
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        SelectDevicesActivity screen = Robolectric.buildActivity(SelectDevicesActivity.class,
                hgw.navigator.selectDevicesIntent(app, new ArrayList<>(Collections.singletonList("3")))).setup().get();
        LinearLayout rows = screen.findViewById(R.id.hgw_devices_container);
        assertTrue("no hosts shown", LauncherTestSupport.waitFor(() -> rows.getChildCount() == 3));

        AppCheckboxView phone = (AppCheckboxView) rows.getChildAt(0);
        AppCheckboxView laptop = (AppCheckboxView) rows.getChildAt(2);
        assertFalse(phone.mCheckBox.isChecked());
        assertTrue(laptop.mCheckBox.isChecked());
        phone.mCheckBox.setChecked(true);
        laptop.mCheckBox.setChecked(false);
        screen.findViewById(R.id.hgw_bottom_button).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Collections.singletonList("1"), shadowOf(screen).getResultIntent().getStringArrayListExtra("Extra.Host"));
    }
}
