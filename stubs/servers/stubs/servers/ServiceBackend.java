// Stand-in for the services endpoints of the app's backend (ManageServicesApi): profiles, products,
// add-ons and their orders, reconnection and tariff orders, served from the seed "service*"
// entries (seed/service.json); what a call stores, a later call returns.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * GET  .../profiles/                                    seed "serviceProfiles" (Profile list)
 * GET  .../manageServices/productList                   seed "serviceProducts" (Product list)
 * GET  .../manageServices/product/{id}                  that product, or 404
 * GET|POST .../manageServices/product/{id}/details/     that product with its add-ons (DetailedProduct), its
 *                                                       tariffChangeStatus PENDING_TARIFF_CHANGE while a tariff order of it is pending
 * GET  .../manageServices/product/{id}/addons           seed "serviceAddons"[id] as add-on groups (AddonsResponse)
 * GET  .../v2/manageServices/product/{id}/addons?categoryId=c   the groups of type c (CategoryAddonsResponse)
 * GET  .../manageServices/addon/{addonId}               that add-on of any product, or 404
 * GET  .../manageServices/documents/{id}               seed "serviceDocuments"[id] as {attachments} (Documents)
 * GET  .../loyaltyPoints/balance?partyId=p             seed "serviceLoyaltyBalances"[p] as {points}, or 404
 * POST .../manageServices/orders                        ProductOrderRequest: activation / deactivation of an
 *                                                       add-on (its status changes; a plan's id activates the add-on
 *                                                       on that plan), modification with an
 *                                                       "action" characteristic (the product's status changes)
 * POST .../manageServices/selfReconnect                 {productId}: a suspended product turns Active
 * POST .../manageOffer/fetchOfferDetails?productId=p    the product's current plan (its "tariffId") and the other plans
 *                                                       of seed "serviceTariffs" for that product (TariffUpgradeDetail)
 * POST .../manageOffer/upgradeOffer                     UpgradeTariffRequest: a pending tariff order of seed
 *                                                       "serviceTariffs"' offer is stored
 * GET  .../manageOffer/fetchPendingOrder?productId=|relatedPartyId=   the pending orders and their plans
 * PUT  .../manageOffer/confirmOrder                     {orders}: each pending order is carried out (the
 *                                                       product takes the new tariff) and leaves the pending list
 * PUT  .../manageOffer/cancelOrder                      {productId, orderId}: the pending order is dropped
 * </pre>
 * An order for a product that does not exist or is suspended (other than reconnecting it), or for
 * an unknown add-on or offer, answers 4xx with an error object.
 */
final class ServiceBackend implements BackendStub.Area {

    private static final Pattern PRODUCT = Pattern.compile(".*/manageServices/product/([^/]+)/?");
    private static final Pattern DETAILS = Pattern.compile(".*/manageServices/(?:v2/)?(?:product|fixedTVProduct|fixedInternetProduct)/([^/]+)/details/?");
    private static final Pattern ADDONS = Pattern.compile(".*/manageServices/product/([^/]+)/(?:addons|tvAddons)/?");
    private static final Pattern ADDON = Pattern.compile(".*/manageServices/addon/([^/]+)/?");
    private static final Pattern DOCUMENTS = Pattern.compile(".*/manageServices/documents/([^/]+)/?");

    private final AtomicInteger orderCount = new AtomicInteger();

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        Matcher m;
        if (method.equals("GET") && path.matches("(.*/)?profiles/?")) {
            stub.sendState(ex, "serviceProfiles");
        } else if (method.equals("GET") && path.matches(".*/manageServices/productList/?")) {
            stub.sendState(ex, "serviceProducts");
        } else if ((method.equals("GET") || method.equals("POST")) && (m = DETAILS.matcher(path)).matches()) {
            JsonObject product = product(stub, m.group(1));
            if (product == null) {
                notFound(ex, "no_product");
            } else {
                JsonObject detailed = product.deepCopy();
                JsonArray addons = new JsonArray();
                for (JsonElement group : groups(stub, m.group(1))) {
                    group.getAsJsonObject().getAsJsonArray("addons").forEach(addons::add);
                }
                detailed.add("addons", addons);
                for (JsonElement order : array(stub, "servicePendingTariffOrders")) {
                    if (m.group(1).equals(str(order.getAsJsonObject(), "productId"))) {
                        detailed.addProperty("tariffChangeStatus", "PENDING_TARIFF_CHANGE");
                    }
                }
                BackendStub.send(ex, 200, detailed.toString());
            }
        } else if (method.equals("GET") && (m = ADDONS.matcher(path)).matches()) {
            addons(stub, ex, m.group(1), path.contains("/v2/") ? param(query, "categoryId") : null);
        } else if (method.equals("GET") && (m = PRODUCT.matcher(path)).matches()) {
            JsonObject product = product(stub, m.group(1));
            if (product == null) {
                notFound(ex, "no_product");
            } else {
                BackendStub.send(ex, 200, product.toString());
            }
        } else if (method.equals("GET") && (m = ADDON.matcher(path)).matches()) {
            JsonObject addon = findAddon(stub, null, m.group(1));
            if (addon == null) {
                notFound(ex, "no_addon");
            } else {
                BackendStub.send(ex, 200, addon.toString());
            }
        } else if (method.equals("GET") && (m = DOCUMENTS.matcher(path)).matches()) {
            JsonObject documents = new JsonObject();
            JsonElement all = stub.getState("serviceDocuments");
            JsonElement mine = all != null && all.isJsonObject() ? all.getAsJsonObject().get(m.group(1)) : null;
            documents.add("attachments", mine != null ? mine : new JsonArray());
            BackendStub.send(ex, 200, documents.toString());
        } else if (method.equals("GET") && path.matches(".*/loyaltyPoints/balance/?")) {
            JsonElement all = stub.getState("serviceLoyaltyBalances");
            JsonElement points = all != null && all.isJsonObject() ? all.getAsJsonObject().get(String.valueOf(param(query, "partyId"))) : null;
            if (points == null) {
                notFound(ex, "no_balance");
            } else {
                JsonObject balance = new JsonObject();
                balance.add("points", points);
                balance.addProperty("currencyCode", "PTS");
                BackendStub.send(ex, 200, balance.toString());
            }
        } else if (method.equals("POST") && path.matches(".*/manageServices/orders/?")) {
            order(stub, ex, json(body));
        } else if (method.equals("POST") && path.matches(".*/manageServices/selfReconnect/?")) {
            reconnect(stub, ex, json(body));
        } else if (method.equals("POST") && path.matches(".*/manageOffer/fetchOfferDetails/?")) {
            offers(stub, ex, param(query, "productId"));
        } else if (method.equals("POST") && path.matches(".*/manageOffer/upgradeOffer/?")) {
            upgrade(stub, ex, json(body));
        } else if (method.equals("GET") && path.matches(".*/manageOffer/fetchPendingOrder/?")) {
            pending(stub, ex, param(query, "productId"), param(query, "relatedPartyId"));
        } else if (method.equals("PUT") && path.matches(".*/manageOffer/confirmOrder/?")) {
            confirm(stub, ex, json(body));
        } else if (method.equals("PUT") && path.matches(".*/manageOffer/cancelOrder/?")) {
            cancel(stub, ex, json(body));
        } else {
            return false;
        }
        return true;
    }

    private void addons(BackendStub stub, HttpExchange ex, String productId, String categoryId) throws IOException {
        if (product(stub, productId) == null) {
            notFound(ex, "no_product");
            return;
        }
        JsonArray result = new JsonArray();
        for (JsonElement group : groups(stub, productId)) {
            if (categoryId == null || categoryId.equals(str(group.getAsJsonObject(), "type"))) {
                result.add(group);
            }
        }
        JsonObject response = new JsonObject();
        if (categoryId != null) {
            response.addProperty("categoryId", categoryId);
        }
        response.add("addonGroups", result);
        BackendStub.send(ex, 200, response.toString());
    }

    private synchronized void order(BackendStub stub, HttpExchange ex, JsonObject order) throws IOException {
        String productId = str(order, "productId");
        String action = str(order, "action");
        JsonObject product = product(stub, productId);
        if (product == null) {
            notFound(ex, "no_product");
            return;
        }
        if ("modification".equals(action)) {
            String change = characteristic(order, "action");
            if (change == null) {
                error(ex, 400, "no_action");
                return;
            }
            // the subscription status that the requested change leads to
            product.addProperty("status", change.equals("SCHEDULE_FOR_FREEZE") ? "Pending_suspended" : "Active");
        } else {
            if (isSuspended(product)) {
                error(ex, 409, "product_suspended");
                return;
            }
            JsonObject addon = findAddon(stub, productId, str(order, "offerId"));
            JsonObject plan = null;
            if (addon == null && (addon = findAddonOfPlan(stub, productId, str(order, "offerId"))) != null) {
                // an activation of one of an add-on's plans: the add-on runs on that plan
                for (JsonElement p : addon.getAsJsonArray("plans")) {
                    if (str(order, "offerId").equals(str(p.getAsJsonObject(), "id"))) {
                        plan = p.getAsJsonObject();
                    }
                }
            }
            if (addon == null) {
                notFound(ex, "no_addon");
                return;
            }
            boolean activation = "activation".equals(action);
            if (plan != null && activation) {
                addon.add("currentPlan", plan.deepCopy());
            }
            addon.addProperty("status", activation ? "active" : "inactive");
            addon.addProperty("newStatus", activation ? "active" : "available");
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", "order-" + orderCount.incrementAndGet());
        response.addProperty("state", "completed");
        response.addProperty("expectedCompletionDate", "2026-12-16T00:00:00Z");
        BackendStub.send(ex, 200, response.toString());
    }

    private synchronized void reconnect(BackendStub stub, HttpExchange ex, JsonObject request) throws IOException {
        JsonObject product = product(stub, str(request, "productId"));
        if (product == null) {
            notFound(ex, "no_product");
            return;
        }
        if (!isSuspended(product)) {
            error(ex, 409, "not_suspended");
            return;
        }
        product.addProperty("status", "Active");
        JsonObject response = new JsonObject();
        response.addProperty("productId", str(product, "id"));
        response.addProperty("status", "Active");
        BackendStub.send(ex, 200, response.toString());
    }

    private synchronized void upgrade(BackendStub stub, HttpExchange ex, JsonObject request) throws IOException {
        String productId = str(request, "serviceId");
        JsonObject product = product(stub, productId);
        if (product == null) {
            notFound(ex, "no_product");
            return;
        }
        if (tariff(stub, str(request, "offerId")) == null) {
            error(ex, 400, "no_offer");
            return;
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("offerId", str(request, "offerId"));
        JsonArray offers = new JsonArray();
        offers.add(offer);
        JsonObject order = new JsonObject();
        String id = "tariff-order-" + orderCount.incrementAndGet();
        order.addProperty("id", id);
        order.addProperty("productId", productId);
        order.add("productOffers", offers);
        array(stub, "servicePendingTariffOrders").add(order);
        JsonObject response = new JsonObject();
        response.addProperty("orderId", id);
        response.addProperty("state", "pending");
        response.addProperty("expectedCompletionDate", "2026-12-16T00:00:00Z");
        BackendStub.send(ex, 200, response.toString());
    }

    /** The plans a product may change to, beside its current one. */
    private synchronized void offers(BackendStub stub, HttpExchange ex, String productId) throws IOException {
        JsonObject product = product(stub, productId);
        if (product == null) {
            notFound(ex, "no_product");
            return;
        }
        JsonObject current = tariff(stub, str(product, "tariffId"));
        JsonArray plans = new JsonArray();
        for (JsonElement t : array(stub, "serviceTariffs")) {
            if (productId.equals(str(t.getAsJsonObject(), "productId")) && !t.equals(current)) {
                plans.add(t);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("productId", productId);
        response.addProperty("category", str(product, "category"));
        if (current != null) {
            response.add("currentPlan", current);
        }
        response.add("newPlan", plans);
        BackendStub.send(ex, 200, response.toString());
    }

    /** The pending orders of a product, or of every product of the party's profile. */
    private synchronized void pending(BackendStub stub, HttpExchange ex, String productId, String partyId) throws IOException {
        JsonArray orders = new JsonArray();
        JsonArray plans = new JsonArray();
        for (JsonElement o : array(stub, "servicePendingTariffOrders")) {
            JsonObject order = o.getAsJsonObject();
            String orderProduct = str(order, "productId");
            if (productId != null ? productId.equals(orderProduct) : partyId == null || ownsProduct(stub, partyId, orderProduct)) {
                orders.add(order);
                for (JsonElement offer : order.getAsJsonArray("productOffers")) {
                    JsonObject plan = tariff(stub, str(offer.getAsJsonObject(), "offerId"));
                    if (plan != null && !plans.contains(plan)) {
                        plans.add(plan);
                    }
                }
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("tariffChangeEnable", orders.size() == 0);
        response.add("orders", orders);
        response.add("newPlans", plans);
        BackendStub.send(ex, 200, response.toString());
    }

    private synchronized void confirm(BackendStub stub, HttpExchange ex, JsonObject request) throws IOException {
        JsonArray result = new JsonArray();
        JsonArray pending = array(stub, "servicePendingTariffOrders");
        JsonArray orders = request.has("orders") && request.get("orders").isJsonArray() ? request.getAsJsonArray("orders") : new JsonArray();
        for (JsonElement o : orders) {
            JsonObject order = o.getAsJsonObject();
            JsonObject stored = null;
            for (JsonElement p : pending) {
                if (str(p.getAsJsonObject(), "id") != null && str(p.getAsJsonObject(), "id").equals(str(order, "id"))) {
                    stored = p.getAsJsonObject();
                }
            }
            for (JsonElement offer : order.getAsJsonArray("productOffers")) {
                String offerId = str(offer.getAsJsonObject(), "offerId");
                JsonObject completion = new JsonObject();
                if (stored == null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", "not_pending");
                    error.addProperty("message", "The order is not pending");
                    completion.addProperty("status", "failed");
                    completion.add("error", error);
                } else {
                    JsonObject product = product(stub, str(stored, "productId"));
                    JsonObject plan = tariff(stub, offerId);
                    if (product != null && plan != null) {
                        product.addProperty("tariffId", offerId);
                        product.addProperty("description", str(plan, "name"));
                    }
                    completion.addProperty("status", "completed");
                }
                JsonObject done = new JsonObject();
                done.addProperty("productId", str(order, "productId"));
                done.addProperty("offerId", offerId);
                done.add("completion", completion);
                result.add(done);
            }
            if (stored != null) {
                pending.remove(stored);
            }
        }
        JsonObject response = new JsonObject();
        response.add("orders", result);
        BackendStub.send(ex, 200, response.toString());
    }

    private synchronized void cancel(BackendStub stub, HttpExchange ex, JsonObject request) throws IOException {
        JsonArray pending = array(stub, "servicePendingTariffOrders");
        for (JsonElement p : pending) {
            JsonObject order = p.getAsJsonObject();
            if (str(order, "productId") != null && str(order, "productId").equals(str(request, "productId"))
                    && (str(request, "orderId") == null || str(request, "orderId").equals(str(order, "id")))) {
                pending.remove(order);
                BackendStub.send(ex, 200, "{}");
                return;
            }
        }
        notFound(ex, "no_pending_order");
    }

    private static boolean isSuspended(JsonObject product) {
        String status = str(product, "status");
        return status != null && status.toLowerCase().contains("suspended");
    }

    private static boolean ownsProduct(BackendStub stub, String profileId, String productId) {
        for (JsonElement p : array(stub, "serviceProfiles")) {
            JsonObject profile = p.getAsJsonObject();
            if (profileId.equals(str(profile, "id")) && profile.has("manageableAssets")) {
                for (JsonElement asset : profile.getAsJsonArray("manageableAssets")) {
                    if (productId != null && productId.equals(str(asset.getAsJsonObject(), "id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject product(BackendStub stub, String id) {
        for (JsonElement p : array(stub, "serviceProducts")) {
            if (id != null && id.equals(str(p.getAsJsonObject(), "id"))) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tariff(BackendStub stub, String id) {
        for (JsonElement t : array(stub, "serviceTariffs")) {
            if (id != null && id.equals(str(t.getAsJsonObject(), "id"))) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray groups(BackendStub stub, String productId) {
        JsonElement all = stub.getState("serviceAddons");
        JsonElement groups = all != null && all.isJsonObject() ? all.getAsJsonObject().get(productId) : null;
        return groups != null && groups.isJsonArray() ? groups.getAsJsonArray() : new JsonArray();
    }

    /** The add-on of that id of the product (of any product when productId is null). */
    private static JsonObject findAddon(BackendStub stub, String productId, String addonId) {
        JsonElement all = stub.getState("serviceAddons");
        if (addonId == null || all == null || !all.isJsonObject()) {
            return null;
        }
        for (String product : all.getAsJsonObject().keySet()) {
            if (productId != null && !productId.equals(product)) {
                continue;
            }
            for (JsonElement group : groups(stub, product)) {
                for (JsonElement addon : group.getAsJsonObject().getAsJsonArray("addons")) {
                    if (addonId.equals(str(addon.getAsJsonObject(), "id"))) {
                        return addon.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The add-on of the product that has a plan of that id. */
    private static JsonObject findAddonOfPlan(BackendStub stub, String productId, String planId) {
        for (JsonElement group : groups(stub, productId)) {
            for (JsonElement addon : group.getAsJsonObject().getAsJsonArray("addons")) {
                JsonObject a = addon.getAsJsonObject();
                if (planId != null && a.has("plans") && a.get("plans").isJsonArray()) {
                    for (JsonElement p : a.getAsJsonArray("plans")) {
                        if (planId.equals(str(p.getAsJsonObject(), "id"))) {
                            return a;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String characteristic(JsonObject order, String name) {
        if (order.has("characteristics") && order.get("characteristics").isJsonArray()) {
            for (JsonElement c : order.getAsJsonArray("characteristics")) {
                if (name.equals(str(c.getAsJsonObject(), "name"))) {
                    return str(c.getAsJsonObject(), "value");
                }
            }
        }
        return null;
    }

    /**
     * The state entry as an array; a missing one is created empty, so what is added stays. One that
     * a test set to another value (to make the next load fail) reads as empty and stays as set.
     */
    private static JsonArray array(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        if (value == null) {
            stub.setState(key, "[]");
            value = stub.getState(key);
        }
        return value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        String value = BackendStub.parseForm(query).get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    private static JsonObject json(String body) {
        return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static void notFound(HttpExchange ex, String error) throws IOException {
        error(ex, 404, error);
    }

    private static void error(HttpExchange ex, int code, String error) throws IOException {
        BackendStub.send(ex, code, "{\"error\":\"" + error + "\"}");
    }
}
