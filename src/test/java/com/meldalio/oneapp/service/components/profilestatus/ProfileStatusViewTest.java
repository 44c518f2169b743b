/*
 * Checks the profile widget at the head of the slide menu after a signed-in user opens the menu
 * from home. openMenu() resets the backend, signs in, optionally overrides the serviceProfiles
 * state, opens the menu and waits until the widget's loader is gone. The loader goes away both
 * after a loaded profile and after a failed read. The tests then check the shown name and e-mail,
 * the screen the profile action starts, and the error panel whose retry loads the profile once the
 * backend is reset.
 */
package com.meldalio.oneapp.service.components.profilestatus;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuHostFragment;
import com.meldalio.oneapp.service.components.setupprofile.SetUpProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The profile status widget at the head of the slide menu, as a signed-in user opens the menu
 * from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStatusViewTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * A null profiles keeps the state left by the reset; any other string replaces
     * serviceProfiles.
     */
    private static View openMenu(String profiles) throws Exception {
        server.backend.reset();
        final HomeActivity home = AuthTestSupport.signInToHome();
        if (profiles != null) {
            // Set after signing in, so the sign-in sees the state from the reset and only the
            // menu's read gets the override.
            server.backend.setState("serviceProfiles", profiles);
        }
        ((ViewGroup) home.findViewById(R.id.loyalty_item)).getChildAt(0).performClick();
        assertTrue("no menu", waitFor(() -> home.getCurrentFragment() instanceof SlideMenuHostFragment
                && home.getCurrentFragment().getView().findViewById(R.id.profile_status_user) != null));
        final View widget = home.getCurrentFragment().getView();
        // The loader is gone after a loaded profile and after a failed read alike, so callers tell
        // the two apart by what is visible.
        assertTrue("no profile loaded", waitFor(() -> widget.findViewById(R.id.profile_status_loader).getVisibility() == View.GONE));
        return widget;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuShowsTheUsersProfileWhoseActionOpensTheProfileScreen() throws Exception {
        final View menu = openMenu(null);
        assertEquals("Anna Nowak", text(menu, R.id.user_profile_full_name));
        assertEquals("anna.nowak@example.com", text(menu, R.id.user_profile_email));
        final View profile = menu.findViewById(R.id.profile_status_user);
        profile.findViewById(R.id.action_button).performClick();
        final Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the profile action opened no screen", opened);
        assertEquals(SetUpProfileActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aFailedReadShowsTheErrorWhoseRetryLoadsTheProfile() throws Exception {
        // Passing the string null as serviceProfiles makes the profile read fail, as the error
        // panel below shows.
        final View menu = openMenu("null");
        final View error = menu.findViewById(R.id.profile_status_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Your profile could not be loaded", text(error, R.id.text_title));

        // Restoring the reset state lets the retry load the profile that failed before.
        server.backend.reset();
        error.findViewById(R.id.profile_retry_button).performClick();
        assertTrue("no profile after the retry", waitFor(() -> menu.findViewById(R.id.profile_status_user).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("Anna Nowak", text(menu, R.id.user_profile_full_name));
    }
}
