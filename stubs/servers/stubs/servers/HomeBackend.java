// Stand-in for the home area's endpoints of the app's backend: the notification inbox's unread
// count (NotificationApi), served from the seed "homeNotifications" (seed/home.json).
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * <pre>
 * GET  .../notifications/unreadCount?includeMarketing=b   {count}: the notifications of seed
 *                                                          "homeNotifications" that are not read
 *                                                          (the marketing ones only when b is true)
 * </pre>
 */
final class HomeBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("GET") && path.matches(".*/notifications/unreadCount/?")) {
            boolean marketing = query != null && query.contains("includeMarketing=true");
            JsonElement all = stub.getState("homeNotifications");
            int count = 0;
            if (all != null && all.isJsonArray()) {
                for (JsonElement n : (JsonArray) all) {
                    JsonObject notification = n.getAsJsonObject();
                    boolean isMarketing = notification.has("marketing") && notification.get("marketing").getAsBoolean();
                    if (!notification.get("read").getAsBoolean() && (marketing || !isMarketing)) {
                        count++;
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", count);
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        return false;
    }
}
