/*
 * Builds the no-internet screen from an intent with the error screens' extras and checks its texts
 * against the string resources. Whether the in-flight landing button shows depends on
 * configuration saved through BundleService before the screen is built. In the test that saves
 * nothing, the button is gone. With centralDps and inFlightSettings both enabled, it is visible,
 * and its click starts the in-flight landing Activity, checked by class name.
 */
package com.meldalio.oneapp.core.components.nointerneterror;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.core.BundleService;
import app.core.ConfigResponse;
import app.core.R;

/**
 * The no-internet screen opens from the error screens' intent and shows its texts; its in-flight
 * landing button shows only when the CMS turns central DPS and in-flight on, and its click opens
 * the in-flight landing through the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class NoInternetErrorActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private NoInternetErrorActivity open() {
        // These are the same extras the other error screens take: command 1, a serializable
        // throwable, and the retry flag.
        Intent intent = new Intent(context, NoInternetErrorActivity.class)
                .putExtra("BaseErrorActivity.Command", 1)
                .putExtra("BaseErrorActivity.Throwable", new IOException("no route to host"))
                .putExtra("BaseErrorActivity.Retryable", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(NoInternetErrorActivity.class, intent).setup().get();
    }

    private static String text(NoInternetErrorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheNoInternetTextsAndNoLandingWithoutTheCmsSwitches() {
        NoInternetErrorActivity activity = open();

        assertEquals(context.getString(R.string.core__error_no_internet__title), text(activity, R.id.error_title));
        assertEquals(context.getString(R.string.core__error_no_internet__subtitle), text(activity, R.id.error_subtitle));
        assertEquals(context.getString(R.string.core__error_no_internet__message), text(activity, R.id.message1));
        assertEquals(context.getString(R.string.core__error_no_internet__button), text(activity, R.id.retry_button));
        // This test saves no configuration, so the landing button stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.in_flight_landing).getVisibility());
    }

    @Test
    public void landingShowsWhenTheCmsTurnsItOnAndItsClickOpensTheInFlightLanding() {
        Gson gson = new Gson();
        // Saved before open(), because the button's visibility is checked right after setup. The
        // JSON sets both the global centralDps switch and the inFlightSettings module switch to
        // enabled.
        new BundleService(context, gson).saveConfig(gson.fromJson(
                "{\"globalSettings\":{\"centralDps\":{\"enabled\":true}},\"moduleMap\":{\"inFlightSettings\":{\"enabled\":true}}}",
                ConfigResponse.class), 1);
        NoInternetErrorActivity activity = open();

        View landing = activity.findViewById(R.id.in_flight_landing);
        assertEquals(View.VISIBLE, landing.getVisibility());
        landing.performClick();
        // Robolectric only records the started intent; its class is compared as a string, since
        // that Activity's class is not referenced from this test.
        assertEquals("com.meldalio.oneapp.inflight.components.landing.InFlightLandingActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
