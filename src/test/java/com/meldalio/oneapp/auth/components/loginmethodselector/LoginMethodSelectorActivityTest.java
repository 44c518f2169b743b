/*
 * Drives the login method selector reached from the app's start screen, against the shared test
 * server. open() reaches the selector through the auth test helpers, and row() reads a shown list
 * row by position, so both tests depend on the list's order: username and password first, the
 * social sign-in fourth. One test counts the methods and follows the first row to the password
 * login; the other checks the toast a tap on the fourth row shows.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.R;

/**
 * The login method selector as the start leads to it (the login's "forgot", the recovery's feedback, back).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMethodSelectorActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static LoginMethodSelectorActivity open() throws InterruptedException {
        return AuthTestSupport.loginMethodSelectorFromStart();
    }

    /**
     * getChildAt returns the laid-out child views, not adapter positions, so an index only finds
     * its row while that row is on screen without scrolling.
     */
    private static TextView row(LoginMethodSelectorActivity screen, int index) {
        return (TextView) ((RecyclerView) screen.findViewById(R.id.rv_login_method_list)).getChildAt(index);
    }

    @Test
    public void listsTheMethodsAndOpensThePasswordLogin() throws Exception {
        final LoginMethodSelectorActivity screen = open();

        // Four methods are listed, so index 3 used below is the last row.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_login_method_list)).getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.auth__login_method__username_password), row(screen, 0).getText().toString());
        row(screen, 0).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void facebookWithoutTheServiceShowsItsError() throws Exception {
        final LoginMethodSelectorActivity screen = open();

        // The test's name ties this last row to the Facebook sign-in, which here ends in its error
        // toast rather than in a new screen.
        row(screen, 3).performClick();

        assertEquals(screen.getString(R.string.auth__login__facebook__error__copy_1), ShadowToast.getTextOfLatestToast());
    }
}
