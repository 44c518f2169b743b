// Stand-in for the live chat's servers (the Avaya chat: its REST API and its CometD/Bayeux endpoint): a Jetty 9.4 server on 127.0.0.1 with CometD 4.0.9 (WebSocket), an agent answering from the seed "chatAgent" of seed/help.json.
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.cometd.bayeux.Promise;
import org.cometd.bayeux.server.BayeuxServer;
import org.cometd.bayeux.server.LocalSession;
import org.cometd.bayeux.server.ServerChannel;
import org.cometd.bayeux.server.ServerMessage;
import org.cometd.bayeux.server.ServerSession;
import org.cometd.server.CometDServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.jsr356.server.deploy.WebSocketServerContainerInitializer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <pre>
 * POST /csportal/v1/login                  the chat user (AICUser): {"success": true}, cookie AIC_SESSIONID
 * GET  /csportal/v1/getuser                {"success": true, "data": the user of the last login}
 * GET  /csportal/v1/logout                 {"success": true}: the user is forgotten
 * POST /chat-service/api/aic/escalate      the escalation (EscalateMessage): {"success": true}
 * POST /chat-service/api/initialize        {"token", "guid"} of the call
 * /cometd                                  Bayeux (WebSocket) on the channel {@link #CHANNEL}: the client's "open" is
 *                                          answered with "callInitiated", then "callConnected" with the agent's
 *                                          greeting; each "chatsend" is kept in the transcript and answered by the agent
 *                                          (seed "chatAgent": "name", "greeting", "answer"; "{message}" in the answer is
 *                                          the customer's text); "close" ends the call ("callClosed")
 * </pre>
 */
public final class ChatStub {

    public static final String CHANNEL = "/chat/avaya";

    private final Server server;
    private final JsonObject agent;
    private final AtomicInteger calls = new AtomicInteger();
    private final List<String> transcript = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private LocalSession agentSession;
    private Map<?, ?> user;

    private ChatStub(JsonObject agent) {
        this.agent = agent;
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
    }

    /** Starts on a free port of 127.0.0.1, the agent from seed/help.json's "chatAgent". */
    public static ChatStub start() throws Exception {
        JsonObject help = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/servers/seed/help.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        ChatStub stub = new ChatStub(help.getAsJsonObject("chatAgent"));
        stub.run();
        return stub;
    }

    private void run() throws Exception {
        ServletContextHandler context = new ServletContextHandler(server, "/");
        // Jetty looks its WebSocket extensions up through the context's class loader: under
        // Robolectric it must be the loader of the stand-in's own classes.
        context.setClassLoader(ChatStub.class.getClassLoader());
        WebSocketServerContainerInitializer.configure(context, null);
        ServletHolder cometd = new ServletHolder(CometDServlet.class);
        cometd.setInitParameter("transports", "org.cometd.websocket.server.WebSocketTransport");
        cometd.setInitParameter("ws.cometdURLMapping", "/cometd/*");
        cometd.setInitOrder(1);
        context.addServlet(cometd, "/cometd/*");
        context.addServlet(new ServletHolder(new RestServlet()), "/*");
        server.start();

        BayeuxServer bayeux = (BayeuxServer) context.getServletContext().getAttribute(BayeuxServer.ATTRIBUTE);
        agentSession = bayeux.newLocalSession("agent");
        agentSession.handshake();
        bayeux.createChannelIfAbsent(CHANNEL, channel -> channel.setPersistent(true));
        bayeux.getChannel(CHANNEL).addListener(new ServerChannel.MessageListener() {
            @Override
            public boolean onMessage(ServerSession from, ServerChannel channel, ServerMessage.Mutable message) {
                if (from != agentSession.getServerSession()) {
                    onCustomer(from, message.getDataAsMap());
                }
                return true;
            }
        });
    }

    private void onCustomer(ServerSession customer, Map<String, Object> data) {
        Object operation = data == null ? null : data.get("operation");
        synchronized (this) {
            requests.add("cometd " + operation);
        }
        if ("open".equals(operation)) {
            String callId = "call-" + calls.incrementAndGet();
            say(customer, event("callInitiated", callId, null));
            say(customer, event("callConnected", callId, agent.get("greeting").getAsString()));
        } else if ("chatsend".equals(operation)) {
            String text = String.valueOf(data.get("message"));
            String answer = agent.get("answer").getAsString().replace("{message}", text);
            synchronized (this) {
                transcript.add("customer: " + text);
                transcript.add(agent.get("name").getAsString() + ": " + answer);
            }
            say(customer, event("chatMessage", String.valueOf(data.get("callid")), answer));
        } else if ("close".equals(operation)) {
            say(customer, event("callClosed", null, null));
        }
    }

    private Map<String, Object> event(String event, String callId, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("event", event);
        if (callId != null) {
            message.put("callid", callId);
        }
        if (text != null) {
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("userType", "Agent");
            chat.put("userName", agent.get("name").getAsString());
            chat.put("message", text);
            chat.put("datetime", String.valueOf(System.currentTimeMillis()));
            message.put("chatmesg", chat);
        }
        return message;
    }

    /** The server's messages carry their data as JSON text, which the chat client parses. */
    private void say(ServerSession customer, Map<String, Object> message) {
        customer.deliver(agentSession, CHANNEL, new Gson().toJson(message), Promise.noop());
    }

    public int port() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** The chat API's URL as the CMS names it ("apiUrl": the app calls the paths beside it). */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/chat-service";
    }

    public String cometDUrl() {
        return "http://127.0.0.1:" + port() + "/cometd";
    }

    /** What was said, in order: "customer: text" and "agent name: answer". */
    public synchronized List<String> transcript() {
        return new ArrayList<>(transcript);
    }

    /** The calls received, in order: "POST /path" and "cometd operation". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() throws Exception {
        server.stop();
    }

    private final class RestServlet extends HttpServlet {
        private final Gson gson = new Gson();

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String path = request.getRequestURI();
            synchronized (ChatStub.this) {
                requests.add(request.getMethod() + " " + path);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            if (path.endsWith("/csportal/v1/login")) {
                synchronized (ChatStub.this) {
                    user = gson.fromJson(request.getReader(), Map.class);
                }
                response.addHeader("Set-Cookie", "AIC_SESSIONID=aic-" + (calls.get() + 1) + "; Path=/");
                body.put("success", true);
            } else if (path.endsWith("/csportal/v1/getuser")) {
                synchronized (ChatStub.this) {
                    body.put("success", user != null);
                    body.put("data", user);
                }
            } else if (path.endsWith("/csportal/v1/logout")) {
                synchronized (ChatStub.this) {
                    user = null;
                }
                body.put("success", true);
            } else if (path.endsWith("/chat-service/api/aic/escalate")) {
                body.put("success", true);
            } else if (path.endsWith("/chat-service/api/initialize")) {
                body.put("token", "chat-token-" + calls.get());
                body.put("guid", "guid-" + calls.get());
            } else {
                response.sendError(404);
                return;
            }
            response.setContentType("application/json");
            response.getOutputStream().write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }
}
