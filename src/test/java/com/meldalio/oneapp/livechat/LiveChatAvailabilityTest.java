/*
 * The backend is started with an avaya section whose enabled flag is false.
 * OAChatTestSupport.helpTab brings up the help landing fragment. After the main looper runs, the
 * live-chat container must hold no child views.
 */
package com.meldalio.oneapp.livechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.meldalio.oneapp.helpandsupport.components.content.view.HelpAndSupportLandingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.R;
import stubs.servers.BackendStub;

/** The chat's availability that the help tab's tile follows: an Avaya chat the CMS disables is not offered. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatAvailabilityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startServer() throws Exception {
        // enabled false is the value under test; the test expects no tile even though an apiUrl is
        // given.
        backend = OAChatTestSupport.startBackend("\"avaya\": {\"enabled\": false, \"apiUrl\": \"http://127.0.0.1:9/chat-service\"}");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        backend.stop();
    }

    @Test
    public void anAvayaChatThatTheCmsDisablesShowsNoTile() throws Exception {
        HelpAndSupportLandingFragment help = OAChatTestSupport.helpTab();
        // Runs the work posted to the main looper, which may fill the tile container, before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) help.getView().findViewById(R.id.help_landing_live_chat)).getChildCount());
    }
}
