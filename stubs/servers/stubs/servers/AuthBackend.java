// Stand-in for the backend's sign-in endpoints beyond login/ (credentials recovery, one-time PINs, social sign-in, the sign-in by the network's header), part of BackendStub; state in seed "users", "recoveries", "otps", "otpSent", "headerEnrichment".
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * <pre>
 * POST .../recovery/password/  {"username"}  a user of seed "users": 204, the reset mail kept in
 *                                            "recoveries"; anyone else 404 {"code":"UNKNOWN_USER"}
 * POST .../recovery/username/  {"email"}     a user with that "email": 204, the username mail kept in
 *                                            "recoveries"; any other address 404 {"code":"UNKNOWN_EMAIL"}
 * POST .../otp/request/  {"flow", "channel", "address"}  LOGIN, AUTO_LOGIN: the address must be a user's
 *                                            "msisdn" or "email" (else 404 UNKNOWN_USER); REGISTRATION: it
 *                                            must be no user's (else 409 ALREADY_REGISTERED). 204; the PIN
 *                                            (6 digits, a new one each time) kept in "otps", the message
 *                                            with it in "otpSent"
 * POST .../otp/verify/   {"flow", "address", "pin"}  the last PIN sent there: a session {"accessToken",
 *                                            "refreshToken", "expiresIn"} (REGISTRATION first adds the
 *                                            user); a wrong or spent PIN 401 WRONG_PIN
 * DELETE .../login/?deviceId=  log-out of a device: 204, the query kept in "logouts"
 * POST .../login/social/  {"provider", "token", "userId", "firstName", "lastName", "deviceId"}  a sign-in
 *                                            with a social account: a session as above; the user whose
 *                                            "<provider>Id" is userId, added to "users" on its first
 *                                            sign-in; no token or userId 401 {"code":"SOCIAL_TOKEN_INVALID"}
 * POST .../login/header-enrichment/?deviceId=  the sign-in by the mobile network's header: the stand-in
 *                                            plays the network, which names the line of seed
 *                                            "headerEnrichment" {"msisdn"} (no msisdn: the device is not
 *                                            on the operator's mobile data, 401 HEADER_ENRICHMENT_FAILED);
 *                                            the user with that "msisdn": a session as above with its
 *                                            "username"; a line of no user 404 UNKNOWN_USER
 * </pre>
 * Seed "loginAnswers" (read by BackendStub's login/): username to {"status", "body"}.
 */
final class AuthBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("DELETE") && path.matches("(.*/)?login/?")) {
            synchronized (stub) {
                JsonElement done = stub.getState("logouts");
                JsonArray logouts = done == null ? new JsonArray() : done.getAsJsonArray();
                logouts.add(query == null ? "" : query);
                stub.setState("logouts", logouts.toString());
            }
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return true;
        }
        if (method.equals("POST") && path.matches("(.*/)?login/header-enrichment/?")) {
            headerEnrichmentLogin(stub, ex);
            return true;
        }
        if (method.equals("POST") && path.matches("(.*/)?login/social/?")) {
            socialLogin(stub, ex, body);
            return true;
        }
        if (method.equals("POST") && path.matches("(.*/)?otp/request/?")) {
            requestPin(stub, ex, body);
            return true;
        }
        if (method.equals("POST") && path.matches("(.*/)?otp/verify/?")) {
            verifyPin(stub, ex, body);
            return true;
        }
        if (!method.equals("POST") || !path.matches("(.*/)?recovery/(password|username)/?")) {
            return false;
        }
        boolean password = path.matches(".*/password/?");
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String key = password ? "username" : "email";
        String wanted = request.has(key) ? request.get(key).getAsString() : null;
        synchronized (stub) {
            JsonElement users = stub.getState("users");
            if (wanted != null && users != null) {
                for (JsonElement user : users.getAsJsonArray()) {
                    JsonObject u = user.getAsJsonObject();
                    if (u.has(key) && wanted.equalsIgnoreCase(u.get(key).getAsString())) {
                        JsonObject mail = new JsonObject();
                        mail.addProperty("kind", password ? "password" : "username");
                        mail.addProperty("username", u.get("username").getAsString());
                        JsonElement sent = stub.getState("recoveries");
                        JsonArray recoveries = sent == null ? new JsonArray() : sent.getAsJsonArray();
                        recoveries.add(mail);
                        stub.setState("recoveries", recoveries.toString());
                        ex.sendResponseHeaders(204, -1);
                        ex.close();
                        return true;
                    }
                }
            }
        }
        BackendStub.send(ex, 404, password ? "{\"code\":\"UNKNOWN_USER\",\"message\":\"Unknown user\"}"
                : "{\"code\":\"UNKNOWN_EMAIL\",\"message\":\"Unknown e-mail address\"}");
        return true;
    }

    private static JsonObject user(BackendStub stub, String address) {
        JsonElement users = stub.getState("users");
        if (users != null && address != null) {
            for (JsonElement user : users.getAsJsonArray()) {
                JsonObject u = user.getAsJsonObject();
                for (String key : new String[] {"msisdn", "email"}) {
                    if (u.has(key) && address.equalsIgnoreCase(u.get(key).getAsString())) {
                        return u;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject state(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        return value == null ? new JsonObject() : value.getAsJsonObject();
    }

    private void requestPin(BackendStub stub, HttpExchange ex, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String flow = request.get("flow").getAsString();
        String address = request.has("address") ? request.get("address").getAsString() : null;
        synchronized (stub) {
            boolean known = user(stub, address) != null;
            if (flow.equals("REGISTRATION") && known) {
                BackendStub.send(ex, 409, "{\"code\":\"ALREADY_REGISTERED\",\"message\":\"Already registered\"}");
                return;
            }
            if (!flow.equals("REGISTRATION") && !known) {
                BackendStub.send(ex, 404, "{\"code\":\"UNKNOWN_USER\",\"message\":\"Unknown user\"}");
                return;
            }
            JsonElement sentState = stub.getState("otpSent");
            JsonArray sent = sentState == null ? new JsonArray() : sentState.getAsJsonArray();
            String pin = String.valueOf(100000 + (sent.size() + 1) * 7919 % 900000);
            JsonObject otps = state(stub, "otps");
            JsonObject entry = new JsonObject();
            entry.addProperty("pin", pin);
            entry.addProperty("flow", flow);
            otps.add(address, entry);
            stub.setState("otps", otps.toString());
            JsonObject message = new JsonObject();
            message.addProperty("channel", request.has("channel") ? request.get("channel").getAsString() : "SMS");
            message.addProperty("address", address);
            message.addProperty("pin", pin);
            sent.add(message);
            stub.setState("otpSent", sent.toString());
        }
        ex.sendResponseHeaders(204, -1);
        ex.close();
    }

    private void verifyPin(BackendStub stub, HttpExchange ex, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String flow = request.get("flow").getAsString();
        String address = request.has("address") ? request.get("address").getAsString() : null;
        String pin = request.has("pin") ? request.get("pin").getAsString() : null;
        int n;
        synchronized (stub) {
            JsonObject otps = state(stub, "otps");
            JsonObject entry = address == null ? null : otps.getAsJsonObject(address);
            if (entry == null || !entry.get("pin").getAsString().equals(pin) || !entry.get("flow").getAsString().equals(flow)) {
                BackendStub.send(ex, 401, "{\"code\":\"WRONG_PIN\",\"message\":\"Wrong PIN\"}");
                return;
            }
            otps.remove(address);
            stub.setState("otps", otps.toString());
            if (flow.equals("REGISTRATION")) {
                JsonObject added = new JsonObject();
                added.addProperty("username", address);
                added.addProperty(address.contains("@") ? "email" : "msisdn", address);
                JsonArray users = stub.getState("users").getAsJsonArray();
                users.add(added);
                stub.setState("users", users.toString());
            }
            n = stub.issueTokenPair();
        }
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", "stub-access-" + n);
        session.addProperty("refreshToken", "stub-refresh-" + n);
        session.addProperty("expiresIn", 300);
        BackendStub.send(ex, 200, session.toString());
    }

    private void headerEnrichmentLogin(BackendStub stub, HttpExchange ex) throws IOException {
        String username = null;
        int n;
        synchronized (stub) {
            JsonElement line = stub.getState("headerEnrichment");
            JsonElement msisdn = line == null || !line.isJsonObject() ? null : line.getAsJsonObject().get("msisdn");
            if (msisdn == null || msisdn.isJsonNull()) {
                BackendStub.send(ex, 401, "{\"code\":\"HEADER_ENRICHMENT_FAILED\",\"message\":\"No line in the request\"}");
                return;
            }
            JsonElement users = stub.getState("users");
            for (JsonElement user : users == null ? new JsonArray() : users.getAsJsonArray()) {
                JsonObject u = user.getAsJsonObject();
                if (u.has("msisdn") && u.get("msisdn").getAsString().equals(msisdn.getAsString())) {
                    username = u.get("username").getAsString();
                }
            }
            if (username == null) {
                BackendStub.send(ex, 404, "{\"code\":\"UNKNOWN_USER\",\"message\":\"Unknown line\"}");
                return;
            }
            n = stub.issueTokenPair();
        }
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", "stub-access-" + n);
        session.addProperty("refreshToken", "stub-refresh-" + n);
        session.addProperty("expiresIn", 300);
        session.addProperty("username", username);
        BackendStub.send(ex, 200, session.toString());
    }

    private void socialLogin(BackendStub stub, HttpExchange ex, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String provider = request.has("provider") ? request.get("provider").getAsString() : "";
        String token = request.has("token") && !request.get("token").isJsonNull() ? request.get("token").getAsString() : "";
        String userId = request.has("userId") && !request.get("userId").isJsonNull() ? request.get("userId").getAsString() : "";
        if (token.isEmpty() || userId.isEmpty()) {
            BackendStub.send(ex, 401, "{\"code\":\"SOCIAL_TOKEN_INVALID\",\"message\":\"Social sign-in refused\"}");
            return;
        }
        int n;
        synchronized (stub) {
            String key = provider + "Id";
            JsonElement state = stub.getState("users");
            JsonArray users = state == null ? new JsonArray() : state.getAsJsonArray();
            boolean known = false;
            for (JsonElement user : users) {
                JsonObject u = user.getAsJsonObject();
                known |= u.has(key) && userId.equals(u.get(key).getAsString());
            }
            if (!known) {
                JsonObject added = new JsonObject();
                added.addProperty("username", provider + ":" + userId);
                added.addProperty(key, userId);
                for (String name : new String[] {"firstName", "lastName"}) {
                    if (request.has(name) && !request.get(name).isJsonNull()) {
                        added.addProperty(name, request.get(name).getAsString());
                    }
                }
                users.add(added);
                stub.setState("users", users.toString());
            }
            n = stub.issueTokenPair();
        }
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", "stub-access-" + n);
        session.addProperty("refreshToken", "stub-refresh-" + n);
        session.addProperty("expiresIn", 300);
        BackendStub.send(ex, 200, session.toString());
    }
}
