// Stand-in for the backend's consent endpoints (settings and consents area), part of BackendStub; state in seed "consents".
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
 * POST .../profiles/{id}/email/validation/                             {"email"}: stored as pending in "emailValidations"
 * Seed "consents": {"consent": [...], "notifications": [...]}.
 */
final class SmallerBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("POST") && path.matches("(.*/)?profiles/[^/]+/email/validation/?")) {
            return validateEmail(stub, ex, path, body);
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
        String[] parts = path.split("/");
        String profileId = null;
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals("profiles")) {
                profileId = parts[i + 1];
            }
        }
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
}
