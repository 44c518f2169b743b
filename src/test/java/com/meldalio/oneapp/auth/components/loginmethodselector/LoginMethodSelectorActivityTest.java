package com.meldalio.oneapp.auth.components.loginmethodselector;

import static com.meldalio.oneapp.auth.AuthTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AuthScreens;
import app.core.R;
import stubs.servers.BackendStub;

/**
 * The login method selector as the sign-in screens open it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMethodSelectorActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static LoginMethodSelectorActivity open() {
        final LoginMethodSelectorActivity screen = Robolectric.buildActivity(LoginMethodSelectorActivity.class,
                AuthScreens.loginMethodSelector(RuntimeEnvironment.getApplication(), false, false)).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_login_method_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screen;
    }

    private static TextView row(LoginMethodSelectorActivity screen, int index) {
        return (TextView) ((RecyclerView) screen.findViewById(R.id.rv_login_method_list)).getChildAt(index);
    }

    @Test
    public void listsTheMethodsAndOpensThePasswordLogin() throws Exception {
        final LoginMethodSelectorActivity screen = open();

        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rv_login_method_list)).getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.auth__login_method__username_password), row(screen, 0).getText().toString());
        row(screen, 0).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void facebookWithoutTheServiceShowsItsError() {
        final LoginMethodSelectorActivity screen = open();

        row(screen, 3).performClick();

        assertEquals(screen.getString(R.string.auth__login__facebook__error__copy_1), ShadowToast.getTextOfLatestToast());
    }
}
