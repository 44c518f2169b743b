package com.meldalio.oneapp.livechat;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings;
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.ChatSession;
import app.core.OAChatSession;
import stubs.servers.ChatStub;

/**
 * The live chat of the REST + CometD kind (the Avaya chat) as the CMS section configures it, against
 * the chat stand-in: the session logs in, escalates, connects and opens the chat on its channel,
 * the agent greets, a message goes to the agent and the agent's answer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class OAChatSessionTest {

    private ChatStub chat;

    @Before
    public void startChat() throws Exception {
        chat = ChatStub.start();
    }

    @After
    public void stopChat() throws Exception {
        chat.stop();
    }

    @Test
    public void aMessageGoesToTheAgentAndTheAnswerComesBack() throws Exception {
        HelpAndSupportSettings cms = new Gson().fromJson("{\"liveChat\": {\"enable\": true, \"avaya\": {\"enabled\": true, \"cometDUrl\": \""
                + chat.cometDUrl() + "\", \"apiUrl\": \"" + chat.apiUrl() + "\", \"channelName\": \"" + ChatStub.CHANNEL + "\"}}}",
                HelpAndSupportSettings.class);
        ChatSession session = new OAChatSession(RuntimeEnvironment.getApplication(), () -> cms, new Gson(), () -> "anna.nowak", () -> "token");
        List<String> said = new CopyOnWriteArrayList<>();
        session.getMessageStream().subscribe(pair -> {
            if (pair.getSecond() instanceof AvayaMessage) {
                String text = ((AvayaMessage) pair.getSecond()).getChatMessage().getMessage();
                if (text != null && !text.isEmpty()) {
                    said.add(text);
                }
            }
        });

        session.reconnect();
        assertTrue("the agent did not greet: " + chat.requests(), waitFor(() -> said.contains("Hello, this is Anna. How can I help?")));
        assertTrue("the agent has not joined", session.isAgentOnline());

        session.getChatClient().sendMessage("My parcel", null);

        assertTrue("no answer: " + said, waitFor(() -> said.contains("I have checked it: My parcel is on its way.")));
        assertEquals("customer: My parcel", chat.transcript().get(0));
        session.disconnect();
    }
}
