/*
 * Opens the error screen from a bare intent with no extras and checks both of its buttons. With no
 * extras it shows the default error title. Retry finishes the screen with RESULT_OK and back
 * finishes it with RESULT_CANCELED, so a caller that started it for a result can tell a retry from
 * leaving. Both tests read the result code from Robolectric's shadow of the activity.
 */
package com.meldalio.oneapp.auth.components.servicefeedbackerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The service feedback error screen: retry hands back to the step it came from, back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFeedbackErrorActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * setup() takes the activity through create, start and resume, so its views exist before the
     * clicks.
     */
    private static ServiceFeedbackErrorActivity open() {
        return Robolectric.buildActivity(ServiceFeedbackErrorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceFeedbackErrorActivity.class)).setup().get();
    }

    @Test
    public void retryClosesTheScreenWithAnAnswerToRunTheStepAgain() {
        final ServiceFeedbackErrorActivity screen = open();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.core__error_defaults__title),
                ((TextView) screen.findViewById(R.id.error_title)).getText().toString());

        screen.findViewById(R.id.retry_button).performClick();

        // The screen closes itself on retry; the result code below is what it hands back.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backClosesTheScreenWithoutARetry() {
        final ServiceFeedbackErrorActivity screen = open();

        screen.findViewById(R.id.back_button).performClick();

        assertTrue(screen.isFinishing());
        // RESULT_CANCELED is also an activity's default result, so this check shows that back set
        // no OK result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
