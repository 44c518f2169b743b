// Stand-in for the home area's endpoints of the app's backend: the notification inbox's unread
// count and its list (NotificationApi), served from the seed "homeNotifications", the campaigns of the
// banner and campaign backends (BannerApi, CampaignApi), served from the seed "homeCampaigns", and
// the offer upgrade (BannerApi's magenta calls), served from the seed "homeMagenta"
// (seed/home.json).
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 * GET  .../notifications/unreadCount?includeMarketing=b   {count}: the notifications of seed
 *                                                          "homeNotifications" that are not read
 *                                                          (the marketing ones only when b is true)
 * GET  .../notifications/list?page=p                      the notifications of seed
 *                                                          "homeNotifications" (all on page 0,
 *                                                          none on a later page)
 * POST .../banners, POST .../oa-inAppBanner/api/v2/campaigns
 *                                                          the campaign data of seed "homeCampaigns"
 *                                                          without the campaigns whose action was
 *                                                          taken
 *                                                          (the campaign backend's requests, with
 *                                                          the user id, kept in state
 *                                                          "homeCampaignRequests")
 * POST .../campaignActions   {campaignId, ...}             stores the action (state
 *                                                          "homeCampaignActions"); 204
 * GET  .../dashboard/magenta                               {offers} of seed "homeMagenta"
 * GET  .../magenta/details/{productOfferId}                {offerDetails}: the offers seed
 *                                                          "homeMagenta" holds for that offer id
 *                                                          (404 for another id)
 * POST .../magenta/eligibility  {productOfferId, ...}       {eligibility, services} of seed
 *                                                          "homeMagenta"
 * POST .../magenta/generateOrder  {request, services, ...}  stores the order (state
 *                                                          "homeMagentaOrders"); 204
 * POST .../magenta/leadgeneration  {request, services, ...} stores the lead (state
 *                                                          "homeMagentaLeads"); {} 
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
        if (method.equals("GET") && path.matches(".*/notifications/list/?")) {
            JsonElement all = stub.getState("homeNotifications");
            boolean first = query == null || !query.matches("(.*&)?page=[1-9].*");
            BackendStub.send(ex, 200, first && all != null ? all.toString() : "[]");
            return true;
        }
        if (method.equals("POST") && path.matches(".*/campaignActions/?")) {
            JsonElement taken = stub.getState("homeCampaignActions");
            JsonArray actions = taken != null && taken.isJsonArray() ? taken.getAsJsonArray() : new JsonArray();
            actions.add(JsonParser.parseString(body));
            stub.setState("homeCampaignActions", actions.toString());
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return true;
        }
        if (path.matches(".*/(dashboard/magenta|magenta/.*)")) {
            return magenta(stub, ex, method, path, body);
        }
        if (method.equals("POST") && path.matches(".*/(banners|oa-inAppBanner/api/v2/campaigns)/?")) {
            if (path.contains("oa-inAppBanner")) {
                JsonElement asked = stub.getState("homeCampaignRequests");
                JsonArray requests = asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray();
                requests.add(JsonParser.parseString(body.isEmpty() ? "{}" : body));
                stub.setState("homeCampaignRequests", requests.toString());
            }
            BackendStub.send(ex, 200, campaigns(stub).toString());
            return true;
        }
        return false;
    }

    /** The seeded campaigns, each list without the campaigns whose action has been taken. */
    private static JsonObject campaigns(BackendStub stub) {
        Set<String> taken = new HashSet<>();
        JsonElement actions = stub.getState("homeCampaignActions");
        if (actions != null && actions.isJsonArray()) {
            for (JsonElement action : (JsonArray) actions) {
                taken.add(action.getAsJsonObject().get("campaignId").getAsString());
            }
        }
        JsonObject answer = new JsonObject();
        JsonElement seeded = stub.getState("homeCampaigns");
        if (seeded != null && seeded.isJsonObject()) {
            for (Map.Entry<String, JsonElement> list : seeded.getAsJsonObject().entrySet()) {
                JsonArray kept = new JsonArray();
                for (JsonElement banner : list.getValue().getAsJsonArray()) {
                    JsonElement id = banner.getAsJsonObject().get("campaignId");
                    if (id == null || !taken.contains(id.getAsString())) {
                        kept.add(banner);
                    }
                }
                answer.add(list.getKey(), kept);
            }
        }
        return answer;
    }

    /** The offer upgrade's calls, against seed "homeMagenta"; orders and leads are kept in the state. */
    private static boolean magenta(BackendStub stub, HttpExchange ex, String method, String path, String body) throws IOException {
        JsonElement seed = stub.getState("homeMagenta");
        JsonObject magenta = seed != null && seed.isJsonObject() ? seed.getAsJsonObject() : new JsonObject();
        if (method.equals("GET") && path.matches(".*/dashboard/magenta/?")) {
            JsonObject answer = new JsonObject();
            answer.add("offers", magenta.has("offers") ? magenta.get("offers") : new JsonArray());
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/magenta/details/[^/]+/?")) {
            String offerId = path.replaceAll(".*/magenta/details/([^/]+)/?", "$1");
            JsonObject details = magenta.has("details") ? magenta.getAsJsonObject("details") : new JsonObject();
            if (!details.has(offerId)) {
                BackendStub.send(ex, 404, "{\"message\":\"No such offer\"}");
                return true;
            }
            JsonObject answer = new JsonObject();
            answer.add("offerDetails", details.get(offerId));
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if (method.equals("POST") && path.matches(".*/magenta/eligibility/?")) {
            BackendStub.send(ex, 200, magenta.has("eligibility") ? magenta.get("eligibility").toString() : "{}");
            return true;
        }
        String kept = path.matches(".*/magenta/generateOrder/?") ? "homeMagentaOrders"
                : path.matches(".*/magenta/leadgeneration/?") ? "homeMagentaLeads" : null;
        if (method.equals("POST") && kept != null) {
            JsonElement stored = stub.getState(kept);
            JsonArray all = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
            all.add(JsonParser.parseString(body));
            stub.setState(kept, all.toString());
            if (kept.equals("homeMagentaOrders")) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
            } else {
                BackendStub.send(ex, 200, "{}");
            }
            return true;
        }
        return false;
    }
}
