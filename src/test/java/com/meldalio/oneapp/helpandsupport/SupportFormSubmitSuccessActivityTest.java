package com.meldalio.oneapp.helpandsupport;

import android.content.Intent;
import android.widget.TextView;

import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;
import app.core.SupportFormSubmitSuccessModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * After a support ticket is sent, the success screen names the new ticket's number and its button
 * leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFormSubmitSuccessActivityTest {

    @Test
    public void namesTheTicketNumberAndLeavesOnDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportFormSubmitSuccessActivity.class)
                .putExtra(SupportFormSubmitSuccessModel.EXTRA_TICKET_NUMBER, "T-1042");
        SupportFormSubmitSuccessActivity screen = Robolectric.buildActivity(SupportFormSubmitSuccessActivity.class, intent).setup().get();

        assertEquals("Your request has been sent", ((TextView) screen.findViewById(R.id.success_title)).getText().toString());
        assertEquals("Your ticket number is T-1042. We will get back to you as soon as possible.",
                ((TextView) screen.findViewById(R.id.success_subtitle)).getText().toString());
        screen.findViewById(R.id.success_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
