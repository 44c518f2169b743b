// Stand-in for the backend's endpoints of the smaller areas (consents, e-mail validation, TV PIN, PUK codes, disconnection, call barrings, the value-added settings), part of BackendStub.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * <pre>
 * GET .../profiles/{id}/consents/onboarding/?type=consent|notifications   the consents of that type
 * GET .../profiles/{id}/consents/settings/                               {"notifications": [...], "consents": [...]}
 * PUT .../profiles/{id}/consents/                                        stores each sent consent's value by its id;
 *                                                                        returns the stored consents it names
 * </pre>
 * PUT  .../profiles/{id}/setup                                        {"email" or "userName", "password"}: the login stored on
 *                                                                        the profile of "serviceProfiles" (404, 400, 409 a taken name)
 * POST .../profiles/{id}/email/validation/                             {"email"}: stored as pending in "emailValidations"
 * PUT  .../manageServices/fixedTVProduct/{id}/changePin                  {"pin"}: a TV service of "tvPins" takes a PIN of
 *                                                                        four digits (404 another service, 422 another PIN)
 * GET  .../manageServices/product/{id}/simCard/{simId}/pukCode|puk2Code {"pukCode"}: of the SIM card that "pukCodes" holds
 *                                                                        for the service (404 another service or SIM)
 * PUT .../profiles/{id}/manageableAssets/{serviceId}                    {"label"}: stores the service's new name (rename
 *                                                                        area; 404 another profile or service)
 * DELETE .../profiles/{id}/manageableAssets/{serviceId}                 removes the service from the profile of
 *                                                                        "serviceProfiles" (404 another profile or service)
 * GET  .../manageServices/callBarring/{id}/details                      the barrings of "callBarrings" for that service
 * PUT  .../manageServices/callBarring/{id}                              {"barringServices": [{"id", "state"}]}: stores each state
 * GET  .../valueAddedServices/{serviceId}                               {"valueAddedServices": the service's list in
 *                                                                        "valueAddedServices", or none}
 * PUT  .../valueAddedServices/{vasId}/state/                            {"state"}: stores it (404 another, 400 a state
 *                                                                        other than active or inactive)
 * GET  .../valueAddedServices/{vasId}/detail                           the value-added service of "vasDetails" with its
 *                                                                        child services ("services"; 404 another)
 * PUT  .../v2/valueAddedServices/{vasId}                                {"services": [{"id", "state", "serviceCharacteristics"}]}:
 *                                                                        stores each child's state and characteristics
 *                                                                        (404 another service or child, 400 a state other
 *                                                                        than active or inactive); answers {"services"}
 * PUT  .../valueAddedServices/{serviceId}/rule                         a business-calls configuration's time rule: stored on
 *                                                                        that child of "vasDetails" (404 another, 400 no days
 *                                                                        or hours); answers {"services"} of its parent
 * GET  .../manageServices/v2/manageSharedData/{vasId}                  the shared data of "sharedData" (404 another)
 * POST .../manageServices/v2/updateSharedData/{vasId}                  {"services": [{"id", "state", "serviceCharacteristics":
 *                                                                        [{"name": "limit", "value"}]}]}: stores each
 *                                                                        service's state and limit (404 another service,
 *                                                                        400 a state other than active or inactive or a
 *                                                                        limit that no range holds); answers the detail
 * Seed "consents": {"consent": [...], "notifications": [...]}; "tvPins": {serviceId: {"pin"}};
 * "sharedData": {vasId: {"sharedWithServices": [{"id", "name", "label", "category", "state", "limit"}], "ranges": [{"value"}]}};
 * "vasDetails": {vasId: {"id", "name", "type", "state", "services": [{"id", "name", "state", "serviceCharacteristics"[, "serviceStateRule"]}]}};
 * "pukCodes": {serviceId: {"simId", "puk", "puk2"}}; "callBarrings": {serviceId: {"barringServices": [...]}};
 * "valueAddedServices": {serviceId: [{"id", "name", "type", "state", "readonly", "pendingState"}]}.
 * PATCH/POST .../otp/ {context CALL_LIST, identifier[, otp, nonce]}: the call list's one-time password
 *                                                                        ("callListOtps"[identifier]: otp, nonce, verified)
 */
final class SmallerBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        // smaller: the call list's one-time password
        if (path.matches("(.*/)?otp/?") && (method.equals("PATCH") || method.equals("POST"))) {
            return callListOtp(stub, ex, method, body);
        }
        // smaller: the Juvo points history
        if (method.equals("GET") && path.matches("(.*/)?manageServices/product/[^/]+/juvo/history/?")) {
            return juvoHistory(stub, ex, path, query);
        }
        if (method.equals("PUT") && path.matches("(.*/)?profiles/[^/]+/setup/?")) {
            return setUpProfile(stub, ex, path, body);
        }
        if (method.equals("POST") && path.matches("(.*/)?profiles/[^/]+/email/validation/?")) {
            return validateEmail(stub, ex, path, body);
        }
        if (method.equals("PUT") && path.matches("(.*/)?profiles/[^/]+/manageableAssets/[^/]+/?")) {
            return rename(stub, ex, path, body);
        }
        if (method.equals("DELETE") && path.matches("(.*/)?profiles/[^/]+/manageableAssets/[^/]+/?")) {
            return disconnect(stub, ex, path);
        }
        if (method.equals("GET") && path.matches("(.*/)?manageServices/product/[^/]+/simCard/[^/]+/puk2?Code/?")) {
            return pukCode(stub, ex, path);
        }
        if (method.equals("PUT") && path.matches("(.*/)?manageServices/fixedTVProduct/[^/]+/changePin/?")) {
            return changeTvPin(stub, ex, path, body);
        }
        if (path.matches("(.*/)?manageServices/v2/(manageSharedData|updateSharedData)/[^/]+/?")) {
            return sharedData(stub, ex, method, path, body);
        }
        // vas: a business-calls configuration's time rule
        if (method.equals("PUT") && path.matches("(.*/)?valueAddedServices/[^/]+/rule/?")) {
            return serviceRule(stub, ex, path, body);
        }
        if (path.matches("(.*/)?valueAddedServices/[^/]+/detail/?") || (method.equals("PUT") && path.matches("(.*/)?v2/valueAddedServices/[^/]+/?"))) {
            return vasDetails(stub, ex, method, path, body);
        }
        if (path.matches("(.*/)?valueAddedServices/[^/]+(/state)?/?") && !path.matches("(.*/)?v2/valueAddedServices/.*")) {
            return valueAddedServices(stub, ex, method, path, body);
        }
        if (path.matches("(.*/)?manageServices/callBarring/[^/]+(/details)?/?")) {
            return callBarrings(stub, ex, method, path, body);
        }
        if (!path.matches("(.*/)?profiles/[^/]+/consents/.*")) {
            return false;
        }
        synchronized (stub) {
            JsonObject consents = stub.getState("consents").getAsJsonObject();
            if (method.equals("GET") && path.matches(".*/consents/onboarding/?")) {
                String type = "consent";
                if (query != null) {
                    for (String pair : query.split("&")) {
                        if (pair.startsWith("type=")) {
                            type = pair.substring("type=".length());
                        }
                    }
                }
                JsonElement list = consents.get(type);
                BackendStub.send(ex, 200, (list == null ? new JsonArray() : list).toString());
                return true;
            }
            if (method.equals("GET") && path.matches(".*/consents/settings/?")) {
                JsonObject groups = new JsonObject();
                groups.add("notifications", consents.has("notifications") ? consents.get("notifications") : new JsonArray());
                groups.add("consents", consents.has("consent") ? consents.get("consent") : new JsonArray());
                BackendStub.send(ex, 200, groups.toString());
                return true;
            }
            if (method.equals("PUT") && path.matches(".*/consents/?")) {
                JsonArray sent = JsonParser.parseString(body).getAsJsonArray();
                java.util.List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonElement element : sent) {
                    JsonObject update = element.getAsJsonObject();
                    if (!update.has("id")) {
                        BackendStub.send(ex, 400, "{\"error\":\"consent_without_id\"}");
                        return true;
                    }
                    String id = update.get("id").getAsString();
                    JsonObject match = null;
                    for (String type : consents.keySet()) {
                        for (JsonElement c : consents.getAsJsonArray(type)) {
                            if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                                match = c.getAsJsonObject();
                            }
                        }
                    }
                    if (match == null) {
                        BackendStub.send(ex, 404, "{\"error\":\"unknown_consent\",\"id\":\"" + id + "\"}");
                        return true;
                    }
                    found.add(match);
                }
                // Stored only when every sent consent is known.
                JsonArray stored = new JsonArray();
                for (int i = 0; i < found.size(); i++) {
                    JsonObject update = sent.get(i).getAsJsonObject();
                    found.get(i).addProperty("value", update.has("value") && update.get("value").getAsBoolean());
                    stored.add(found.get(i));
                }
                BackendStub.send(ex, 200, stored.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * The profile's e-mail validation: a known profile and an address with an "@" are stored as
     * pending in "emailValidations" (by profile id); 404 for another profile, 400 for another address.
     */
    private static boolean validateEmail(BackendStub stub, HttpExchange ex, String path, String body) throws IOException {
        String profileId = segmentAfter(path, "profiles");
        synchronized (stub) {
            boolean known = false;
            JsonElement profiles = stub.getState("serviceProfiles");
            if (profiles != null && profiles.isJsonArray()) {
                for (JsonElement profile : profiles.getAsJsonArray()) {
                    known |= profileId.equals(profile.getAsJsonObject().get("id").getAsString());
                }
            }
            if (!known) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_profile\"}");
                return true;
            }
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String email = request.has("email") ? request.get("email").getAsString() : "";
            if (!email.contains("@")) {
                BackendStub.send(ex, 400, "{\"error\":\"invalid_email\"}");
                return true;
            }
            JsonElement validations = stub.getState("emailValidations");
            JsonObject stored = validations != null && validations.isJsonObject() ? validations.getAsJsonObject() : new JsonObject();
            JsonObject pending = new JsonObject();
            pending.addProperty("email", email);
            pending.addProperty("status", "PENDING");
            stored.add(profileId, pending);
            stub.setState("emailValidations", stored.toString());
            BackendStub.send(ex, 200, pending.toString());
            return true;
        }
    }

    /**
     * The profile set-up: {"email" or "userName", "password"} stores the login on the profile of
     * "serviceProfiles", which later reads of the profiles return; 404 for another profile, 400
     * without a password, 409 for a user name that another profile has.
     */
    private static boolean setUpProfile(BackendStub stub, HttpExchange ex, String path, String body) throws IOException {
        String profileId = segmentAfter(path, "profiles");
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        synchronized (stub) {
            JsonElement profiles = stub.getState("serviceProfiles");
            JsonObject target = null;
            String userName = request.has("userName") ? request.get("userName").getAsString() : null;
            for (JsonElement profile : profiles != null && profiles.isJsonArray() ? profiles.getAsJsonArray() : new JsonArray()) {
                JsonObject read = profile.getAsJsonObject();
                if (profileId.equals(read.get("id").getAsString())) {
                    target = read;
                } else if (userName != null && read.has("userName") && userName.equals(read.get("userName").getAsString())) {
                    BackendStub.send(ex, 409, "{\"error\":\"existing_username\"}");
                    return true;
                }
            }
            if (target == null) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_profile\"}");
                return true;
            }
            if (!request.has("password") || request.get("password").getAsString().isEmpty()) {
                BackendStub.send(ex, 400, "{\"error\":\"no_password\"}");
                return true;
            }
            if (userName != null) {
                target.addProperty("userName", userName);
            }
            if (request.has("email")) {
                target.addProperty("email", request.get("email").getAsString());
            }
            stub.setState("serviceProfiles", profiles.toString());
            BackendStub.send(ex, 200, "{}");
            return true;
        }
    }

    /** A TV service's main PIN: stored in "tvPins" when the service is known and the PIN has four digits. */
    private static boolean changeTvPin(BackendStub stub, HttpExchange ex, String path, String body) throws IOException {
        String serviceId = segmentAfter(path, "fixedTVProduct");
        synchronized (stub) {
            JsonElement pins = stub.getState("tvPins");
            if (pins == null || !pins.isJsonObject() || !pins.getAsJsonObject().has(serviceId)) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_service\"}");
                return true;
            }
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String pin = request.has("pin") && !request.get("pin").isJsonNull() ? request.get("pin").getAsString() : "";
            if (!pin.matches("[0-9]{4}")) {
                BackendStub.send(ex, 422, "{\"error\":\"invalid_pin\"}");
                return true;
            }
            JsonObject stored = pins.getAsJsonObject();
            stored.getAsJsonObject(serviceId).addProperty("pin", pin);
            stub.setState("tvPins", stored.toString());
            BackendStub.send(ex, 204, "");
            return true;
        }
    }

    /**
     * The call list's one-time password (context CALL_LIST; other contexts are left to the other
     * areas): PATCH sends a new password of four digits for the number and answers its nonce, both
     * kept in "callListOtps"[identifier]; POST checks the password with that nonce (422 a wrong one)
     * and marks it verified.
     */
    private static boolean callListOtp(BackendStub stub, HttpExchange ex, String method, String body) throws IOException {
        JsonObject pin = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        if (!pin.has("context") || !pin.get("context").getAsString().equals("CALL_LIST")) {
            return false;
        }
        String identifier = pin.has("identifier") && !pin.get("identifier").isJsonNull() ? pin.get("identifier").getAsString() : "";
        synchronized (stub) {
            JsonElement state = stub.getState("callListOtps");
            JsonObject otps = state != null && state.isJsonObject() ? state.getAsJsonObject() : new JsonObject();
            if (method.equals("PATCH")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
                entry.addProperty("nonce", Long.toHexString(RANDOM.nextLong()));
                entry.addProperty("verified", false);
                otps.add(identifier, entry);
                stub.setState("callListOtps", otps.toString());
                pin.remove("otp");
                pin.add("nonce", entry.get("nonce"));
                BackendStub.send(ex, 200, pin.toString());
                return true;
            }
            JsonElement sent = otps.get(identifier);
            String otp = pin.has("otp") && !pin.get("otp").isJsonNull() ? pin.get("otp").getAsString() : "";
            String nonce = pin.has("nonce") && !pin.get("nonce").isJsonNull() ? pin.get("nonce").getAsString() : "";
            if (sent == null || !sent.getAsJsonObject().get("otp").getAsString().equals(otp)
                    || !sent.getAsJsonObject().get("nonce").getAsString().equals(nonce)) {
                BackendStub.send(ex, 422, "{\"code\":\"OTP_INVALID\",\"message\":\"The one-time password is wrong\"}");
                return true;
            }
            sent.getAsJsonObject().addProperty("verified", true);
            stub.setState("callListOtps", otps.toString());
            BackendStub.send(ex, 200, pin.toString());
            return true;
        }
    }

    private static final java.util.Random RANDOM = new java.security.SecureRandom();

    /**
     * A product's value-added services ("valueAddedServices"): GET .../valueAddedServices/{serviceId}
     * lists them (none for a product without any); PUT .../valueAddedServices/{vasId}/state/ stores
     * the sent state of that value-added service and answers it.
     */
    private static boolean valueAddedServices(BackendStub stub, HttpExchange ex, String method, String path, String body) throws IOException {
        String id = segmentAfter(path, "valueAddedServices");
        boolean state = path.matches(".*/state/?");
        synchronized (stub) {
            JsonElement all = stub.getState("valueAddedServices");
            JsonObject byProduct = all != null && all.isJsonObject() ? all.getAsJsonObject() : new JsonObject();
            if (method.equals("GET") && !state) {
                JsonObject answer = new JsonObject();
                answer.add("valueAddedServices", byProduct.has(id) ? byProduct.get(id) : new JsonArray());
                BackendStub.send(ex, 200, answer.toString());
                return true;
            }
            if (!method.equals("PUT") || !state) {
                return false;
            }
            String sent = JsonParser.parseString(body).getAsJsonObject().has("state")
                    ? JsonParser.parseString(body).getAsJsonObject().get("state").getAsString() : "";
            if (!sent.equalsIgnoreCase("active") && !sent.equalsIgnoreCase("inactive")) {
                BackendStub.send(ex, 400, "{\"message\":\"invalid_state\"}");
                return true;
            }
            for (String product : byProduct.keySet()) {
                for (JsonElement vas : byProduct.getAsJsonArray(product)) {
                    if (vas.getAsJsonObject().get("id").getAsString().equals(id)) {
                        vas.getAsJsonObject().addProperty("state", sent);
                        stub.setState("valueAddedServices", byProduct.toString());
                        BackendStub.send(ex, 200, vas.toString());
                        return true;
                    }
                }
            }
            BackendStub.send(ex, 404, "{\"message\":\"unknown_service\"}");
            return true;
        }
    }

    /**
     * A value-added service's settings ("vasDetails"): GET .../valueAddedServices/{vasId}/detail
     * answers it with its child services; PUT .../v2/valueAddedServices/{vasId} stores the state
     * and characteristics of each child sent (all or none) and answers the stored children.
     */
    private static boolean vasDetails(BackendStub stub, HttpExchange ex, String method, String path, String body) throws IOException {
        String id = segmentAfter(path, "valueAddedServices");
        synchronized (stub) {
            JsonElement all = stub.getState("vasDetails");
            if (all == null || !all.isJsonObject() || !all.getAsJsonObject().has(id)) {
                BackendStub.send(ex, 404, "{\"message\":\"unknown_service\"}");
                return true;
            }
            JsonObject vas = all.getAsJsonObject().getAsJsonObject(id);
            if (method.equals("GET")) {
                BackendStub.send(ex, 200, vas.toString());
                return true;
            }
            JsonArray stored = vas.getAsJsonArray("services");
            JsonArray sent = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("services");
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                String state = change.has("state") ? change.get("state").getAsString() : "";
                if (!state.equalsIgnoreCase("active") && !state.equalsIgnoreCase("inactive")) {
                    BackendStub.send(ex, 400, "{\"message\":\"invalid_state\"}");
                    return true;
                }
                if (childOf(stored, change.get("id").getAsString()) == null) {
                    BackendStub.send(ex, 404, "{\"message\":\"unknown_child\"}");
                    return true;
                }
            }
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                JsonObject child = childOf(stored, change.get("id").getAsString());
                child.addProperty("state", change.get("state").getAsString());
                if (change.has("serviceCharacteristics")) {
                    child.add("serviceCharacteristics", change.get("serviceCharacteristics"));
                }
            }
            stub.setState("vasDetails", all.toString());
            JsonObject answer = new JsonObject();
            answer.add("services", stored);
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
    }

    /**
     * A business-calls configuration's time rule: PUT .../valueAddedServices/{serviceId}/rule stores
     * {"id", "state", "dayPeriod": {"startTime", "endTime"}, "days"} as the "serviceStateRule" of the
     * child service of "vasDetails" with that id (404 another; 400 a rule without days or hours) and
     * answers {"services"}: the children of its business-calls service.
     */
    private static boolean serviceRule(BackendStub stub, HttpExchange ex, String path, String body) throws IOException {
        String id = segmentAfter(path, "valueAddedServices");
        JsonObject rule = JsonParser.parseString(body).getAsJsonObject();
        synchronized (stub) {
            JsonElement all = stub.getState("vasDetails");
            if (all != null && all.isJsonObject()) {
                for (String vasId : all.getAsJsonObject().keySet()) {
                    JsonArray children = all.getAsJsonObject().getAsJsonObject(vasId).getAsJsonArray("services");
                    JsonObject child = children == null ? null : childOf(children, id);
                    if (child == null) {
                        continue;
                    }
                    if (!rule.has("days") || !rule.get("days").isJsonArray() || rule.getAsJsonArray("days").size() == 0
                            || !rule.has("dayPeriod") || !rule.get("dayPeriod").isJsonObject()) {
                        BackendStub.send(ex, 400, "{\"message\":\"invalid_rule\"}");
                        return true;
                    }
                    child.add("serviceStateRule", rule);
                    stub.setState("vasDetails", all.toString());
                    JsonObject answer = new JsonObject();
                    answer.add("services", children);
                    BackendStub.send(ex, 200, answer.toString());
                    return true;
                }
            }
            BackendStub.send(ex, 404, "{\"message\":\"unknown_service\"}");
            return true;
        }
    }

    /**
     * A service's shared data ("sharedData"): GET .../manageSharedData/{vasId} answers it; POST
     * .../updateSharedData/{vasId} stores the state and limit of each service sent (all or none).
     */
    private static boolean sharedData(BackendStub stub, HttpExchange ex, String method, String path, String body) throws IOException {
        String[] parts = path.split("/");
        String id = parts[parts.length - 1].isEmpty() ? parts[parts.length - 2] : parts[parts.length - 1];
        synchronized (stub) {
            JsonElement all = stub.getState("sharedData");
            if (all == null || !all.isJsonObject() || !all.getAsJsonObject().has(id)) {
                BackendStub.send(ex, 404, "{\"message\":\"unknown_service\"}");
                return true;
            }
            JsonObject detail = all.getAsJsonObject().getAsJsonObject(id);
            if (method.equals("GET") && path.contains("manageSharedData")) {
                BackendStub.send(ex, 200, detail.toString());
                return true;
            }
            if (!method.equals("POST") || !path.contains("updateSharedData")) {
                return false;
            }
            JsonArray stored = detail.getAsJsonArray("sharedWithServices");
            JsonArray sent = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("services");
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                String state = change.has("state") ? change.get("state").getAsString() : "";
                String limit = limitOf(change);
                boolean known = limit == null;
                for (JsonElement range : detail.getAsJsonArray("ranges")) {
                    known |= range.getAsJsonObject().get("value").getAsString().equals(limit);
                }
                if ((!state.equalsIgnoreCase("active") && !state.equalsIgnoreCase("inactive")) || !known) {
                    BackendStub.send(ex, 400, "{\"message\":\"invalid_setting\"}");
                    return true;
                }
                if (childOf(stored, change.get("id").getAsString()) == null) {
                    BackendStub.send(ex, 404, "{\"message\":\"unknown_service\"}");
                    return true;
                }
            }
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                JsonObject service = childOf(stored, change.get("id").getAsString());
                service.addProperty("state", change.get("state").getAsString());
                if (limitOf(change) != null) {
                    service.addProperty("limit", limitOf(change));
                }
            }
            stub.setState("sharedData", all.toString());
            BackendStub.send(ex, 200, detail.toString());
            return true;
        }
    }

    private static String limitOf(JsonObject service) {
        if (service.has("serviceCharacteristics")) {
            for (JsonElement c : service.getAsJsonArray("serviceCharacteristics")) {
                if ("limit".equals(c.getAsJsonObject().get("name").getAsString())) {
                    return c.getAsJsonObject().get("value").getAsString();
                }
            }
        }
        return null;
    }

    private static JsonObject childOf(JsonArray children, String id) {
        for (JsonElement child : children) {
            if (child.getAsJsonObject().get("id").getAsString().equals(id)) {
                return child.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The barrings of a call barring service ("callBarrings"): GET .../callBarring/{id}/details
     * lists them; PUT .../callBarring/{id} stores the state of each barring sent (404 another
     * service or barring, 400 a state other than active or inactive) and answers the stored list.
     */
    private static boolean callBarrings(BackendStub stub, HttpExchange ex, String method, String path, String body) throws IOException {
        String serviceId = segmentAfter(path, "callBarring");
        boolean details = path.matches(".*/details/?");
        synchronized (stub) {
            JsonElement all = stub.getState("callBarrings");
            if (all == null || !all.isJsonObject() || !all.getAsJsonObject().has(serviceId)) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_service\"}");
                return true;
            }
            JsonObject service = all.getAsJsonObject().getAsJsonObject(serviceId);
            if (method.equals("GET") && details) {
                BackendStub.send(ex, 200, service.toString());
                return true;
            }
            if (!method.equals("PUT") || details) {
                return false;
            }
            JsonArray stored = service.getAsJsonArray("barringServices");
            JsonArray sent = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("barringServices");
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                String state = change.has("state") ? change.get("state").getAsString() : "";
                if (!state.equalsIgnoreCase("active") && !state.equalsIgnoreCase("inactive")) {
                    BackendStub.send(ex, 400, "{\"message\":\"invalid_state\"}");
                    return true;
                }
                JsonObject match = null;
                for (JsonElement barring : stored) {
                    if (barring.getAsJsonObject().get("id").getAsString().equals(change.get("id").getAsString())) {
                        match = barring.getAsJsonObject();
                    }
                }
                if (match == null) {
                    BackendStub.send(ex, 404, "{\"message\":\"unknown_barring\"}");
                    return true;
                }
            }
            for (JsonElement element : sent) {
                JsonObject change = element.getAsJsonObject();
                for (JsonElement barring : stored) {
                    if (barring.getAsJsonObject().get("id").getAsString().equals(change.get("id").getAsString())) {
                        barring.getAsJsonObject().addProperty("state", change.get("state").getAsString());
                    }
                }
            }
            stub.setState("callBarrings", all.toString());
            BackendStub.send(ex, 200, service.toString());
            return true;
        }
    }

    /** The PUK (or PUK2) code of a service's SIM card, as "pukCodes" holds it. */
    private static boolean pukCode(BackendStub stub, HttpExchange ex, String path) throws IOException {
        String serviceId = segmentAfter(path, "product");
        String simId = segmentAfter(path, "simCard");
        boolean second = path.matches(".*/puk2Code/?");
        synchronized (stub) {
            JsonElement codes = stub.getState("pukCodes");
            JsonObject sim = codes != null && codes.isJsonObject() && codes.getAsJsonObject().has(serviceId)
                    ? codes.getAsJsonObject().getAsJsonObject(serviceId) : null;
            if (sim == null || !simId.equals(sim.get("simId").getAsString())) {
                BackendStub.send(ex, 404, "{\"error\":\"unknown_sim\"}");
                return true;
            }
            JsonObject answer = new JsonObject();
            answer.add("pukCode", sim.get(second ? "puk2" : "puk"));
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
    }

    /** Stores the sent label as the name of a service of a profile of "serviceProfiles" (rename area). */
    private static boolean rename(BackendStub stub, HttpExchange ex, String path, String body) throws IOException {
        String profileId = segmentAfter(path, "profiles");
        String serviceId = segmentAfter(path, "manageableAssets");
        synchronized (stub) {
            JsonElement profiles = stub.getState("serviceProfiles");
            for (JsonElement profile : profiles.getAsJsonArray()) {
                JsonObject p = profile.getAsJsonObject();
                if (profileId.equals(p.get("id").getAsString()) && p.has("manageableAssets")) {
                    for (JsonElement asset : p.getAsJsonArray("manageableAssets")) {
                        if (serviceId.equals(asset.getAsJsonObject().get("id").getAsString())) {
                            asset.getAsJsonObject().add("label", JsonParser.parseString(body).getAsJsonObject().get("label"));
                            stub.setState("serviceProfiles", profiles.toString());
                            BackendStub.send(ex, 204, "");
                            return true;
                        }
                    }
                }
            }
            BackendStub.send(ex, 404, "{\"error\":\"unknown_service\"}");
            return true;
        }
    }

    /** Removes a service from a profile of "serviceProfiles". */
    private static boolean disconnect(BackendStub stub, HttpExchange ex, String path) throws IOException {
        String profileId = segmentAfter(path, "profiles");
        String serviceId = segmentAfter(path, "manageableAssets");
        synchronized (stub) {
            JsonElement profiles = stub.getState("serviceProfiles");
            if (profiles != null && profiles.isJsonArray()) {
                for (JsonElement profile : profiles.getAsJsonArray()) {
                    JsonObject p = profile.getAsJsonObject();
                    if (!profileId.equals(p.get("id").getAsString()) || !p.has("manageableAssets")) {
                        continue;
                    }
                    JsonArray assets = p.getAsJsonArray("manageableAssets");
                    for (int i = 0; i < assets.size(); i++) {
                        if (serviceId.equals(assets.get(i).getAsJsonObject().get("id").getAsString())) {
                            assets.remove(i);
                            stub.setState("serviceProfiles", profiles.toString());
                            BackendStub.send(ex, 204, "");
                            return true;
                        }
                    }
                }
            }
            BackendStub.send(ex, 404, "{\"error\":\"unknown_service\"}");
            return true;
        }
    }

    // smaller: the Juvo points history

    /** Entries of the Juvo history a page holds. */
    static final int JUVO_HISTORY_PAGE_SIZE = 3;

    /**
     * GET .../manageServices/product/{id}/juvo/history?page=N: page N (from 0) of the service's
     * entries in "juvoHistory" ({serviceId: [{"date", "subject", "description", "type"}]}), as
     * {"items", "nextPage"}; nextPage is left out on the last page. A service without entries has
     * an empty page.
     */
    private static boolean juvoHistory(BackendStub stub, HttpExchange ex, String path, String query) throws IOException {
        String serviceId = path.replaceAll(".*/manageServices/product/([^/]+)/juvo/history/?$", "$1");
        int page = 0;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    page = Integer.parseInt(pair.substring("page=".length()));
                }
            }
        }
        synchronized (stub) {
            JsonElement all = stub.getState("juvoHistory");
            JsonArray entries = all != null && all.getAsJsonObject().has(serviceId)
                    ? all.getAsJsonObject().getAsJsonArray(serviceId) : new JsonArray();
            JsonArray items = new JsonArray();
            int from = page * JUVO_HISTORY_PAGE_SIZE;
            for (int i = from; i < Math.min(entries.size(), from + JUVO_HISTORY_PAGE_SIZE); i++) {
                items.add(entries.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("items", items);
            if (from + JUVO_HISTORY_PAGE_SIZE < entries.size()) {
                answer.addProperty("nextPage", page + 1);
            }
            BackendStub.send(ex, 200, answer.toString());
        }
        return true;
    }

    /** The path segment after the last segment named {@code name}, or null without one. */
    private static String segmentAfter(String path, String name) {
        String[] parts = path.split("/");
        String found = null;
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals(name)) {
                found = parts[i + 1];
            }
        }
        return found;
    }
}
