// Stand-in for the data-collection and Wi-Fi steering SDKs' backend (area "sdk"): users and their
// token, device info, record upload, SDK settings and Wi-Fi predictions, with state in BackendStub.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * <pre>
 * POST .../v4/users/requestToken   {cid, cls, uid, rlm}: {act: JWT} when cid/cls match seed "sdkClient", else 401
 * POST .../v4/users                text/plain token: registers the user (state "sdkUsers")
 * PUT  .../v4/users/device         device info of a registered token (state "sdkDevices"); 401 otherwise
 * POST .../v4/info/message         a record with a valid token: stored in state "sdkMessages"; 401 otherwise;
 *                                  state "sdkMessageStatus" (a number), when set, is answered instead
 * POST .../v4/settings/scsdk       seed "sdkSettings"
 * GET  .../loyaltyPoints/seamlessConnectivity/eligibility   the app's backend: state "scEligible" (true or false; 503 when null)
 * GET  .../seamlessConnectivity/credentials            the app's backend: the user's hotspot login, state "scCredentials"
 * POST .../seamlessConnectivity/credentials/password   a new password while "scCredentials".passwordsLeft is above 0 (then one less); else 429
 * POST .../v4/wifis/prediction     seed "sdkPredictions" (list of geohash predictions); the request is kept in "sdkPredictionRequests"
 * The captive portal of a hotspot (WISPr 1.0), the steering SDK's connectivity check pointed here:
 * GET  /generate_204               204 when state "wisprOnline" is true, else 302 with the WISPr redirect XML (LoginURL /wispr/auth)
 * POST /wispr/auth                form UserName, Password: a seed "wisprUsers" entry logs in ("wisprOnline" true, the user
 *                                  added to "wisprLogins"): reply code 50 with the LogoffURL; else code 100
 * GET  /wispr/logoff               "wisprOnline" false
 * </pre>
 */
final class SdkBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("POST") && path.endsWith("/v4/users/requestToken")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject client = stub.getState("sdkClient").getAsJsonObject();
            if (!str(req, "cid").equals(str(client, "clientId")) || !str(req, "cls").equals(str(client, "clientSecret"))) {
                BackendStub.send(ex, 401, "{\"error\":\"invalid_client\"}");
                return true;
            }
            long exp = System.currentTimeMillis() / 1000 + client.get("tokenLifetimeSeconds").getAsLong();
            String token = jwt("{\"sub\":\"" + str(req, "uid") + "\",\"exp\":" + exp + "}");
            synchronized (stub) {
                append(stub, "sdkTokens", new JsonPrimitive(token));
            }
            BackendStub.send(ex, 200, "{\"act\":\"" + token + "\"}");
        } else if (method.equals("POST") && path.endsWith("/v4/users")) {
            synchronized (stub) {
                if (!array(stub, "sdkTokens").contains(new JsonPrimitive(body))) {
                    BackendStub.send(ex, 401, "{}");
                    return true;
                }
                append(stub, "sdkUsers", new JsonPrimitive(body));
            }
            BackendStub.send(ex, 201, "{}");
        } else if (method.equals("PUT") && path.endsWith("/v4/users/device")) {
            if (!authorized(stub, ex)) {
                BackendStub.send(ex, 401, "{}");
                return true;
            }
            synchronized (stub) {
                append(stub, "sdkDevices", JsonParser.parseString(body));
            }
            BackendStub.send(ex, 200, "{}");
        } else if (method.equals("POST") && path.endsWith("/v4/info/message")) {
            JsonElement forced = stub.getState("sdkMessageStatus");
            if (forced != null && !forced.isJsonNull()) {
                BackendStub.send(ex, forced.getAsInt(), "{}");
                return true;
            }
            if (!authorized(stub, ex)) {
                BackendStub.send(ex, 401, "{}");
                return true;
            }
            synchronized (stub) {
                append(stub, "sdkMessages", JsonParser.parseString(body));
            }
            BackendStub.send(ex, 200, "{}");
        } else if (method.equals("GET") && path.endsWith("/seamlessConnectivity/credentials")) {
            stub.sendState(ex, "scCredentials");
        } else if (method.equals("POST") && path.endsWith("/seamlessConnectivity/credentials/password")) {
            synchronized (stub) {
                JsonObject credentials = stub.getState("scCredentials").getAsJsonObject();
                int left = credentials.get("passwordsLeft").getAsInt();
                if (left <= 0) {
                    BackendStub.send(ex, 429, "{\"message\":\"password limit reached\"}");
                    return true;
                }
                credentials.addProperty("passwordsLeft", left - 1);
                credentials.addProperty("password", java.util.UUID.randomUUID().toString().substring(0, 12));
                credentials.addProperty("state", "unused");
                stub.setState("scCredentials", credentials.toString());
                BackendStub.send(ex, 200, credentials.toString());
            }
        } else if (method.equals("GET") && path.endsWith("/loyaltyPoints/seamlessConnectivity/eligibility")) {
            JsonElement eligible = stub.getState("scEligible");
            if (eligible == null || eligible.isJsonNull()) {
                BackendStub.send(ex, 503, "{}");
                return true;
            }
            BackendStub.send(ex, 200, eligible.toString());
        } else if (method.equals("POST") && path.endsWith("/v4/settings/scsdk")) {
            stub.sendState(ex, "sdkSettings");
        } else if (method.equals("POST") && path.endsWith("/v4/wifis/prediction")) {
            synchronized (stub) {
                append(stub, "sdkPredictionRequests", JsonParser.parseString(body));
            }
            stub.sendState(ex, "sdkPredictions");
        } else if (method.equals("GET") && path.equals("/inflight/generate_204")) {
            // The flight Wi-Fi's walled garden: reachable before its login.
            sendRaw(ex, 204, null);
        } else if (method.equals("GET") && path.equals("/generate_204")) {
            if (stub.getState("wisprOnline").getAsBoolean()) {
                sendRaw(ex, 204, null);
            } else {
                sendRaw(ex, 302, "<HTML><!--\n<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<WISPAccessGatewayParam>"
                        + "<Redirect><AccessProcedure>1.0</AccessProcedure><LocationName>stub</LocationName>"
                        + "<LoginURL>" + host(ex) + "/wispr/auth</LoginURL><MessageType>100</MessageType>"
                        + "<ResponseCode>0</ResponseCode></Redirect></WISPAccessGatewayParam>\n--></HTML>");
            }
        } else if (method.equals("POST") && path.equals("/wispr/auth")) {
            java.util.Map<String, String> form = BackendStub.parseForm(body);
            boolean known = false;
            for (JsonElement user : stub.getState("wisprUsers").getAsJsonArray()) {
                JsonObject u = user.getAsJsonObject();
                known |= str(u, "username").equals(form.get("UserName")) && str(u, "password").equals(form.get("Password"));
            }
            if (known) {
                synchronized (stub) {
                    stub.setState("wisprOnline", "true");
                    append(stub, "wisprLogins", new JsonPrimitive(form.get("UserName")));
                }
            }
            sendRaw(ex, 200, "<WISPAccessGatewayParam><AuthenticationReply><MessageType>120</MessageType>"
                    + "<ResponseCode>" + (known ? 50 : 100) + "</ResponseCode>"
                    + (known ? "<LogoffURL>" + host(ex) + "/wispr/logoff</LogoffURL>" : "")
                    + "</AuthenticationReply></WISPAccessGatewayParam>");
        } else if (method.equals("GET") && path.equals("/wispr/logoff")) {
            stub.setState("wisprOnline", "false");
            sendRaw(ex, 200, "<html>logged off</html>");
        } else {
            return false;
        }
        return true;
    }

    private static String host(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    private static void sendRaw(HttpExchange ex, int code, String html) throws IOException {
        if (html == null) {
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (code == 302) {
            ex.getResponseHeaders().set("Location", host(ex) + "/wispr/auth");
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean authorized(BackendStub stub, HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null) {
            return false;
        }
        synchronized (stub) {
            JsonElement users = stub.getState("sdkUsers");
            return users != null && users.getAsJsonArray().contains(new JsonPrimitive(token)) && !expired(token);
        }
    }

    private static boolean expired(String token) {
        String[] parts = token.split("\\.");
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return payload.get("exp").getAsLong() <= System.currentTimeMillis() / 1000;
    }

    private static String jwt(String payload) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    private static JsonArray array(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            stub.setState(key, "[]");
            value = stub.getState(key);
        }
        return value.getAsJsonArray();
    }

    /**
     * Adds to a state array as a new array (the caller holds the stub), so that a test reading the
     * old one meanwhile sees it unchanged.
     */
    private static void append(BackendStub stub, String key, JsonElement value) {
        JsonArray next = array(stub, key).deepCopy();
        next.add(value);
        stub.setState(key, next.toString());
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
