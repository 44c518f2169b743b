// Stand-in for the live chat's servers (the Avaya chat: its REST API and its CometD/Bayeux endpoint; the Genesys chat on a channel of that endpoint): a Jetty 9.4 server on 127.0.0.1 with CometD 4.0.9 (WebSocket), an agent answering from the seed "chatAgent" of seed/help.json.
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
 * POST /chat-service/api/attachment/upload a file (multipart part "file"), kept: {"status", "data": {"accessUrl", "fileName", "isImage"}}
 * /cometd                                  Bayeux (WebSocket) on the channel {@link #CHANNEL}: the client's "open" is
 *                                          answered with "callInitiated", then "callConnected" with the agent's
 *                                          greeting; each "chatsend" is kept in the transcript and answered by the agent
 *                                          (seed "chatAgent": "name", "greeting", "answer"; "{message}" in the answer is
 *                                          the customer's text); "typing" keeps whether the customer is typing; "close"
 *                                          ends the call ("callClosed")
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
    private boolean customerTyping;
    private final Map<String, byte[]> files = new LinkedHashMap<>();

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
        ServletHolder rest = new ServletHolder(new RestServlet());
        rest.getRegistration().setMultipartConfig(new javax.servlet.MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        context.addServlet(rest, "/*");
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
        bayeux.createChannelIfAbsent(GENESYS_CHANNEL, channel -> channel.setPersistent(true));
        bayeux.getChannel(GENESYS_CHANNEL).addListener(new ServerChannel.MessageListener() {
            @Override
            public boolean onMessage(ServerSession from, ServerChannel channel, ServerMessage.Mutable message) {
                if (from != agentSession.getServerSession()) {
                    onGenesysCustomer(from, message.getDataAsMap());
                }
                return true;
            }
        });
    }

    /** The Genesys chat's channel (a CometD channel beside the Avaya one, on the same /cometd). */
    public static final String GENESYS_CHANNEL = "/chat/genesys";
    /** The position of each Genesys chat's last entry, by the chat's secure key. */
    private final Map<String, Integer> genesysChats = new LinkedHashMap<>();

    /**
     * The Genesys chat: "requestChat" opens a chat (chatId, secureKey) and answers with the client and the agent
     * joining and the agent's greeting; "sendMessage" with the chat's secure key is kept in the transcript and
     * answered by the agent (the client's entry echoed first); "disconnect" ends the chat (the agent leaves).
     * A request with an unknown secure key is only recorded.
     */
    private void onGenesysCustomer(ServerSession customer, Map<String, Object> data) {
        Object operation = data == null ? null : data.get("operation");
        String key = data == null ? null : (String) data.get("secureKey");
        List<Map<String, Object>> entries = new ArrayList<>();
        synchronized (this) {
            requests.add("cometd " + operation);
            if ("requestChat".equals(operation)) {
                key = "key-" + calls.incrementAndGet();
                genesysChats.put(key, 0);
                entries.add(genesysEntry(key, "ParticipantJoined", "Client", String.valueOf(data.get("nickname")), null));
                entries.add(genesysEntry(key, "ParticipantJoined", "Agent", agent.get("name").getAsString(), null));
                entries.add(genesysEntry(key, "Message", "Agent", agent.get("name").getAsString(), agent.get("greeting").getAsString()));
            } else if (!genesysChats.containsKey(key)) {
                return;
            } else if ("sendMessage".equals(operation)) {
                String text = String.valueOf(data.get("message"));
                String answer = agent.get("answer").getAsString().replace("{message}", text);
                transcript.add("customer: " + text);
                transcript.add(agent.get("name").getAsString() + ": " + answer);
                entries.add(genesysEntry(key, "Message", "Client", null, text));
                entries.add(genesysEntry(key, "Message", "Agent", agent.get("name").getAsString(), answer));
            } else if ("disconnect".equals(operation)) {
                entries.add(genesysEntry(key, "ParticipantLeft", "Agent", agent.get("name").getAsString(), null));
                genesysChats.remove(key);
            }
        }
        if (!entries.isEmpty()) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("chatId", "chat-" + key.substring(4));
            message.put("secureKey", key);
            message.put("messages", entries);
            customer.deliver(agentSession, GENESYS_CHANNEL, message, Promise.noop());
        }
    }

    private Map<String, Object> genesysEntry(String key, String type, String fromType, String nickname, String text) {
        Map<String, Object> from = new LinkedHashMap<>();
        from.put("nickname", nickname);
        from.put("participantId", "Client".equals(fromType) ? 1 : 2);
        from.put("type", fromType);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("index", genesysChats.merge(key, 1, Integer::sum));
        entry.put("type", type);
        entry.put("utcTime", System.currentTimeMillis());
        entry.put("text", text);
        entry.put("from", from);
        return entry;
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
        } else if ("typing".equals(operation)) {
            synchronized (this) {
                customerTyping = "1".equals(data.get("typing"));
            }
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

    /** Whether the customer's last typing state was "typing". */
    public synchronized boolean customerTyping() {
        return customerTyping;
    }

    /** The files uploaded, by name, with their bytes. */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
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
            } else if (path.endsWith("/chat-service/api/attachment/upload")) {
                javax.servlet.http.Part file;
                try {
                    file = request.getPart("file");
                } catch (javax.servlet.ServletException e) {
                    throw new IOException(e);
                }
                String name = file.getSubmittedFileName();
                synchronized (ChatStub.this) {
                    files.put(name, org.eclipse.jetty.util.IO.readBytes(file.getInputStream()));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accessUrl", "/chat-service/attachments/" + name);
                data.put("fileName", name);
                data.put("isImage", String.valueOf(file.getContentType()).startsWith("image/"));
                body.put("status", "success");
                body.put("data", data);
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
