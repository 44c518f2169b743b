/*
 * Hosts the digital banking fragment in a bare FragmentActivity after writing the bank app's
 * package into the CMS service settings and signing in. Three cases are covered. With no such app
 * installed, the button opens a market details page for the package. With an app registered with a
 * launcher activity in Robolectric's package manager, the button starts that activity. With no
 * package named, the button is hidden.
 */
package com.meldalio.oneapp.service.components.digitalbanking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import app.core.R;

/**
 * The digital banking screen after the sign-in, with the bank's app that the CMS's service settings
 * name. Nothing in the tree opens it (no menu entry, route or builder member), so it is hosted as
 * its fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalBankingFragmentTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Resets the backend, then edits the moduleMap.service object of cmsConfig and writes the
     * whole config back, before signing in and before the fragment exists.
     */
    private static FragmentActivity open(String appPackage) throws Exception {
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("moduleMap").getAsJsonObject("service").addProperty("digitalBankingAppPackage", appPackage);
        server.backend.setState("cmsConfig", cms.toString());
        AuthTestSupport.signInToHome();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and idling the main looper then runs the
        // work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DigitalBankingFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String description(FragmentActivity host) {
        return ((TextView) host.findViewById(R.id.digital_banking_description)).getText().toString();
    }

    @Test
    public void withoutTheBanksAppTheButtonOpensItsStorePage() throws Exception {
        FragmentActivity host = open("com.example.bank");
        assertEquals("Get the banking app to manage your account.", description(host));
        assertEquals(View.GONE, host.findViewById(R.id.progress_bar).getVisibility());
        host.findViewById(R.id.app_button).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the host's shadow.
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("market://details?id=com.example.bank", sent.getDataString());
    }

    @Test
    public void anInstalledAppIsLaunched() throws Exception {
        // Registers an activity with a MAIN and LAUNCHER filter for the bank package, so the
        // package manager can resolve a launch intent for it.
        ComponentName bank = new ComponentName("com.example.bank", "com.example.bank.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(bank);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(bank, launcher);
        FragmentActivity host = open("com.example.bank");
        assertEquals("Your banking app is installed. Open it to manage your account.", description(host));
        host.findViewById(R.id.app_button).performClick();
        assertEquals(bank, shadowOf(host).getNextStartedActivity().getComponent());
    }

    @Test
    public void noAppNamedHidesTheButton() throws Exception {
        // Gson stores a null passed to addProperty as a JSON null in the settings.
        assertEquals(View.GONE, open(null).findViewById(R.id.app_button).getVisibility());
    }
}
