/*
 * Serves picked files from a ContentProvider defined in the test and from a stream registered with
 * the resolver. Before the app starts, it also turns on attachments for two MIME types in the
 * backend's CMS config, then drives the support form reached from the help tab. pick taps the
 * attachment button, checks that a GET_CONTENT picker was started, and feeds a content uri back as
 * the picker's result. The form then gets the file's name and size from the provider's query, its
 * type from getType and its bytes from the stream. The tests cover a type outside the allowed
 * list, refused with a toast, and an accepted file that is shown, sent and recorded by the
 * backend. They also check that a refused second pick keeps the first attachment.
 */
package com.meldalio.oneapp.helpandsupport;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess.SupportFormSubmitSuccessActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import app.core.R;
import stubs.servers.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A ticket reported from the help tab's report-an-issue entry with an attachment (the CMS allows
 * attachments of its types only), which ends on the ticket-sent screen naming the new ticket's
 * number; its button leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportFormSubmitSuccessActivityTest {

    /** The files the system's picker hands out: their name, size, type and content. */
    public static class PickedFiles extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] arguments, String order) {
            // Every uri gets a single row with its last path segment as the display name and a
            // size of 9. That matches the nine bytes of "hello bil" that pick registers for every
            // file.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), 9});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only a name ending in .png reports image/png. Anything else reports text/plain,
            // which the allowed list leaves out, so notes.txt is the refused file.
            return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] arguments) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
            return 0;
        }
    }

    private static BackendStub backend;

    /** Started before the app is: the app takes the stand-in's address when it starts. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        // JsonObject.add replaces any existing helpAndSupport entry. The allowed types are one
        // comma-separated string.
        cms.getAsJsonObject("moduleMap").add("helpAndSupport", JsonParser.parseString(
                "{\"supportFormTicket\": {\"enableAttachment\": true, \"allowedMimeTypes\": \"image/png,application/pdf\"}}"));
        backend.setState("cmsConfig", cms.toString());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void pick(SupportFormFragment form, String name) throws InterruptedException {
        form.getView().findViewById(R.id.attachment_button).performClick();
        Intent picker = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The authority is the one each test registers PickedFiles under, so query and getType for
        // this uri reach that provider.
        Uri file = Uri.parse("content://oneapp.test.files/" + name);
        // The file's bytes come from the shadowed resolver's registered stream, not from
        // PickedFiles, which serves only metadata.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(file,
                new ByteArrayInputStream("hello bil".getBytes()));
        // Delivers the picker's result to the activity hosting the form, as if the user had chosen
        // this file.
        shadowOf(form.requireActivity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void aTicketWithItsAttachmentEndsOnTheTicketSentScreen() throws Exception {
        // Registered in each test before the form is reached, so the authority that pick uses
        // resolves.
        Robolectric.setupContentProvider(PickedFiles.class, "oneapp.test.files");
        SupportFormFragment form = HelpTestSupport.formFromHelpTab();
        View fields = form.getView();
        ((AppSpinner<?>) fields.findViewById(R.id.category_spinner)).setSelection(2);
        ((AppEditText) fields.findViewById(R.id.question_edit)).setText("The bill photo is attached");

        // A type the CMS does not name is refused.
        pick(form, "notes.txt");
        assertEquals(form.getString(R.string.support_form_invalid_file_type), ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is attached, so the attachment area stays hidden.
        assertEquals(View.GONE, fields.findViewById(R.id.attachment_container).getVisibility());
        pick(form, "bill.png");
        // The accepted png makes the attachment area visible, with the file's display name from
        // the provider's query.
        assertEquals(View.VISIBLE, fields.findViewById(R.id.attachment_container).getVisibility());
        assertEquals("bill.png", ((TextView) fields.findViewById(R.id.attachment_item)).getText().toString());
        fields.findViewById(R.id.submit_button).performClick();

        SupportFormSubmitSuccessActivity screen = AuthTestSupport.next(SupportFormSubmitSuccessActivity.class);
        // The first ticket in the backend's list is the one just created; its attachment is an
        // object with mimeType and content.
        JsonObject attachment = backend.getState("supportTickets").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("attachment");
        assertEquals("image/png", attachment.get("mimeType").getAsString());
        // The content is compared with a fixed encoded string, not with the raw text registered in
        // pick.
        assertEquals("aGVsbG8gYmls", attachment.get("content").getAsString());
        assertEquals("Your request has been sent", ((TextView) screen.findViewById(R.id.success_title)).getText().toString());
        // The subtitle names the number of the ticket the backend just created.
        assertEquals("Your ticket number is T-1005. We will get back to you as soon as possible.",
                ((TextView) screen.findViewById(R.id.success_subtitle)).getText().toString());
        screen.findViewById(R.id.success_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedSecondFileLeavesTheFirstAttachmentAsItWas() throws Exception {
        Robolectric.setupContentProvider(PickedFiles.class, "oneapp.test.files");
        SupportFormFragment form = HelpTestSupport.formFromHelpTab();
        // An accepted png first, then a refused text file. The refusal shows the toast but must
        // not clear or replace the stored attachment, whose type stays image/png.
        pick(form, "bill.png");
        pick(form, "notes.txt");
        assertEquals(form.getString(R.string.support_form_invalid_file_type), ShadowToast.getTextOfLatestToast());
        assertEquals("bill.png", ((TextView) form.getView().findViewById(R.id.attachment_item)).getText().toString());
        assertEquals("image/png", form.getAttachment().getMimeType());
    }
}
