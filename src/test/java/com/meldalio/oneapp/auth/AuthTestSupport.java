package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.robolectric.Robolectric;

import app.core.R;


/**
 * The sign-in screens as the app opens them: from the start, then screen after screen through the
 * intents each screen starts.
 */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }


    /** The login, as the start opens it for a user who is not signed in. */
    public static LoginActivity loginFromStart() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** The seeded user signs in on the login that the start opens. */
    public static void signIn() throws InterruptedException {
        final LoginActivity login = loginFromStart();
        type(login, R.id.et_username, "anna.nowak");
        type(login, R.id.et_password, "Secret-1234");
        login.findViewById(R.id.btn_log_in).performClick();
    }

    /** The seeded user signed in from the start: the home screen that the login opens. */
    public static HomeActivity signInToHome() throws InterruptedException {
        signIn();
        return next(HomeActivity.class);
    }

    /** The screen the app started last, which must be of the given class, brought up from its intent. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        final Intent intent = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity screen, int field, String text) {
        ((AppEditText) screen.findViewById(field)).setText(text);
    }

    public static String error(Activity screen, int field) {
        final android.widget.TextView error = (android.widget.TextView) ((android.view.ViewGroup) screen.findViewById(field)).getChildAt(2);
        return error.getVisibility() == android.view.View.VISIBLE ? error.getText().toString() : null;
    }
}
