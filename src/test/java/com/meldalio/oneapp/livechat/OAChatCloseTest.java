/*
 * Checks two ways a chat ends or fails. Tapping the visible image buttons on the chat toolbar must
 * produce both a log-out request and a closed CometD connection. A message sent from the chat
 * client before any call has connected must be reported as exactly one ParameterRequiredException
 * on the session's error stream. The servers start once for the class with no extra chat settings.
 */
package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.commons.oachat.error.ParameterRequiredException;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.AppComponentImpl;
import app.core.ChatSession;
import app.core.R;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/** The chat toolbar's options action closes the call and logs the chat user out. */
@RunWith(RobolectricTestRunner.class)
public class OAChatCloseTest {

    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        // An empty string adds nothing to the base chat settings.
        backend = OAChatTestSupport.startBackend(chat, "");
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void theToolbarsOptionsCloseTheChatAndLogOut() throws Exception {
        OAChatWrapperActivity screen = OAChatTestSupport.openChat();
        ViewGroup toolbar = screen.findViewById(R.id.oa_chat_toolbar);
        // Every visible ImageButton child is clicked, so the test does not depend on which
        // position the options action takes in the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton && toolbar.getChildAt(i).getVisibility() == View.VISIBLE) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The whole request log goes into the failure message.
        assertTrue("no log-out: " + chat.requests(), waitFor(() -> chat.requests().contains("GET /csportal/v1/logout")));
        // Checked without waiting, so the close must already be logged by the time the log-out is
        // seen.
        assertTrue(chat.requests().contains("cometd close"));
    }

    /** A message sent before any call has connected is reported as a missing call id, not sent without one. */
    @Test
    public void aMessageBeforeAnyCallIsReportedAsMissingItsCallId() throws Exception {
        AuthTestSupport.signInToHome();
        // The cast reaches the session object the app itself uses, not a new one.
        ChatSession session = ((AppComponentImpl) ServiceLocator.getComponent()).chatSession();
        List<Object> errors = new ArrayList<>();
        // Subscribed before sending so an error raised during sendMessage is collected; only the
        // pair's second element, the error, is kept.
        session.getErrorStream().subscribe(error -> errors.add(error.getSecond()));
        // No chat screen was opened in this test, so no call has connected.
        session.getChatClient().sendMessage("My parcel", null);
        // Read at once with no waiting, so the error must arrive before sendMessage returns, and
        // exactly one is allowed.
        assertTrue("not reported: " + errors, errors.size() == 1 && errors.get(0) instanceof ParameterRequiredException);
    }
}
