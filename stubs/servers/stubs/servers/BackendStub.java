// Stand-in for the app's REST backend and CMS servers: a small HTTP server on 127.0.0.1 with state seeded from backend-seed.json.
package stubs.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves, at any path prefix (so the app's base URL may carry one):
 * <pre>
 * GET  .../appConfig                              seed "appConfig"      (AppConfigResponse)
 * GET  .../appUpdateInfo                          seed "appUpdateInfo"  (AppUpdateInfo)
 * GET  .../swagger/{cmsNatcoKey}/cl_app_config.json  seed "cmsConfig"   (ConfigResponse)
 * GET  .../{api_key}/{versionName}/config_diff.json  seed "configDiff"  (ConfigResponse)
 * GET  .../{api_key}/{versionName}/i18n_diff.json    seed "i18nDiff"    (map of maps)
 * POST .../protocol/openid-connect/token           TokenResponse, lifetimes from seed "token"
 * POST .../login/                                 sign-in (LoginRequest) against seed "users": tokens, or 401
 *                                                  (a user that seed "loginAnswers" names: that status and body)
 * POST .../centralLogging/logs                     stores the body; GET returns all stored
 * GET|PUT|POST /__stub/state/{key}                 read or replace a top-level seed entry
 * POST /__stub/reset                               back to the seed file; GET /__stub/requests: call log
 * </pre>
 * and what each area's handler of {@link #AREAS} answers; their seed entries stand in the files of
 * the folder seed/ beside the seed file, merged into it.
 */
public final class BackendStub {

    /** One area's endpoints: answers a call it knows (true) or leaves it to the next (false). */
    interface Area {
        boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException;
    }

    private static final Area[] AREAS = {
        new HelpBackend(),
        new PaymentBackend(),
        new SmallerBackend(),
        new SdkBackend(),
        new BillingBackend(),
        new ServiceBackend(),
        new HomeBackend(),
        new AuthBackend(),
        new HgwBackend(),
        new CmdBackend(),
    };

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject seed;
    private final Map<String, JsonElement> state = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final JsonArray logs = new JsonArray();
    private final AtomicInteger tokenCount = new AtomicInteger();

    private BackendStub(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start() throws IOException {
        return start(0, Paths.get("stubs/servers/backend-seed.json"));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed file, or the test resource of that name. */
    public static BackendStub start(int port, Path seedFile) throws IOException {
        return new BackendStub(port, readSeed(seedFile));
    }

    private static JsonObject readSeed(Path seedFile) throws IOException {
        if (Files.isRegularFile(seedFile)) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
            Path areas = seedFile.resolveSibling("seed");
            if (Files.isDirectory(areas)) {
                try (java.util.stream.Stream<Path> files = Files.list(areas)) {
                    for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                        JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
                        part.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
                    }
                }
            }
            return seed;
        }
        String name = seedFile.getFileName().toString();
        for (String res : new String[] {"/" + name, "/stubs/servers/" + name}) {
            try (InputStream in = BackendStub.class.getResourceAsStream(res)) {
                if (in != null) {
                    return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        }
        throw new IOException("seed not found: " + seedFile.toAbsolutePath() + " (nor as resource " + name + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Restores every entry from the seed and forgets issued tokens, stored logs and the call log. */
    public synchronized void reset() {
        state.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            state.put(e.getKey(), e.getValue().deepCopy());
        }
        refreshTokens.clear();
        requests.clear();
        while (logs.size() > 0) {
            logs.remove(0);
        }
    }

    /** Replaces a top-level entry (e.g. "appConfig") with the given JSON; later calls return it. */
    public void setState(String key, String json) {
        state.put(key, JsonParser.parseString(json));
    }

    public JsonElement getState(String key) {
        return state.get(key);
    }

    /** "METHOD /path?query" of every call so far, admin calls excluded. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.startsWith("/__stub/")) {
                handleAdmin(ex, method, path.substring("/__stub/".length()), body);
                return;
            }
            synchronized (this) {
                requests.add(method + " " + path + (query == null ? "" : "?" + query));
            }
            if (method.equals("GET") && path.matches("(.*/)?appConfig/?")) {
                sendState(ex, "appConfig");
            } else if (method.equals("GET") && path.matches("(.*/)?appUpdateInfo/?")) {
                sendState(ex, "appUpdateInfo");
            } else if (method.equals("GET") && path.matches("(.*/)?swagger/[^/]+/cl_app_config\\.json")) {
                sendState(ex, "cmsConfig");
            } else if (method.equals("GET") && path.matches(".*/[^/]+/[^/]+/config_diff\\.json")) {
                sendState(ex, "configDiff");
            } else if (method.equals("GET") && path.matches(".*/[^/]+/[^/]+/i18n_diff\\.json")) {
                sendState(ex, "i18nDiff");
            } else if (method.equals("POST") && path.matches(".*/protocol/openid-connect/token")) {
                issueToken(ex, parseForm(body));
            } else if (method.equals("POST") && path.matches("(.*/)?login/?")) {
                signIn(ex, body);
            } else if (path.matches("(.*/)?centralLogging/logs")) {
                synchronized (this) {
                    if (method.equals("POST")) {
                        logs.add(body.isEmpty() ? new JsonObject() : parseOrString(body));
                        send(ex, 200, "{}");
                    } else {
                        send(ex, 200, GSON.toJson(logs));
                    }
                }
            } else if (state.containsKey("sessionEnded") && state.get("sessionEnded").getAsBoolean()) {
                // auth: a session that the server has ended (seed "sessionEnded"): any call but the sign-in is refused.
                send(ex, 401, "{\"error\":\"session_ended\"}");
            } else if (!handledByArea(ex, method, path, query, body)) {
                send(ex, 404, "{\"error\":\"not_found\",\"path\":" + GSON.toJson(path) + "}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}");
        }
    }

    private boolean handledByArea(HttpExchange ex, String method, String path, String query, String body) throws IOException {
        for (Area area : AREAS) {
            if (area.handle(this, ex, method, path, query, body)) {
                return true;
            }
        }
        return false;
    }

    private void handleAdmin(HttpExchange ex, String method, String rest, String body) throws IOException {
        if (rest.startsWith("state/")) {
            String key = rest.substring("state/".length());
            if (method.equals("PUT") || method.equals("POST")) {
                state.put(key, JsonParser.parseString(body));
                send(ex, 200, GSON.toJson(state.get(key)));
            } else {
                sendState(ex, key);
            }
        } else if (rest.equals("reset") && method.equals("POST")) {
            reset();
            send(ex, 200, "{}");
        } else if (rest.equals("requests")) {
            send(ex, 200, GSON.toJson(requests()));
        } else {
            send(ex, 404, "{\"error\":\"not_found\"}");
        }
    }

    /** Keycloak-style token endpoint: any client gets a token; a refresh needs a refresh_token issued here. */
    private void issueToken(HttpExchange ex, Map<String, String> form) throws IOException {
        // Unlike an OAuth 2.0 token endpoint, this stub does not require grant_type or
        // authenticate the client. The standard rejects a request without grant_type with
        // invalid_request, and requires a confidential client to authenticate for
        // client_credentials and refresh_token grants. Here a missing grant_type counts as
        // client_credentials, and any client_id or secret in the form is ignored, so every request
        // except a refresh with an unknown token gets a token pair.
        String grant = form.getOrDefault("grant_type", "client_credentials");
        if (grant.equals("refresh_token")) {
            String old = form.get("refresh_token");
            if (old == null || refreshTokens.remove(old) == null) {
                send(ex, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
        }
        JsonObject lifetimes = state.containsKey("token") ? state.get("token").getAsJsonObject() : new JsonObject();
        int n = issueTokenPair();
        JsonObject token = new JsonObject();
        token.addProperty("access_token", "stub-access-" + n);
        token.addProperty("expires_in", lifetimes.has("expires_in") ? lifetimes.get("expires_in").getAsInt() : 300);
        token.addProperty("refresh_expires_in",
                lifetimes.has("refresh_expires_in") ? lifetimes.get("refresh_expires_in").getAsInt() : 1800);
        token.addProperty("refresh_token", "stub-refresh-" + n);
        token.addProperty("token_type", "Bearer");
        send(ex, 200, GSON.toJson(token));
    }

    /** A new access and refresh token pair, numbered n; the refresh token is accepted once later. */
    int issueTokenPair() {
        int n = tokenCount.incrementAndGet();
        refreshTokens.put("stub-refresh-" + n, "stub-access-" + n);
        return n;
    }

    /** Signs in a user of seed "users" whose username and password match; anyone else gets 401. */
    private void signIn(HttpExchange ex, String body) throws IOException {
        JsonObject login = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String username = login.has("username") ? login.get("username").getAsString() : null;
        String password = login.has("password") ? login.get("password").getAsString() : null;
        JsonElement users = state.get("users");
        if (username != null && password != null && users != null) {
            for (JsonElement user : users.getAsJsonArray()) {
                JsonObject u = user.getAsJsonObject();
                if (username.equals(u.get("username").getAsString()) && password.equals(u.get("password").getAsString())) {
                    // auth: an account the seed's "loginAnswers" name gets that refusal instead of a session.
                    JsonElement answers = state.get("loginAnswers");
                    if (answers != null && answers.getAsJsonObject().has(username)) {
                        JsonObject answer = answers.getAsJsonObject().getAsJsonObject(username);
                        send(ex, answer.get("status").getAsInt(), GSON.toJson(answer.get("body")));
                        return;
                    }
                    int n = issueTokenPair();
                    JsonObject session = new JsonObject();
                    session.addProperty("accessToken", "stub-access-" + n);
                    session.addProperty("refreshToken", "stub-refresh-" + n);
                    session.addProperty("expiresIn", 300);
                    send(ex, 200, GSON.toJson(session));
                    return;
                }
            }
        }
        send(ex, 401, "{\"error\":\"invalid_credentials\"}");
    }

    void sendState(HttpExchange ex, String key) throws IOException {
        JsonElement value = state.get(key);
        if (value == null) {
            send(ex, 404, "{\"error\":\"no_state\",\"key\":" + GSON.toJson(key) + "}");
        } else {
            send(ex, 200, GSON.toJson(value));
        }
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement parseOrString(String body) {
        try {
            return JsonParser.parseString(body);
        } catch (RuntimeException e) {
            return GSON.toJsonTree(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int r; (r = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, r);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/servers/backend-seed.json");
        BackendStub stub = start(port, seedFile);
        System.out.println("Backend stub on " + stub.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new CountDownLatch(1).await();
    }
}
