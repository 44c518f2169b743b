package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import java.util.ArrayList;

import app.core.R;
import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/** The Avaya chat as the signed-in user opens it from the help tab's tile, against the chat stand-in. */
final class OAChatTestSupport {

    private OAChatTestSupport() {
    }

    /** The backend stand-in, its CMS configuring the Avaya chat on the chat stand-in with the further settings given. */
    static BackendStub startBackend(ChatStub chat, String avayaSettings) throws Exception {
        return startBackend("\"avaya\": {\"enabled\": true, \"cometDUrl\": \"" + chat.cometDUrl() + "\", \"apiUrl\": \""
                + chat.apiUrl() + "\", \"channelName\": \"" + ChatStub.CHANNEL + "\"" + avayaSettings + "}");
    }

    /** The backend stand-in, its CMS's live chat enabled with the chat settings given. */
    static BackendStub startBackend(String liveChatSettings) throws Exception {
        BackendStub backend = LauncherTestSupport.startBackend();
        configureLiveChat(backend, liveChatSettings);
        return backend;
    }

    /** The CMS's liveChat section: enabled, with the chat settings given. */
    static void configureLiveChat(BackendStub backend, String liveChatSettings) {
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("moduleMap").add("helpAndSupport",
                JsonParser.parseString("{\"liveChat\": {\"enable\": true, " + liveChatSettings + "}}"));
        backend.setState("cmsConfig", cms.toString());
    }

    /** The help tab of the home screen, after the seeded user's sign-in. */
    static HelpAndSupportLandingFragment helpTab() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "HELP", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        assertTrue("the help landing is not shown", waitFor(() -> home.getCurrentFragment() instanceof HelpAndSupportLandingFragment));
        return (HelpAndSupportLandingFragment) home.getCurrentFragment();
    }

    /** The chat screen that the help tab's tile opens, once the agent has greeted. */
    static OAChatWrapperActivity openChat() throws Exception {
        tapChatTile();
        OAChatWrapperActivity screen = AuthTestSupport.next(OAChatWrapperActivity.class);
        assertTrue("the agent did not greet", waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Hello, this is Anna.")));
        return screen;
    }

    /** The help tab's chat tile, tapped once it shows. */
    static void tapChatTile() throws Exception {
        View tile = helpTab().getView().findViewById(R.id.help_landing_live_chat);
        assertTrue("no live-chat tile", waitFor(() -> tile.findViewById(R.id2.live_chat_action_button) != null));
        tile.findViewById(R.id2.live_chat_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
