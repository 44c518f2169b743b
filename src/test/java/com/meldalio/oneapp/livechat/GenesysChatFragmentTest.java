package com.meldalio.oneapp.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.livechat.components.livechat.genesyschat.fragment.ChatFragment;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.servers.BackendStub;
import stubs.servers.ChatStub;

/**
 * The other version's chat view (genesyschat ChatFragment; nothing in the tree opens it), hosted
 * as a fragment: it binds its layout and takes from the live-chat builder (attachChatView) the
 * presenter whose back opens the chat that the CMS names.
 */
@RunWith(RobolectricTestRunner.class)
public class GenesysChatFragmentTest {

    private static BackendStub backend;
    private static ChatStub chat;

    @BeforeClass
    public static void startServers() throws Exception {
        chat = ChatStub.start();
        backend = LauncherTestSupport.startBackend();
        JsonObject cms = backend.getState("cmsConfig").getAsJsonObject();
        cms.getAsJsonObject("moduleMap").add("helpAndSupport", JsonParser.parseString("{\"liveChat\": {\"enable\": true,"
                + " \"genesys\": {\"enabled\": true, \"cometDUrl\": \"" + chat.cometDUrl() + "\", \"defaultChannelName\": \""
                + ChatStub.GENESYS_CHANNEL + "\", \"defaultNickName\": \"Customer\"}}}"));
        backend.setState("cmsConfig", cms.toString());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        backend.stop();
        chat.stop();
    }

    @Test
    public void theChatViewsBackOpensTheChatThatTheCmsNames() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        ChatFragment fragment = new ChatFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.mMessageSendAction);
        fragment.mPresenter.onBack();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertEquals(OAChatWrapperActivity.class.getName(), opened.getComponent().getClassName());
    }
}
