/*
 * Opens the roaming limit screen from the intent that the service hub's value-added row produces,
 * and checks what it saves to the backend stub. The helper open builds that intent for the service
 * "My phone" and the value-added service "vas-roaming-1". It asserts that the intent targets the
 * roaming limit Activity and waits until the screen lists its three amounts. One test picks a
 * limit, enters a number and expects the stored vasDetails to hold both values; the other picks a
 * limit without a number and expects no save.
 */
package com.meldalio.oneapp.service;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ServiceScreenResourceIds;

/**
 * The roaming limit as the service hub's value-added row opens it: a limit with the number told
 * when it is reached is saved; without a number nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RoamingLimitTest {

    /**
     * The shared stub keeps the vasDetails state that the assertions read after each submit.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static RoamingLimitActivity open() throws Exception {
        // ManageServiceActivityTest.openValueAddedSetting supplies the intent the hub row would
        // start; checking its component first makes a wrong target fail here instead of at setup.
        Intent intent = ManageServiceActivityTest.openValueAddedSetting(server.backend, "My phone", "vas-roaming-1");
        assertEquals(RoamingLimitActivity.class.getName(), intent.getComponent().getClassName());
        RoamingLimitActivity screen = Robolectric.buildActivity(RoamingLimitActivity.class, intent).setup().get();
        assertTrue("the limits are not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            View amounts = screen.findViewById(ServiceScreenResourceIds.ViewId.amountContainer);
            // Three children in the amount container mean the limit options have loaded; the check
            // also covers the view not existing yet.
            return amounts != null && ((ViewGroup) amounts).getChildCount() == 3;
        }));
        return screen;
    }

    @Test
    public void theHubsRowOpensTheRoamingLimitAndSavesALimitWithItsNumber() throws Exception {
        RoamingLimitActivity screen = open();
        ViewGroup amounts = screen.findViewById(ServiceScreenResourceIds.ViewId.amountContainer);
        assertTrue(texts(amounts).contains("No limit"));
        AppEditText number = screen.findViewById(ServiceScreenResourceIds.ViewId.phoneNumber);
        // While "No limit" is selected the number field is disabled, since only an actual limit
        // needs a number.
        assertFalse("no limit needs no number", number.isEnabled());

        // The third option (index 2) is the one stored as roamingCostLimit "100" in the assertion
        // below.
        amounts.getChildAt(2).performClick();
        number.setText("+48 600 700 800");
        screen.findViewById(ServiceScreenResourceIds.ViewId.submitButton).performClick();
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String stored = server.backend.getState("vasDetails").toString();
        // The number entered as "+48 600 700 800" is stored without spaces, as "+48600700800",
        // right after the limit entry.
        assertTrue(stored, stored.contains("{\"name\":\"roamingCostLimit\",\"value\":\"100\"},{\"name\":\"secondaryPhoneNum\",\"value\":\"+48600700800\"}"));
    }

    @Test
    public void aLimitWithoutANumberIsNotSent() throws Exception {
        RoamingLimitActivity screen = open();
        ((ViewGroup) screen.findViewById(ServiceScreenResourceIds.ViewId.amountContainer)).getChildAt(1).performClick();
        screen.findViewById(ServiceScreenResourceIds.ViewId.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting without a number keeps the screen open.
        assertFalse(screen.isFinishing());
        assertFalse(server.backend.getState("vasDetails").toString().contains("\"value\":\"50\""));
    }
}
