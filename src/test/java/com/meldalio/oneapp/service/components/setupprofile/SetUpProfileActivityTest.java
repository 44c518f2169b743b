/*
 * Drives the profile set-up screen against the shared fake backend held by the class rule. open()
 * resets the backend, turns on the set-up's user-name option in the stored CMS config, signs in
 * and waits for the post-login screen. It then builds the activity from the intent the settings
 * builder returns, optionally naming a profile. Each test types into the form, taps submit, and
 * checks both what the screen shows and what the backend's serviceProfiles state holds afterwards.
 */
package com.meldalio.oneapp.service.components.setupprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AlertManager;
import app.core.AlertView;
import app.core.AppComponentImpl;
import app.core.R;
import app.core.ServiceLocator;
import app.core.SettingsInjector;

/**
 * The profile set-up, opened by the intent that the settings landing's profile route asks its
 * builder for: a short user name and differing passwords are refused on the screen; a valid form
 * stores the user name on the profile and closes; a refused set-up stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpProfileActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Each call starts from the reset backend, so a user name stored by one test cannot reach the
     * next; a null profileId leaves the builder's intent without a profile extra.
     */
    private static SetUpProfileActivity open(String profileId) throws Exception {
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        JsonObject service = new JsonObject();
        JsonObject setup = new JsonObject();
        setup.addProperty("usernameEnabled", true);
        service.add("setupProfile", setup);
        // moduleMap must already exist in the reset config; the edited object is written back as a
        // string on the next line.
        cms.getAsJsonObject("moduleMap").add("service", service);
        server.backend.setState("cmsConfig", cms.toString());
        AuthTestSupport.signIn();
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        Intent intent = ((SettingsInjector) ServiceLocator.getComponent()).getSettingBuilder()
                .createProfileIntent(RuntimeEnvironment.getApplication());
        if (profileId != null) {
            // This literal key is how the refused test points the screen at a profile the backend
            // does not know.
            intent.putExtra("SetUpProfileActivity.EXTRA_PROFILE_ID", profileId);
        }
        return Robolectric.buildActivity(SetUpProfileActivity.class, intent).setup().get();
    }

    @Test
    public void storesTheUserNameAndCloses() throws Exception {
        SetUpProfileActivity screen = open(null);
        assertEquals(View.GONE, screen.findViewById(R.id.setUpProfileEmailField).getVisibility());

        // A three-character name and passwords that differ only in their last digit are submitted
        // together; both the name error and the mismatch error are expected after one tap, so
        // every field is checked on submit.
        AuthTestSupport.type(screen, R.id.setUpProfileUsernameField, "ann");
        AuthTestSupport.type(screen, R.id.setUpProfilePasswordField, "Secret-123");
        AuthTestSupport.type(screen, R.id.repeatSetUpProfilePasswordField, "Secret-124");
        screen.findViewById(R.id.activateProfileSubmitButton).performClick();
        TextView usernameError = screen.findViewById(R.id.setUpProfileUsernameError);
        assertEquals(View.VISIBLE, usernameError.getVisibility());
        assertEquals(screen.getString(R.string.service__set_up_profile__password_mismatch),
                AuthTestSupport.error(screen, R.id.repeatSetUpProfilePasswordField));

        AuthTestSupport.type(screen, R.id.setUpProfileUsernameField, "anna.k");
        // Only the user name is retyped here, and its error hides as soon as it is typed, before
        // any new submit.
        assertEquals("typing hides the user name's error", View.GONE, usernameError.getVisibility());
        AuthTestSupport.type(screen, R.id.repeatSetUpProfilePasswordField, "Secret-123");
        screen.findViewById(R.id.activateProfileSubmitButton).performClick();
        // Saving goes through the backend, so the finish is polled rather than asserted right
        // after the click.
        assertTrue("the screen did not close", LauncherTestSupport.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("anna.k", server.backend.getState("serviceProfiles").getAsJsonArray().get(0)
                .getAsJsonObject().get("userName").getAsString());
        // Drains what the main looper still has queued after the screen finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefusedSetUpStaysOpen() throws Exception {
        SetUpProfileActivity screen = open("profile-unknown");
        AuthTestSupport.type(screen, R.id.setUpProfileUsernameField, "anna.k");
        AuthTestSupport.type(screen, R.id.setUpProfilePasswordField, "Secret-123");
        AuthTestSupport.type(screen, R.id.repeatSetUpProfilePasswordField, "Secret-123");
        // A copy-on-write list lets the display add alerts while the polling lambda below reads
        // them.
        List<CharSequence> alerts = new CopyOnWriteArrayList<>();
        ((AppComponentImpl) ServiceLocator.getComponent()).getNotifier().registerDisplay(new AlertView() {
            @Override
            public void show(AlertManager.Alert alert) {
                alerts.add(alert.text);
            }

            @Override
            public void dismiss() {
            }
        });
        screen.findViewById(R.id.activateProfileSubmitButton).performClick();
        assertTrue("no error was shown", LauncherTestSupport.waitFor(() -> {
            // Idling inside the poll lets alerts posted to the main looper reach the display
            // between checks.
            shadowOf(Looper.getMainLooper()).idle();
            return alerts.contains(screen.getString(R.string.service__set_up_profile__failed));
        }));
        assertFalse(screen.isFinishing());
        // The first profile keeps the backend's seeded user name, so the refused set-up wrote
        // nothing.
        assertEquals("anna.nowak", server.backend.getState("serviceProfiles").getAsJsonArray().get(0)
                .getAsJsonObject().get("userName").getAsString());
    }
}
