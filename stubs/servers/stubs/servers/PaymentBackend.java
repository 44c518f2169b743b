// Stand-in for the payment and top-up endpoints of the app's backend (PaymentApi, TopUpApiService),
// served from the seed "payment*" and "topUp*" entries (seed/payment.json); what a call stores, a
// later call returns. No payment is processed: card processing, Google Pay and Przelewy24 are not
// rebuilt.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * GET  .../payment/methods?orderId=..&amp;purpose=p   seed "paymentMethods"[p] (PaymentMethodDetails list), or []
 * GET  .../topup/products/{productId}/offers        seed "topUpOffers"[productId] (TopUpOffer list), or []
 * </pre>
 */
final class PaymentBackend implements BackendStub.Area {

    private static final Pattern OFFERS = Pattern.compile(".*/topup/products/([^/]+)/offers/?");

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("GET") && path.matches(".*/payment/methods/?")) {
            JsonElement methods = object(stub, "paymentMethods").get(param(query, "purpose"));
            BackendStub.send(ex, 200, methods == null ? "[]" : methods.toString());
            return true;
        }
        Matcher m = OFFERS.matcher(path);
        if (method.equals("GET") && m.matches()) {
            JsonElement offers = object(stub, "topUpOffers").get(m.group(1));
            BackendStub.send(ex, 200, offers == null ? "[]" : offers.toString());
            return true;
        }
        return false;
    }

    static JsonObject object(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
