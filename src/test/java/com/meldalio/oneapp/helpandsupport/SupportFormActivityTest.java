/*
 * Starts one backend for the whole class and rewrites its serviceProducts state before any test
 * runs. Each test then builds SupportFormActivity with Robolectric and drives it through its
 * getters. The first test checks the values prefilled from the intent extras and the profile. It
 * also checks a submit that sends nothing while the question is empty, and a second submit that
 * creates a ticket and starts the success screen. The second test checks that an attachment no
 * activity can open does not finish the form.
 */
package com.meldalio.oneapp.helpandsupport;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormActivity;
import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.SupportFormNavigator;
import app.core.SupportFormSubmitSuccessModel;
import stubs.servers.BackendStub;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The support form's screen, opened by its intent with a deep link's question type (nothing in the
 * tree starts it): the type preselected, the services by their labels, the customer's e-mail from
 * the profile, the question sent as a new ticket (not without a question), then the ticket-sent
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFormActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Class-scoped: both tests share this backend, and the label change below stays for both.
        backend = LauncherTestSupport.startBackend();
        // The screen lists the services by the names the customer gave them.
        JsonArray products = backend.getState("serviceProducts").getAsJsonArray();
        // Copies each product's name into label, replacing any label it had; the expected service
        // text below relies on this.
        products.forEach(product -> product.getAsJsonObject().addProperty("label", product.getAsJsonObject().get("name").getAsString()));
        backend.setState("serviceProducts", products.toString());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void sendsTheQuestionOfTheLinkedType() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SupportFormActivity.class)
                .putExtra("is_deep_link_flag", true).putExtra("typeOfQuestion", "CONTRACT");
        SupportFormActivity screen = Robolectric.buildActivity(SupportFormActivity.class, link).setup().get();
        // Polls until both the linked question type is selected and the e-mail field is filled
        // from the profile; these load separately.
        assertTrue(waitFor(() -> "CONTRACT".equals(((AppSpinner<?>) screen.getQuestionTypeSpinner()).getSelectedValue())
                && "anna.nowak@example.com".equals(((AppEditText) screen.getEmailEdit()).getValue())));
        // String.valueOf turns a null selection into "null", so a missing selection fails the
        // comparison instead of throwing.
        assertEquals("+48600100200", String.valueOf(((AppSpinner<?>) screen.getServiceIdSpinner()).getSelectedText()));

        screen.getSubmitButton().performClick();
        // The question is still empty, so this click must create no ticket: the backend's list
        // keeps its seeded size of 4.
        assertEquals(4, backend.getState("supportTickets").getAsJsonArray().size());
        ((AppEditText) screen.getQuestionEdit()).setText("When does my contract end?");
        screen.getSubmitButton().performClick();

        // Waits up to ten seconds for the activity the second submit starts.
        Intent sent = LauncherTestSupport.nextStartedActivity(10_000);
        assertEquals(SupportFormSubmitSuccessActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("T-1005", sent.getStringExtra(SupportFormSubmitSuccessModel.EXTRA_TICKET_NUMBER));
        // The new ticket sits at index 0 of the backend's list, and its category is the type given
        // in the link's extra.
        assertEquals("CONTRACT", backend.getState("supportTickets").getAsJsonArray().get(0).getAsJsonObject().get("category").getAsString());
    }

    @Test
    public void anAttachmentNoAppCanOpenLeavesTheFormOpen() {
        SupportFormActivity screen = Robolectric.buildActivity(SupportFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportFormActivity.class)).setup().get();
        // With checkActivities(true), starting an activity that nothing resolves throws. Here that
        // happens for this content uri and MIME type, and the form must stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new SupportFormNavigator(screen).navigateToUri(Uri.parse("content://media/external/file/7"), "application/x-report");
        assertFalse(screen.isFinishing());
    }
}
