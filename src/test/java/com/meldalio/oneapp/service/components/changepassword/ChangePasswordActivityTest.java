/*
 * Starts the change password screen by its intent with a profile id after signing in. It waits
 * until the form container is visible, then types passwords that differ and then ones that match.
 * The differing pair must put the mismatch error on the repeat field. The matching pair must show
 * the no encryptor message while the screen stays open.
 */
package com.meldalio.oneapp.service.components.changepassword;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * Changing the password: nothing in the tree opens the screen, so it is started by its intent
 * after the login. The profile is read, the two fields are checked; the change itself needs the
 * Application's cipher tool (native keys), so it stops there, told, and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void thePasswordsAreCheckedAndTheChangeStopsWithoutTheCipherTool() throws Exception {
        server.backend.reset();
        AuthTestSupport.signInToHome();
        // The extra's key is the literal string ChangePasswordActivity.EXTRA_PROFILE_ID, class
        // name included.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("ChangePasswordActivity.EXTRA_PROFILE_ID", "profile-1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        // The main looper is idled inside each poll so posted UI work runs between visibility
        // checks.
        assertTrue("the profile is not read", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.findViewById(R.id.change_password_container).getVisibility() == View.VISIBLE;
        }));

        // The two values differ only in their last character, so the save must stop at the
        // mismatch check.
        AuthTestSupport.type(screen, R.id.change_password_field, "New-Secret-1");
        AuthTestSupport.type(screen, R.id.change_password_repeat, "New-Secret-2");
        screen.findViewById(R.id.hgw_config_save_button).performClick();
        assertEquals(screen.getString(R.string.service__set_up_profile__password_mismatch),
                AuthTestSupport.error(screen, R.id.change_password_repeat));

        // Correcting only the repeat field makes the pair match, so the save moves past the field
        // check.
        AuthTestSupport.type(screen, R.id.change_password_repeat, "New-Secret-1");
        screen.findViewById(R.id.hgw_config_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message may sit in any view of the window, so all its texts are searched; the screen
        // must also not be finishing.
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.service__change_password__no_encryptor)));
        assertFalse(screen.isFinishing());
    }
}
