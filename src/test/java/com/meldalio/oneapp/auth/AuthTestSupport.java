package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.google.gson.JsonObject;

import com.meldalio.oneapp.auth.components.login.LoginActivity;
import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorActivity;
import com.meldalio.oneapp.auth.components.recovery.feedback.RecoveryFeedbackActivity;
import com.meldalio.oneapp.auth.components.recovery.password.RecoveryPasswordActivity;
import com.meldalio.oneapp.home.components.home.SettingsTabFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockActivity;

import org.robolectric.Robolectric;

import app.core.R;
import stubs.servers.BackendStub;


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

    /** The seeded user signed in from the start, on the home screen's settings tab (the settings landing). */
    public static HomeActivity settingsTabFromStart() throws InterruptedException {
        return settingsTab(signInToHome());
    }

    /** The home screen's settings tab (the settings landing), tapped. */
    public static HomeActivity settingsTab(HomeActivity home) throws InterruptedException {
        final java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "SETTINGS", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no settings tab", 1, tabs.size());
        tabs.get(0).performClick();
        assertTrue("the settings tab is not shown", LauncherTestSupport.waitFor(() -> home.getCurrentFragment() instanceof SettingsTabFragment
                && home.findViewById(R.id.show_legal) != null));
        return home;
    }

    /** The CMS offers the screen lock, so the settings landing shows its security row. */
    public static void offerScreenLock(BackendStub backend) {
        final JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        final JsonObject global = cms.has("globalSettings") ? cms.getAsJsonObject("globalSettings") : new JsonObject();
        global.addProperty("pinProtectionEnabled", true);
        cms.add("globalSettings", global);
        backend.setState("cmsConfig", cms.toString());
    }

    /** The screen-lock settings, opened by the security row of home's settings tab (see offerScreenLock). */
    public static ManageScreenLockActivity screenLockSettings(HomeActivity home) throws InterruptedException {
        settingsTab(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.manage_security_container).getVisibility());
        home.findViewById(R.id.manage_security).performClick();
        final ManageScreenLockActivity manage = next(ManageScreenLockActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return manage;
    }

    /**
     * The lock screen's step that the screen-lock settings started: each PIN typed (set and confirm
     * by the button, the old PIN by its fourth digit), its result handed back to the settings.
     */
    public static void runLockStep(ManageScreenLockActivity manage, String... pins) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        final Intent stepIntent = LauncherTestSupport.nextStartedActivity(10_000);
        assertNotNull("the settings started no step", stepIntent);
        assertEquals(ScreenLockActivity.class.getName(), stepIntent.getComponent().getClassName());
        final ScreenLockActivity step = Robolectric.buildActivity(ScreenLockActivity.class, stepIntent).setup().get();
        for (String pin : pins) {
            final ViewGroup cards = step.findViewById(R.id.screen_lock__scroll_view_wrapper);
            final View card = cards.getChildAt(cards.getChildCount() - 1);
            ((AppEditText) card.findViewById(R.id.pin_value_text)).setText(pin);
            shadowOf(Looper.getMainLooper()).idle();
            if (!step.isFinishing() && cards.getChildAt(cards.getChildCount() - 1) == card) {
                card.findViewById(R.id.manage_pin_button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue("the step did not end", step.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        shadowOf(manage).receiveResult(stepIntent, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After the start (the screen it opens), a step whose host screen is not in the tree, shown in a
     * plain host.
     */
    public static FragmentActivity hostAfterStart(Fragment step) throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull("the start opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * The login method selector as the start leads to it: the login's "forgot", the seeded user's
     * password recovery sent, then the feedback's back; its list laid out.
     */
    public static LoginMethodSelectorActivity loginMethodSelectorFromStart() throws InterruptedException {
        loginFromStart().findViewById(R.id.btn_forgot_credentials).performClick();
        final RecoveryPasswordActivity recovery = next(RecoveryPasswordActivity.class);
        type(recovery, R.id.recovery_password_username, "anna.nowak");
        recovery.findViewById(R.id.recovery_password_submit).performClick();
        next(RecoveryFeedbackActivity.class).findViewById(R.id.recovery_feedback_back).performClick();
        final LoginMethodSelectorActivity selector = next(LoginMethodSelectorActivity.class);
        final RecyclerView list = selector.findViewById(R.id.rv_login_method_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return selector;
    }

    /** What the Facebook SDK's own login leaves behind: the user's profile and access token. */
    public static void signedInToFacebook(String id, String firstName, String lastName) {
        Profile.setCurrentProfile(new Profile(id, firstName, null, lastName, firstName + " " + lastName, null));
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-" + id, "app", id));
    }

    /** No Facebook profile or token, as before any Facebook login. */
    public static void forgetFacebook() {
        Profile.setCurrentProfile(null);
        AccessToken.setCurrentAccessToken(null);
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
