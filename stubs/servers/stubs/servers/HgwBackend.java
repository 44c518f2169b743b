// Stand-in for the home router's cloud endpoints of the app's backend (HgwApi): the home's timed
// rules, kept per home in the seed "hgwTimeRules", the home's devices ("hgwDevices") with their
// adhoc rules (whitelist, internet pause, block), the homes of the fixed-internet services ("hgwHomes", by service id)
// with their details and internet pause ("hgwHomeDetails"), and the jobs that change them, answered
// 202 with an X-TRANSACTION-ID header and then, polled with that header, their result (state
// "hgwTransactions"), and the consents of the services' routers ("hgwConsents") (seed/hgw.json).
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * GET    .../hgw/rule/timed/?homeId=h              {rules}: the home's rules of "hgwTimeRules"
 * GET    .../hgw/rule/timed/?homeId=h&amp;ruleId=r   the home's rule r (404 if unknown)
 * POST   .../hgw/rule/timed/?homeId=h&amp;ruleId=r   a CreateRuleRequest {name, deviceIds, periods}:
 *                                                  adds rule r (a blank r gets a new id) to the
 *                                                  home's rules; 202 with X-TRANSACTION-ID (404
 *                                                  for an unknown home, 409 for a known r)
 * PUT    .../hgw/rule/timed/?homeId=h              the same body with its ruleId: replaces that
 *                                                  rule's name, devices and periods; 202 (404 for
 *                                                  an unknown rule)
 * POST|PUT .../hgw/rule/timed/ + X-TRANSACTION-ID  the job's result {ruleId, status}
 * DELETE .../hgw/rule/?ruleId=r&amp;context=json      removes rule r (of the context's homeId, else of
 *                                                  any home), keeps the job's result in
 *                                                  "hgwTransactions"; 202 with X-TRANSACTION-ID
 *                                                  (404 for an unknown rule); a device's adhoc rule
 *                                                  r is removed the same way
 * DELETE .../hgw/rule/?ruleId=r + X-TRANSACTION-ID  the job's result {ruleId, status} (404 for an
 *                                                  unknown transaction)
 * POST   .../hgw/rule/adhoc/?homeId=h&amp;deviceId=d   an AdhocRuleRequest {action, ...}: sets the
 *                                                  action (e.g. DEVICE_WHITELIST) as the device's
 *                                                  adhoc rule in "hgwDevices"; 202 with
 *                                                  X-TRANSACTION-ID (404 for an unknown device)
 *                                                  ("internetPause" pauses the device's internet,
 *                                                  "deviceBlock" blocks it; either rule is kept as
 *                                                  the device's ruleId and removed by DELETE
 *                                                  .../hgw/rule/?ruleId=r, which resumes/unblocks)
 * POST   .../hgw/rule/adhoc/ + X-TRANSACTION-ID     the job's result {ruleId, status}
 * POST   .../hgw/rule/adhoc/?homeId=h              pauses the home's internet: the rule is kept as
 *                                                  the home's ruleId in "hgwHomeDetails"; 202
 * DELETE .../hgw/rule/?ruleId=(the home's rule)     resumes it: the job's result has no ruleId; 202
 * GET    .../hgw/home/?productId=p&amp;...             the home of service p ("hgwHomes"), 404 if none
 * GET    .../hgw/home/v2/details/?homeId=h         the home's details, its connected devices counted
 * GET    .../hgw/device/v2?homeId=h&amp;deviceId=d   device d (404 if unknown); a whitelist adhoc
 *                                                  rule shows as its whitelistRuleId, the home's
 *                                                  timed rules naming d as its linkedTimeRules
 * GET    .../hgw/device/v2?homeId=h                the home's devices of "hgwDevices" by status
 *                                                  {connected, disconnected, blocked}
 * POST   .../hgw/device/?homeId=h&amp;deviceId=d     an EditDeviceRequest {name, category}: renames
 *                                                  device d and sets its category (404 if unknown)
 * DELETE .../hgw/device/?homeId=h&amp;deviceId=d     removes device d from the home (404 if unknown)
 * GET    .../hgw/consents?productId=p&amp;...        {consents}: service p's consents of "hgwConsents"
 * PUT    .../hgw/consents                          an UpdateConsentRequest {productId, consentId,
 *                                                  accepted}: gives or withdraws that consent (404 if
 *                                                  unknown)
 * </pre>
 */
final class HgwBackend implements BackendStub.Area {

    private static final String TRANSACTION_HEADER = "X-TRANSACTION-ID";

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        Map<String, String> params = params(query);
        if (method.equals("GET") && path.matches(".*/hgw/rule/timed/?") && params.containsKey("homeId") && params.containsKey("ruleId")) {
            JsonElement rules = rules(stub).get(params.get("homeId"));
            for (JsonElement rule : rules == null ? new JsonArray() : rules.getAsJsonArray()) {
                if (params.get("ruleId").equals(rule.getAsJsonObject().get("ruleId").getAsString())) {
                    BackendStub.send(ex, 200, rule.toString());
                    return true;
                }
            }
            BackendStub.send(ex, 404, "{\"error\":\"unknown_rule\"}");
            return true;
        }
        if (method.equals("GET") && path.matches(".*/hgw/rule/timed/?") && params.containsKey("homeId")) {
            JsonObject answer = new JsonObject();
            JsonElement rules = rules(stub).get(params.get("homeId"));
            answer.add("rules", rules == null ? new JsonArray() : rules);
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if ((method.equals("POST") || method.equals("PUT")) && path.matches(".*/hgw/rule/timed/?")) {
            String transactionId = ex.getRequestHeaders().getFirst(TRANSACTION_HEADER);
            if (transactionId != null) {
                JsonElement result = transactions(stub).get(transactionId);
                BackendStub.send(ex, result == null ? 404 : 200,
                        result == null ? "{\"error\":\"unknown_transaction\"}" : result.toString());
                return true;
            }
            saveTimedRule(stub, ex, params.get("homeId"), method.equals("POST") ? params.get("ruleId") : null, body);
            return true;
        }
        if (path.matches(".*/hgw/consents/?")) {
            String productId = method.equals("GET") ? params.get("productId")
                    : JsonParser.parseString(body).getAsJsonObject().get("productId").getAsString();
            JsonElement consents = object(stub, "hgwConsents").get(productId);
            if (method.equals("GET")) {
                JsonObject answer = new JsonObject();
                answer.add("consents", consents == null ? new JsonArray() : consents);
                BackendStub.send(ex, 200, answer.toString());
                return true;
            }
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            for (JsonElement consent : consents == null ? new JsonArray() : consents.getAsJsonArray()) {
                if (request.get("consentId").getAsString().equals(consent.getAsJsonObject().get("code").getAsString())) {
                    consent.getAsJsonObject().addProperty("isGranted", request.get("accepted").getAsBoolean());
                    BackendStub.send(ex, 200, "\"ok\"");
                    return true;
                }
            }
            BackendStub.send(ex, 404, "{\"error\":\"unknown_consent\"}");
            return true;
        }
        if (method.equals("GET") && path.matches(".*/hgw/home/?") && params.containsKey("productId")) {
            JsonElement home = object(stub, "hgwHomes").get(params.get("productId"));
            BackendStub.send(ex, home == null ? 404 : 200, home == null ? "{\"error\":\"no_home\"}" : home.toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/hgw/home/v2/details/?") && params.containsKey("homeId")) {
            JsonElement details = object(stub, "hgwHomeDetails").get(params.get("homeId"));
            if (details == null) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_home\"}");
                return true;
            }
            JsonObject answer = details.deepCopy().getAsJsonObject();
            answer.addProperty("connectedDevices", groupedDevices(stub, params.get("homeId")).getAsJsonArray("connected").size());
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/hgw/device/v2/?") && params.containsKey("homeId") && !params.containsKey("deviceId")) {
            BackendStub.send(ex, 200, groupedDevices(stub, params.get("homeId")).toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/hgw/device/v2/?") && params.containsKey("homeId") && params.containsKey("deviceId")) {
            JsonObject device = device(stub, params.get("homeId"), params.get("deviceId"));
            if (device == null) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_device\"}");
                return true;
            }
            JsonObject answer = device.deepCopy();
            JsonElement rule = device.get("adhocRule");
            if (rule != null && "deviceWhitelist".equals(rule.getAsJsonObject().get("action").getAsString())) {
                answer.add("whitelistRuleId", rule.getAsJsonObject().get("ruleId"));
            }
            answer.add("linkedTimeRules", linkedRules(stub, params.get("homeId"), params.get("deviceId")));
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if (method.equals("POST") && path.matches(".*/hgw/device/?") && params.containsKey("deviceId")
                && ex.getRequestHeaders().getFirst(TRANSACTION_HEADER) == null) {
            JsonObject device = device(stub, params.get("homeId"), params.get("deviceId"));
            if (device == null) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_device\"}");
                return true;
            }
            JsonObject request = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
            if (request.has("name")) {
                device.add("name", request.get("name"));
            }
            if (request.has("category")) {
                device.add("deviceCategory", request.get("category"));
            }
            BackendStub.send(ex, 200, "{}");
            return true;
        }
        if (method.equals("DELETE") && path.matches(".*/hgw/device/?") && params.containsKey("homeId") && params.containsKey("deviceId")) {
            JsonElement devices = object(stub, "hgwDevices").get(params.get("homeId"));
            boolean removed = false;
            if (devices != null && devices.isJsonArray()) {
                JsonArray list = devices.getAsJsonArray();
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonElement id = list.get(i).getAsJsonObject().get("id");
                    if (id != null && id.getAsString().equals(params.get("deviceId"))) {
                        list.remove(i);
                        removed = true;
                    }
                }
            }
            BackendStub.send(ex, removed ? 200 : 404, removed ? "{}" : "{\"error\":\"unknown_device\"}");
            return true;
        }
        if (method.equals("DELETE") && path.matches(".*/hgw/rule/?") && ex.getRequestHeaders().getFirst(TRANSACTION_HEADER) == null
                && resumeHome(stub, ex, params.get("ruleId"))) {
            return true;
        }
        if (method.equals("DELETE") && path.matches(".*/hgw/rule/?")) {
            String transactionId = ex.getRequestHeaders().getFirst(TRANSACTION_HEADER);
            if (transactionId != null) {
                JsonElement result = transactions(stub).get(transactionId);
                BackendStub.send(ex, result == null ? 404 : 200,
                        result == null ? "{\"error\":\"unknown_transaction\"}" : result.toString());
                return true;
            }
            deleteRule(stub, ex, params.get("ruleId"), params.get("context"));
            return true;
        }
        if (method.equals("POST") && path.matches(".*/hgw/rule/adhoc/?")) {
            String transactionId = ex.getRequestHeaders().getFirst(TRANSACTION_HEADER);
            if (transactionId != null) {
                JsonElement result = transactions(stub).get(transactionId);
                BackendStub.send(ex, result == null ? 404 : 200,
                        result == null ? "{\"error\":\"unknown_transaction\"}" : result.toString());
                return true;
            }
            if (params.get("deviceId") == null) {
                pauseHome(stub, ex, params.get("homeId"));
            } else {
                adhocRule(stub, ex, params.get("homeId"), params.get("deviceId"), body);
            }
            return true;
        }
        return false;
    }

    private synchronized void adhocRule(BackendStub stub, HttpExchange ex, String homeId, String deviceId, String body) throws IOException {
        JsonElement devices = object(stub, "hgwDevices").get(homeId);
        if (devices != null && devices.isJsonArray() && deviceId != null) {
            for (JsonElement device : devices.getAsJsonArray()) {
                if (deviceId.equals(device.getAsJsonObject().get("id").getAsString())) {
                    JsonObject request = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
                    JsonElement action = request.get("action");
                    if (action != null && ("internetPause".equals(action.getAsString()) || "deviceBlock".equals(action.getAsString()))) {
                        deviceRule(stub, ex, device.getAsJsonObject(), action.getAsString());
                        return;
                    }
                    String ruleId = "adhoc-" + deviceId;
                    JsonObject rule = new JsonObject();
                    rule.addProperty("ruleId", ruleId);
                    rule.add("action", request.get("action"));
                    device.getAsJsonObject().add("adhocRule", rule);
                    String transactionId = "trx-" + (transactions(stub).size() + 1);
                    JsonObject result = new JsonObject();
                    result.addProperty("ruleId", ruleId);
                    result.addProperty("status", "ACTIVE");
                    transactions(stub).add(transactionId, result);
                    ex.getResponseHeaders().set(TRANSACTION_HEADER, transactionId);
                    BackendStub.send(ex, 202, "{}");
                    return;
                }
            }
        }
        BackendStub.send(ex, 404, "{\"error\":\"unknown_device\"}");
    }

    /**
     * A device's pause ("internetPause": its internetStatus paused) or block ("deviceBlock": its
     * status blocked, the status before kept in "unblockedStatus"), the rule's id kept as the
     * device's ruleId (a blocked device's rule first); 202.
     */
    private static void deviceRule(BackendStub stub, HttpExchange ex, JsonObject device, String action) throws IOException {
        boolean block = "deviceBlock".equals(action);
        String ruleId = (block ? "block-" : "pause-") + device.get("id").getAsString();
        if (block) {
            device.add("unblockedStatus", device.get("status"));
            device.addProperty("status", "blocked");
            device.addProperty("blockRuleId", ruleId);
        } else {
            device.addProperty("internetStatus", "paused");
            device.addProperty("pauseRuleId", ruleId);
        }
        device.addProperty("ruleId", ruleId);
        accepted(stub, ex, ruleId, "ACTIVE");
    }

    /** Removes a device's pause or block rule r (false when the device has none of that id). */
    private static boolean removeDeviceRule(JsonObject device, String ruleId) {
        if (device.has("blockRuleId") && device.get("blockRuleId").getAsString().equals(ruleId)) {
            device.remove("blockRuleId");
            JsonElement before = device.remove("unblockedStatus");
            device.add("status", before == null || before.isJsonNull() ? new com.google.gson.JsonPrimitive("connected") : before);
        } else if (device.has("pauseRuleId") && device.get("pauseRuleId").getAsString().equals(ruleId)) {
            device.remove("pauseRuleId");
            device.addProperty("internetStatus", "connected");
        } else {
            return false;
        }
        device.remove("ruleId");
        JsonElement left = device.has("blockRuleId") ? device.get("blockRuleId") : device.get("pauseRuleId");
        if (left != null) {
            device.add("ruleId", left);
        }
        return true;
    }

    /** The home's devices: connected, disconnected and blocked, by each device's "status". */
    private static JsonObject groupedDevices(BackendStub stub, String homeId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdatedTime", 0);
        answer.add("connected", new JsonArray());
        answer.add("disconnected", new JsonArray());
        answer.add("blocked", new JsonArray());
        JsonElement devices = object(stub, "hgwDevices").get(homeId);
        if (devices != null && devices.isJsonArray()) {
            for (JsonElement device : devices.getAsJsonArray()) {
                JsonElement status = device.getAsJsonObject().get("status");
                String group = status == null ? "connected" : status.getAsString();
                if (answer.has(group)) {
                    answer.getAsJsonArray(group).add(device);
                }
            }
        }
        return answer;
    }

    private synchronized void pauseHome(BackendStub stub, HttpExchange ex, String homeId) throws IOException {
        JsonElement details = homeId == null ? null : object(stub, "hgwHomeDetails").get(homeId);
        if (details == null) {
            BackendStub.send(ex, 404, "{\"error\":\"unknown_home\"}");
            return;
        }
        String ruleId = "adhoc-" + homeId;
        details.getAsJsonObject().addProperty("ruleId", ruleId);
        details.getAsJsonObject().addProperty("internetStatus", "paused");
        accepted(stub, ex, ruleId, "ACTIVE");
    }

    /** Deletes a home's pause rule (false when the rule is no home's). */
    private synchronized boolean resumeHome(BackendStub stub, HttpExchange ex, String ruleId) throws IOException {
        for (Map.Entry<String, JsonElement> home : object(stub, "hgwHomeDetails").entrySet()) {
            JsonObject details = home.getValue().getAsJsonObject();
            if (ruleId != null && details.has("ruleId") && !details.get("ruleId").isJsonNull()
                    && ruleId.equals(details.get("ruleId").getAsString())) {
                details.remove("ruleId");
                details.addProperty("internetStatus", "connected");
                accepted(stub, ex, null, "DELETED");
                return true;
            }
        }
        return false;
    }

    /** Keeps the job's result under a new transaction and answers 202 with its id. */
    private static void accepted(BackendStub stub, HttpExchange ex, String ruleId, String status) throws IOException {
        String transactionId = "trx-" + (transactions(stub).size() + 1);
        JsonObject result = new JsonObject();
        if (ruleId != null) {
            result.addProperty("ruleId", ruleId);
        }
        result.addProperty("status", status);
        transactions(stub).add(transactionId, result);
        ex.getResponseHeaders().set(TRANSACTION_HEADER, transactionId);
        BackendStub.send(ex, 202, "{}");
    }

    private synchronized void deleteRule(BackendStub stub, HttpExchange ex, String ruleId, String context) throws IOException {
        String homeId = null;
        if (context != null && !context.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(context);
            if (parsed.isJsonObject() && parsed.getAsJsonObject().has("homeId")) {
                homeId = parsed.getAsJsonObject().get("homeId").getAsString();
            }
        }
        JsonObject homes = rules(stub);
        for (Map.Entry<String, JsonElement> home : homes.entrySet()) {
            if (homeId != null && !homeId.equals(home.getKey())) {
                continue;
            }
            JsonArray rules = home.getValue().getAsJsonArray();
            for (int i = 0; i < rules.size(); i++) {
                if (rules.get(i).getAsJsonObject().get("ruleId").getAsString().equals(ruleId)) {
                    rules.remove(i);
                    String transactionId = "trx-" + (transactions(stub).size() + 1);
                    JsonObject result = new JsonObject();
                    result.addProperty("ruleId", ruleId);
                    result.addProperty("status", "DELETED");
                    transactions(stub).add(transactionId, result);
                    ex.getResponseHeaders().set(TRANSACTION_HEADER, transactionId);
                    BackendStub.send(ex, 202, "{}");
                    return;
                }
            }
        }
        for (Map.Entry<String, JsonElement> home : object(stub, "hgwDevices").entrySet()) {
            for (JsonElement device : home.getValue().getAsJsonArray()) {
                if ((homeId == null || homeId.equals(home.getKey())) && removeDeviceRule(device.getAsJsonObject(), ruleId)) {
                    accepted(stub, ex, ruleId, "DELETED");
                    return;
                }
                JsonElement rule = device.getAsJsonObject().get("adhocRule");
                if ((homeId == null || homeId.equals(home.getKey())) && rule != null
                        && rule.getAsJsonObject().get("ruleId").getAsString().equals(ruleId)) {
                    device.getAsJsonObject().remove("adhocRule");
                    accepted(stub, ex, ruleId, "DELETED");
                    return;
                }
            }
        }
        BackendStub.send(ex, 404, "{\"error\":\"unknown_rule\"}");
    }

    /**
     * Creates (ruleId given by POST, blank for a new id) or, for PUT (newRuleId null), replaces the
     * home's timed rule of the body's ruleId; 202 with the job's transaction.
     */
    private synchronized void saveTimedRule(BackendStub stub, HttpExchange ex, String homeId, String newRuleId, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        JsonElement home = homeId == null ? null : rules(stub).get(homeId);
        if (home == null && homeId != null && object(stub, "hgwHomeDetails").has(homeId)) {
            rules(stub).add(homeId, new JsonArray());
            home = rules(stub).get(homeId);
        }
        if (home == null) {
            BackendStub.send(ex, 404, "{\"error\":\"unknown_home\"}");
            return;
        }
        JsonArray list = home.getAsJsonArray();
        boolean create = ex.getRequestMethod().equals("POST");
        String ruleId = create ? newRuleId : (request.has("ruleId") ? request.get("ruleId").getAsString() : null);
        if (create && (ruleId == null || ruleId.isEmpty())) {
            ruleId = "rule-" + homeId + "-" + (transactions(stub).size() + 1);
        }
        JsonObject existing = null;
        for (JsonElement each : list) {
            if (each.getAsJsonObject().get("ruleId").getAsString().equals(ruleId)) {
                existing = each.getAsJsonObject();
            }
        }
        if (create == (existing != null)) {
            BackendStub.send(ex, create ? 409 : 404, create ? "{\"error\":\"rule_exists\"}" : "{\"error\":\"unknown_rule\"}");
            return;
        }
        JsonObject rule = existing != null ? existing : new JsonObject();
        rule.addProperty("ruleId", ruleId);
        for (String field : new String[]{"name", "deviceIds", "periods"}) {
            if (request.has(field)) {
                rule.add(field, request.get(field));
            }
        }
        rule.addProperty("status", "ACTIVE");
        if (existing == null) {
            list.add(rule);
        }
        accepted(stub, ex, ruleId, create ? "CREATED" : "UPDATED");
    }

    /** The home's timed rules that name device d, as a device lists them {id, name, applied, deviceCount}. */
    private static JsonArray linkedRules(BackendStub stub, String homeId, String deviceId) {
        JsonArray linked = new JsonArray();
        JsonElement home = rules(stub).get(homeId);
        if (home != null && home.isJsonArray()) {
            for (JsonElement each : home.getAsJsonArray()) {
                JsonObject rule = each.getAsJsonObject();
                JsonArray devices = rule.has("deviceIds") ? rule.getAsJsonArray("deviceIds") : new JsonArray();
                if (devices.contains(new com.google.gson.JsonPrimitive(deviceId))) {
                    JsonObject item = new JsonObject();
                    item.add("id", rule.get("ruleId"));
                    item.add("name", rule.get("name"));
                    item.addProperty("applied", "ACTIVE".equals(rule.has("status") ? rule.get("status").getAsString() : null));
                    item.addProperty("deviceCount", devices.size());
                    linked.add(item);
                }
            }
        }
        return linked;
    }

    /** Device d of home h in "hgwDevices", or null. */
    private static JsonObject device(BackendStub stub, String homeId, String deviceId) {
        JsonElement devices = object(stub, "hgwDevices").get(homeId);
        if (devices != null && devices.isJsonArray()) {
            for (JsonElement device : devices.getAsJsonArray()) {
                JsonElement id = device.getAsJsonObject().get("id");
                if (id != null && id.getAsString().equals(deviceId)) {
                    return device.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject rules(BackendStub stub) {
        return object(stub, "hgwTimeRules");
    }

    private static JsonObject transactions(BackendStub stub) {
        return object(stub, "hgwTransactions");
    }

    private static JsonObject object(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        if (value == null || !value.isJsonObject()) {
            stub.setState(key, "{}");
            value = stub.getState(key);
        }
        return value.getAsJsonObject();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }
}
