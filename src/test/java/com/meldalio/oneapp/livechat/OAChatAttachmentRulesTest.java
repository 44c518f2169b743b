/*
 * The backend enables attachment upload and allows only png and jpg files. The test opens the chat
 * and writes a .txt file, then taps attach. It answers the picker with RESULT_OK and the file's
 * Uri. It then waits for the unsupported-type text on screen and checks that the ChatStub received
 * no files.
 */
package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.core.R;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/** A picked file of a type that the CMS does not allow is not uploaded, and the customer is told why. */
@RunWith(RobolectricTestRunner.class)
public class OAChatAttachmentRulesTest {

    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        // The extra fields begin with a comma because they are joined after other chat settings;
        // txt is neither of the allowed types.
        backend = OAChatTestSupport.startBackend(chat, ", \"enableAttachmentUpload\": true, \"allowedFileTypes\": \"png, jpg\"");
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void aFileOfATypeTheCmsDoesNotAllowIsNotSent() throws Exception {
        OAChatWrapperActivity screen = OAChatTestSupport.openChat();
        // The file is written to the app's own cache directory, so the Uri built from it points at
        // a file that exists and can be read.
        File notes = new File(screen.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "parcel".getBytes());
        screen.findViewById(R.id.oa_chat_attach).performClick();
        // Feeds the result back to the startActivityForResult call that the attach tap made, so no
        // picker screen ever runs.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(notes)));
        // Read from resources, so the check follows the resource text rather than a copy of it.
        String told = screen.getString(R.string.chat_attachment_unsupported_type);
        assertTrue("not told", waitFor(() -> texts(screen.getWindow().getDecorView()).contains(told)));
        // Checked only after the message has appeared, so an upload started by the pick would have
        // had time to reach the ChatStub.
        assertTrue(chat.files().isEmpty());
    }
}
