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
 * Seed "consents": {"consent": [...], "notifications": [...]}.
 */
final class SmallerBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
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
}
