// Stand-in for the loyalty endpoints of the app's backend (LoyaltyApi), part of BackendStub; served from the seed
// entry "loyaltyOverviews" (seed/cmd.json), which a test may replace.
package stubs.servers;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * <pre>
 * GET .../loyaltyOverview?partyId=p   "loyaltyOverviews"[p]: {"loyalty": [{"id", "accounts": [{"balances":
 *                                     [{"quantity": {"balance", "unit"}}]}]}], "offers": [{"id", "name",
 *                                     "shortDescription", "description", "price": {"amount", "currencyCode"}}]};
 *                                     {"loyalty": []} for a party that is no member; 503 while the entry is null
 * </pre>
 */
final class CmdBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (!method.equals("GET") || !path.matches("(.*/)?loyaltyOverview/?")) {
            return false;
        }
        JsonElement all = stub.getState("loyaltyOverviews");
        if (all == null || all.isJsonNull()) {
            BackendStub.send(ex, 503, "{\"error\":\"loyalty_unavailable\"}");
            return true;
        }
        String partyId = query == null ? null : BackendStub.parseForm(query).get("partyId");
        JsonElement overview = partyId != null ? all.getAsJsonObject().get(partyId) : null;
        BackendStub.send(ex, 200, overview != null ? overview.toString() : "{\"loyalty\":[]}");
        return true;
    }
}
