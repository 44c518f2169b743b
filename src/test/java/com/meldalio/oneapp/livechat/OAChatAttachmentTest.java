/*
 * Checks that an image picked in the chat screen is uploaded and sent as an attachment message,
 * and that tapping its line opens the image viewer with the image drawn. Both servers start once
 * for the class, with uploads enabled for png and jpg. The test writes a small PNG into the app
 * cache and answers the document picker with that file's URI. It then polls the chat server's file
 * store and transcript, finds the file's own line and taps it.
 */
package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.livechat.components.imageviewer.ImageViewerActivity;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.core.AppResourceIds;
import app.core.R;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/**
 * With uploads allowed by the CMS, an image the customer picks is uploaded and sent into the chat;
 * its line's tap opens the image viewer, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OAChatAttachmentTest {

    /**
     * Started in startServers and stopped in stopServers, so they are shared by every test in the
     * class.
     */
    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        // The extra settings are spliced inside the chat settings object, so they must begin with
        // a comma; the picked file is a .png, one of the listed types.
        backend = OAChatTestSupport.startBackend(chat, ", \"enableAttachmentUpload\": true, \"allowedFileTypes\": \"png, jpg\"");
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void aPickedImageIsSentAndItsTapOpensTheImageViewer() throws Exception {
        OAChatWrapperActivity screen = OAChatTestSupport.openChat();
        File image = new File(screen.getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A tiny real image is enough: an 8 by 8 ARGB bitmap written as PNG, which is lossless
            // and so ignores the quality of 100.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.oa_chat_attach).performClick();
        // Robolectric records intents started for a result instead of showing a picker, so the
        // next one must be the document picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Returning the same request intent lets the activity match the result to its request, as
        // if the picker had returned the file.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        assertTrue("not uploaded", waitFor(() -> chat.files().containsKey("parcel.png")));
        // The sent text pairs a placeholder with the server path of the upload, so this line only
        // appears after the upload has a path.
        assertTrue("not sent: " + chat.transcript(), waitFor(() -> chat.transcript().contains(
                "customer: %attachment/content%:/chat-service/attachments/parcel.png")));
        ArrayList<View> lines = new ArrayList<>();
        // The file's own line: the agent's answer, which may come first, names the file too.
        assertTrue(waitFor(() -> {
            lines.clear();
            screen.getWindow().getDecorView().findViewsWithText(lines, "parcel.png", View.FIND_VIEWS_WITH_TEXT);
            // Keeps only views whose whole text is the file name, which drops the agent's reply
            // that merely contains it.
            lines.removeIf(line -> !"parcel.png".contentEquals(((android.widget.TextView) line).getText()));
            return !lines.isEmpty();
        }));
        lines.get(0).performClick();

        ImageViewerActivity viewer = AuthTestSupport.next(ImageViewerActivity.class);
        // The image loader hands its results on in batches after a delay: the clock moves on while it waits.
        assertTrue("the image is not shown", waitFor(() -> {
            // Each poll moves the main looper's clock on by 250 ms, letting the delayed batch be
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ((ImageView) viewer.findViewById(AppResourceIds.ViewIds.photoview)).getDrawable() != null;
        }));
    }
}
