package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.toolbar.GenesysChatToolbar;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/**
 * The Genesys chat as the app reaches it: with the CMS's liveChat section naming the Genesys chat,
 * the help tab's tile opens the chat, which requests a chat on its CometD channel, shows the
 * agent's greeting and name, sends what the customer types and shows the answer; the toolbar's
 * options end the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GenesysChatTest {

    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        backend = OAChatTestSupport.startBackend("\"genesys\": {\"enabled\": true, \"cometDUrl\": \"" + chat.cometDUrl()
                + "\", \"defaultChannelName\": \"" + ChatStub.GENESYS_CHANNEL + "\", \"defaultNickName\": \"Customer\"}");
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void theHelpTabsChatTileOpensTheGenesysChatAndTheAgentAnswers() throws Exception {
        OAChatTestSupport.tapChatTile();

        OAChatWrapperActivity screen = AuthTestSupport.next(OAChatWrapperActivity.class);
        assertTrue("the agent did not greet: " + chat.requests(),
                waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Anna: Hello, this is Anna. How can I help?")));

        ((EditText) screen.findViewById(R.id.oa_chat_input)).setText("My parcel");
        screen.findViewById(R.id.oa_chat_send).performClick();

        assertTrue("no answer: " + chat.requests(),
                waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Anna: I have checked it: My parcel is on its way.")));
        assertEquals("customer: My parcel", chat.transcript().get(0));
        assertTrue(chat.requests().contains("cometd requestChat"));

        // The agent's name heads the chat once they joined; the toolbar's options end the chat on the server.
        GenesysChatToolbar toolbar = (GenesysChatToolbar) screen.getToolbar();
        assertEquals("Anna", String.valueOf(toolbar.getSubtitle()));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && shadowOf(((ImageButton) child).getDrawable()).getCreatedFromResId() == android.R.drawable.ic_menu_more) {
                child.performClick();
            }
        }
        assertTrue("the chat was not ended: " + chat.requests(), waitFor(() -> chat.requests().contains("cometd disconnect")));
    }
}
