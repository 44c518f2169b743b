package com.meldalio.oneapp.auth.components.registrationmethodselector;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationEmailRequestPinActivity;
import com.meldalio.oneapp.auth.components.otp.requestpin.view.RegistrationSmsRequestPinActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The registration method selector as a step: nothing in the app shows it (its host screen is not
 * in the tree), so after the start it is shown in a plain host. A chosen method, tapped or named by
 * the deep link's flag, opens the registration's PIN request by that channel.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationMethodSelectorFragmentTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static FragmentActivity host(Bundle args) throws Exception {
        server.backend.reset();
        RegistrationMethodSelectorFragment step = new RegistrationMethodSelectorFragment();
        step.setArguments(args);
        return AuthTestSupport.hostAfterStart(step);
    }

    @Test
    public void tappedMethodOpensItsPinRequest() throws Exception {
        FragmentActivity host = host(null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.email_view).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.purchase_container).getVisibility());
        host.findViewById(R.id.phone_number_view).performClick();

        Intent pin = LauncherTestSupport.nextStartedActivity(10_000);
        assertEquals(RegistrationSmsRequestPinActivity.class.getName(), pin.getComponent().getClassName());
    }

    @Test
    public void deepLinkFlagChoosesTheMethodOnce() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("param.EmailDeeplink", true);
        host(args);

        Intent pin = LauncherTestSupport.nextStartedActivity(10_000);
        assertEquals(RegistrationEmailRequestPinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(false, args.getBoolean("param.EmailDeeplink"));
    }
}
