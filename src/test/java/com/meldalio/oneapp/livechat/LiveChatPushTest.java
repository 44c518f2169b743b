package com.meldalio.oneapp.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.launcher.LauncherActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.servers.BackendStub;

/**
 * A chat push for the signed-in user: the chat's tracker posts the message as a notification, and
 * its tap starts the launcher, which after the start opens the chat over home rather than the login.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatPushTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startServer() throws Exception {
        backend = OAChatTestSupport.startBackend(
                "\"avaya\": {\"enabled\": true, \"keepCometDConnectionPersistent\": true, \"enableLocalNotifications\": true}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        backend.stop();
    }

    @Test
    public void aChatPushOpensTheChatThroughTheLauncher() throws Exception {
        // The push service hands the message to the chat's tracker, the one the help tab holds.
        Context app = RuntimeEnvironment.getApplication();
        OAChatTestSupport.helpTab().mLiveChatService.sendAnalytics(app, null, "Anna: Your parcel is on its way.");
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Anna: Your parcel is on its way.", notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)[0].toString());

        Intent launch = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        // The pending intent's back stack (home, then the chat) starts with the chat on top.
        Intent chat = LauncherTestSupport.nextStartedActivity(10_000);
        assertEquals(OAChatWrapperActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("notification_extra", false));
    }
}
