package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evdedex.messaging.sdk.api.EvdeDex;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.google.firebase.iid.FirebaseInstanceId;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.core.ChatPreferences;
import app.core.LiveChatComponent;
import app.core.NotificationHelper;
import app.core.ServiceLocator;
import stubs.servers.BackendStub;

/**
 * The EvdeDex chat as the app reaches it: with the CMS's liveChat section naming an EvdeDex
 * account, the help tab's chat tile starts that chat (its settings stored, the SDK initialised and
 * the device's push token registered) and opens its screen, where the customer's message goes into
 * the conversation (the SDK's stand-in keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class EvdeDexChatTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = OAChatTestSupport.startBackend("\"evdedex\": {\"accountId\": \"brand-7\", \"authCode\": \"code-7\", \"publicKey\": \"key-7\"}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        backend.stop();
    }

    /** The SDK's stand-in keeps its state in static fields: the chat is logged out after each test. */
    @After
    public void logOut() {
        ChatPreferences prefs = ((LiveChatComponent) ServiceLocator.getComponent()).getChatConfig();
        EvdeDex.logOut(null, "brand-7", prefs.getEnvironment().getAppId(), new LogoutEvdeDexCallback() {
            @Override
            public void onLogoutSucceed() {
            }

            @Override
            public void onLogoutFailed() {
            }
        });
    }

    @Test
    public void theHelpTabsChatTileOpensTheEvdeDexChat() throws Exception {
        OAChatTestSupport.tapChatTile();

        EvdeDexChatWrapperActivity screen = AuthTestSupport.next(EvdeDexChatWrapperActivity.class);
        ChatPreferences prefs = ((LiveChatComponent) ServiceLocator.getComponent()).getChatConfig();
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), prefs.getPushToken());

        assertTrue("no conversation", waitFor(() -> findInput(screen.getWindow().getDecorView()) != null));
        EditText input = findInput(screen.getWindow().getDecorView());
        input.setText("Where is my parcel?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("Where is my parcel?"), EvdeDex.getMessages());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Where is my parcel?"));
    }

    /** A tap on the chat's upload or download notification opens the chat screen. */
    @Test
    public void theChatNotificationsTapOpensTheChatScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent tap = shadowOf(NotificationHelper.Companion.createChatIntent(app)).getSavedIntent();
        ResolveInfo screen = app.getPackageManager().resolveActivity(tap, 0);
        assertEquals(EvdeDexChatWrapperActivity.class.getName(), screen == null ? null : screen.activityInfo.name);
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
