/*
 * Opens the chat and checks that partial text in the input makes the chat server see the customer
 * typing, and that clearing the field makes it see typing stopped.
 */
package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/** The chat tells the agent's side whether the customer is typing. */
@RunWith(RobolectricTestRunner.class)
public class OAChatTypingTest {

    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        backend = OAChatTestSupport.startBackend(chat, "");
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void theServerKnowsWhileTheCustomerTypes() throws Exception {
        EditText input = OAChatTestSupport.openChat().findViewById(R.id.oa_chat_input);
        // A partial message that is neither sent nor cleared.
        input.setText("My par");
        assertTrue("typing not told", waitFor(chat::customerTyping));
        // Clearing the field, not sending anything, is what must end the typing state.
        input.setText("");
        assertTrue("stopped typing not told", waitFor(() -> !chat.customerTyping()));
    }
}
