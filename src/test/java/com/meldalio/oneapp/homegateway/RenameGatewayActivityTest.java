/*
 * Drives the gateway rename screen under Robolectric. One test reaches the screen through the
 * settings screen's update button, types a name and presses rename. It expects the screen to
 * finish with RESULT_OK, the preferences to hold the name under the stored gateway's serial, and
 * the name-change subject to emit that serial. The other test opens the screen straight from the
 * navigator's intent and presses rename with the field left empty. It expects the screen to stay
 * open and no name to be stored.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway.RenameGatewayActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.R;
import app.core.ServiceLocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renaming the router from its settings: the name is kept for its serial and announced to the
 * dashboard; an empty name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameGatewayActivityTest {

    /**
     * As a class rule, its setup wraps the whole class once, so whatever it brings up is shared by
     * both tests rather than set up per test.
     */
    @ClassRule
    public static final HgwTestSupport.Servers servers = new HgwTestSupport.Servers();

    /**
     * Skips the settings screen and builds the activity from the navigator's rename intent.
     * setup() takes it through create, start and resume, so its views can be looked up at once.
     */
    private static RenameGatewayActivity open(HomeGatewayComponents hgw) {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RenameGatewayActivity.class, hgw.navigator.renameGatewayIntent(app, "Home router")).setup().get();
    }

    @Test
    public void renameKeepsTheNameForTheRouterAndClosesWithOk() throws Exception {
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
        List<String> renamed = new ArrayList<>();
        // The subscription is made before any click so that the emission caused by the rename is
        // recorded in the list.
        hgw.stream.getGatewayNameChangeSubject().subscribe(renamed::add);
        HgwTestSupport.settingsFromStart().findViewById(R.id.hgw_settings_details_update_button).performClick();
        RenameGatewayActivity screen = AuthTestSupport.next(RenameGatewayActivity.class);
        assertEquals("Home Router 3", ((TextView) screen.findViewById(R.id.hgw_current_name)).getText().toString());

        AppEditText input = screen.findViewById(R.id.hgw_name_input);
        input.setText("Attic");
        // "Attic" is 5 characters and the counter reads 25 left, so the screen counts against a
        // 30-character limit.
        assertEquals("25 characters left", ((TextView) screen.findViewById(R.id.hgw_characters_remaining)).getText().toString());
        screen.findViewById(R.id.hgw_rename_button).performClick();

        // The rename completes asynchronously, so the test polls until the screen has called
        // finish instead of checking right after the click.
        assertTrue("not renamed", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The serial is read from the gateway storage after the rename, and the name is looked up
        // under it.
        String serial = hgw.gatewayStorage.getGateway().deviceSerial();
        assertEquals("Attic", hgw.preferences.getGatewayName(serial));
        // The subject carries the gateway's serial, not the new name, so the first recorded
        // emission must equal that serial.
        assertEquals(serial, renamed.get(0));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // Connecting with the test password leaves a gateway in storage, which the final check
        // needs for its serial.
        HomeGatewayComponents hgw = HgwTestSupport.connect(HgwTestSupport.PASSWORD);
        RenameGatewayActivity screen = open(hgw);

        screen.findViewById(R.id.hgw_rename_button).performClick();

        // A refused empty name shows only as the screen not finishing; no result code is checked.
        assertFalse(screen.isFinishing());
        assertNull(hgw.preferences.getGatewayName(hgw.gatewayStorage.getGateway().deviceSerial()));
    }
}
