package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.R;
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
        backend = LauncherTestSupport.startBackend();
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("moduleMap").add("helpAndSupport", JsonParser.parseString("{\"liveChat\": {\"enable\": true,"
                + " \"avaya\": {\"enabled\": true, \"cometDUrl\": \"" + chat.cometDUrl() + "\", \"apiUrl\": \"" + chat.apiUrl()
                + "\", \"channelName\": \"" + ChatStub.CHANNEL + "\"}}}"));
        backend.setState("cmsConfig", cms.toString());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void theHelpTabsChatTileOpensTheChatAndTheAgentAnswers() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "HELP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        assertTrue("the help landing is not shown", waitFor(() -> home.getCurrentFragment() instanceof HelpAndSupportLandingFragment));

        View tile = home.getCurrentFragment().getView().findViewById(R.id.help_landing_live_chat);
        assertTrue("no live-chat tile", waitFor(() -> tile.findViewById(R.id2.live_chat_action_button) != null));
        tile.findViewById(R.id2.live_chat_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        OAChatWrapperActivity screen = AuthTestSupport.next(OAChatWrapperActivity.class);
        assertTrue("the agent did not greet: " + chat.requests(),
                waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Hello, this is Anna. How can I help?")));

        ((EditText) screen.findViewById(R.id.oa_chat_input)).setText("My parcel");
        screen.findViewById(R.id.oa_chat_send).performClick();

        assertTrue("no answer: " + texts(screen.getWindow().getDecorView()),
                waitFor(() -> texts(screen.getWindow().getDecorView()).contains("I have checked it: My parcel is on its way.")));
        assertEquals("customer: My parcel", chat.transcript().get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
