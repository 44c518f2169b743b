package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.commons.oachat.cometd.avaya.AvayaChatHandler;
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import app.core.AppComponentImpl;
import app.core.R;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/**
 * The live chat as the app reaches it: the help tab after the login shows the live-chat tile when
 * the CMS configures the REST + CometD chat; its button opens that chat, which connects to the
 * chat stand-in, shows the agent's greeting, sends what the customer types and shows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatWidgetTest {

    private static BackendStub backend;
    private static ChatStub chat;

    /** Both stand-ins start before the app, which takes their addresses when it starts. */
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
    public void theHelpTabsChatTileOpensTheChatAndTheAgentAnswers() throws Exception {
        OAChatWrapperActivity screen = OAChatTestSupport.openChat();

        ((EditText) screen.findViewById(R.id.oa_chat_input)).setText("My parcel");
        screen.findViewById(R.id.oa_chat_send).performClick();

        assertTrue("no answer: " + texts(screen.getWindow().getDecorView()),
                waitFor(() -> texts(screen.getWindow().getDecorView()).contains("I have checked it: My parcel is on its way.")));
        assertEquals("customer: My parcel", chat.transcript().get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A bot's technical message about buttons whose text after "%technical%:" is not JSON stays a
     * plain message. The chat stand-in sends no bot messages, so the handler's step for each
     * received message is called directly.
     */
    @Test
    public void aBotMessageWhoseButtonsAreNotJsonStaysAPlainMessage() throws Exception {
        AuthTestSupport.signInToHome();
        Object client = ((AppComponentImpl) ServiceLocator.getComponent()).chatSession().getChatClient();
        ChatUserData message = new ChatUserData("Agent", "Anna", "%technical%: the buttons follow", null, null, null, null, null, null);
        Method transform = AvayaChatHandler.class.getDeclaredMethod("transformBotMessage", ChatUserData.class);
        transform.setAccessible(true);
        transform.invoke(client, message);
        assertEquals("%technical%: the buttons follow", message.getMessage());
        assertEquals(null, message.getContent());
    }
}
