/*
 * Builds each core screen with Robolectric from an explicit intent, compares its texts with the
 * app's string resources, then clicks its buttons. The four error screens all get the same extras
 * from errorIntent. The not-implemented screen gets either a component-name extra or no extras.
 * Each test builds its own Activity, so no screen state carries over from one test to the next.
 */
package com.meldalio.oneapp.core.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.major.MajorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.minor.MinorErrorActivity;
import com.meldalio.oneapp.core.components.genericerror.soft.SoftErrorActivity;
import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.core.R;

/**
 * The core screens open from the intent the app sends them and show their layout. The error
 * screens get the extras that the error launcher (ErrorScreenHost) puts in: command 1, the
 * throwable, whether a retry is possible.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    private Context context;

    @Before
    public void setUp() {
        // The Robolectric application is used both to build intents and to look up the expected
        // strings.
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The extra keys are literal strings here, so they have to match the keys the screens read.
     * The IOException goes in as a Serializable; its message is what the soft-error test later
     * looks for. The new-task flag matches an intent started from a non-Activity context, which
     * Android requires.
     */
    private Intent errorIntent(Class<?> screen) {
        return new Intent(context, screen)
                .putExtra("BaseErrorActivity.Command", 1)
                .putExtra("BaseErrorActivity.Throwable", new IOException("connection reset"))
                .putExtra("BaseErrorActivity.Retryable", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Throws if the id is missing or names a view that is not a TextView, which makes a wrong
     * layout fail at the lookup.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void minorErrorShowsItsCardAndBackLeaves() {
        MinorErrorActivity activity = Robolectric.buildActivity(MinorErrorActivity.class, errorIntent(MinorErrorActivity.class)).setup().get();

        assertEquals(context.getString(R.string.core__error_minor__title), text(activity, R.id.error_title));
        assertEquals(context.getString(R.string.core__error_minor__button), text(activity, R.id.card_retry_button));
        View back = activity.findViewById(R.id.back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(context.getString(R.string.core__error_minor__back_button), ((TextView) back).getText().toString());

        // Back ends the screen: after the click, isFinishing reports that finish() was called.
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void softErrorShowsTheErrorDetailsOnATapOnTheMessage() {
        SoftErrorActivity activity = Robolectric.buildActivity(SoftErrorActivity.class, errorIntent(SoftErrorActivity.class)).setup().get();

        assertEquals(context.getString(R.string.core__error_soft__message), text(activity, R.id.error_message));
        // A tap on the message reveals the details view, which includes the throwable's message.
        activity.findViewById(R.id.error_message).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_details).getVisibility());
        assertTrue(text(activity, R.id.error_details).contains("connection reset"));
    }

    @Test
    public void defaultsErrorRetryShowsTheLoader() {
        DefaultsErrorActivity activity = Robolectric.buildActivity(DefaultsErrorActivity.class, errorIntent(DefaultsErrorActivity.class)).setup().get();

        assertEquals(context.getString(R.string.core__error_defaults__title), text(activity, R.id.error_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_button).getVisibility());
        // Retry swaps the error content for the loader: the loader becomes visible and the content
        // becomes gone.
        activity.findViewById(R.id.card_retry_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error_content).getVisibility());
    }

    @Test
    public void majorErrorShowsItsCardAndCloseLeaves() {
        MajorErrorActivity activity = Robolectric.buildActivity(MajorErrorActivity.class, errorIntent(MajorErrorActivity.class)).setup().get();

        assertEquals(context.getString(R.string.core__error_major__title), text(activity, R.id.error_title));
        assertEquals(context.getString(R.string.core__error_major__message), text(activity, R.id.error_message));
        assertEquals(context.getString(R.string.core__error_major__button), text(activity, R.id.card_retry_button));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_retry_button).getVisibility());

        // The major screen leaves through its close button, where the minor screen uses back.
        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notImplementedShowsTheComponentName() {
        // The extra's value is shown as-is in the component-name view.
        Intent intent = new Intent(context, NotImplementedActivity.class)
                .putExtra("NotImplementedActivity.ComponentName", "Roaming settings");
        NotImplementedActivity activity = Robolectric.buildActivity(NotImplementedActivity.class, intent).setup().get();

        assertEquals("Roaming settings", text(activity, R.id.component_name));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notImplementedWithoutExtrasHidesTheComponentName() {
        NotImplementedActivity activity = Robolectric.buildActivity(NotImplementedActivity.class,
                new Intent(context, NotImplementedActivity.class)).setup().get();

        // With no extra, the name view is gone rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.component_name).getVisibility());
    }
}
