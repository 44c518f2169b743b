// Stand-in for the payment and top-up endpoints of the app's backend (PaymentApi, TopUpApiService),
// served from the seed "payment*" and "topUp*" entries (seed/payment.json); what a call stores, a
// later call returns. No payment is processed: card processing, Google Pay and Przelewy24 are not
// rebuilt; the card processor's 3-D Secure step answers unpaid unless a test sets the seed entry
// "paymentCardProcessing" to {"threeDsAuthenticated": true}, any other method (Google Pay) unless
// its "paidMethods" names it.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * POST .../payment/payments?method=M[&amp;email=E] (Payment) a new payment, kept in "payments": a card
 *                                                     (BANK_CARD, TOKENIZED_CARD) asks for its
 *                                                     3-D Secure step, pay by link and EPS redirect
 *                                                     to a payment page (its link sent to E, kept as
 *                                                     "linkSentTo"), any other method (Google Pay,
 *                                                     the mobile account, ...) is unpaid unless
 *                                                     "paymentCardProcessing".paidMethods names it,
 *                                                     then paid as the 3-D Secure step below pays
 * GET  .../payment/bankTransfers?billId=..&amp;billId=..   seed "paymentBankTransfers"[billId] of each bill
 *                                                     asked for (PaymentWithBankTransfer list)
 * POST .../payment/payments/{id}/threeDs             the card processor's 3-D Secure answer: PAID
 *                                                     (its bills leave "billingUnpaidBills", its
 *                                                     top-ups of a number join "topUpHistory") only when
 *                                                     "paymentCardProcessing".threeDsAuthenticated
 * GET  .../topup/contacts?query=N                   the seed "topUpContacts" (Contact list: the top-up
 *                                                     service's id, its number as name) of number N
 * GET  .../profilePin/permissions[?profileId=..]      seed "profilePinStatus" (ProfilePinStatusResponse)
 * GET  .../payment/clientToken                        seed "paymentClientToken" ({"clientToken"})
 * POST .../payment/cards (PaymentMethodRequest)       the card processor's verification of a card to
 *                                                     store: declined (402) unless
 *                                                     "paymentCardProcessing".cardVerified; a verified
 *                                                     card joins "paymentSavedCards" (made the
 *                                                     preferred one when asked) and is answered
 * GET  .../payment/cards[?subscriptionService=b]      "paymentSavedCards" (PaymentMethodDetails list)
 * DELETE .../payment/cards/{id}                       the card leaves "paymentSavedCards" (404 if none)
 * PUT  .../payment/cards/{id}/preferred               the card becomes the preferred one of "paymentSavedCards",
 *                                                     the others not (404 if none)
 * GET  .../topup/history?page=N                     seed "topUpHistory" (TopupHistoryItem list), a page of
 *                                                     HISTORY_PAGE entries with the next page's number
 *                                                     while entries follow ({"topupHistoryItems", "nextPage"})
 * GET  .../topup/recurring[?refresh=b]               "topUpRecurring" (RecurringTopUp list), or []
 * GET  .../topup/history/{id}                       the "topUpHistory" entry of that id (TopUpContact), 404 if none
 * POST .../topup/history/delete (TopUpDeleteRequest) the named entries leave "topUpHistory"; the
 *                                                     request is answered
 * </pre>
 */
final class PaymentBackend implements BackendStub.Area {

    private static final Pattern OFFERS = Pattern.compile(".*/topup/products/([^/]+)/offers/?");
    private static final Pattern HISTORY_ENTRY = Pattern.compile(".*/topup/history/([^/]+)/?");
    private static final Pattern CARD = Pattern.compile(".*/payment/cards/([^/]+)/?");
    private static final Pattern PREFERRED = Pattern.compile(".*/payment/cards/([^/]+)/preferred/?");
    private static final Pattern THREE_DS = Pattern.compile(".*/payment/payments/([^/]+)/threeDs/?");

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (method.equals("GET") && path.matches(".*/payment/methods/?")) {
            JsonElement methods = object(stub, "paymentMethods").get(param(query, "purpose"));
            BackendStub.send(ex, 200, methods == null ? "[]" : methods.toString());
            return true;
        }
        if (method.equals("POST") && path.matches(".*/payment/payments/?")) {
            BackendStub.send(ex, 200, pay(stub, param(query, "method"), param(query, "email"), body).toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/payment/bankTransfers/?")) {
            JsonObject transfers = object(stub, "paymentBankTransfers");
            JsonArray answer = new JsonArray();
            for (String billId : params(query, "billId")) {
                if (transfers.has(billId)) {
                    answer.add(transfers.get(billId));
                }
            }
            BackendStub.send(ex, 200, answer.toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/profilePin/permissions/?")) {
            BackendStub.send(ex, 200, object(stub, "profilePinStatus").toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/payment/clientToken/?")) {
            BackendStub.send(ex, 200, object(stub, "paymentClientToken").toString());
            return true;
        }
        if (method.equals("POST") && path.matches(".*/payment/cards/?")) {
            JsonObject card = addCard(stub, body);
            if (card == null) {
                BackendStub.send(ex, 402, "{\"error\":\"card_declined\"}");
            } else {
                BackendStub.send(ex, 200, card.toString());
            }
            return true;
        }
        if (method.equals("GET") && path.matches(".*/payment/cards/?")) {
            BackendStub.send(ex, 200, array(stub, "paymentSavedCards").toString());
            return true;
        }
        Matcher c = CARD.matcher(path);
        if (method.equals("DELETE") && c.matches()) {
            BackendStub.send(ex, removeCard(stub, c.group(1)) ? 200 : 404, "{}");
            return true;
        }
        Matcher d = PREFERRED.matcher(path);
        if (method.equals("PUT") && d.matches()) {
            BackendStub.send(ex, prefer(stub, d.group(1)) ? 200 : 404, "{}");
            return true;
        }
        Matcher t = THREE_DS.matcher(path);
        if (method.equals("POST") && t.matches()) {
            JsonObject payment = object(stub, "payments").getAsJsonObject(t.group(1));
            if (payment == null) {
                BackendStub.send(ex, 404, "{\"error\":\"no_payment\"}");
            } else {
                BackendStub.send(ex, 200, threeDs(stub, payment).toString());
            }
            return true;
        }
        if (method.equals("GET") && path.matches(".*/topup/contacts/?")) {
            String number = param(query, "query");
            JsonArray found = new JsonArray();
            for (JsonElement contact : array(stub, "topUpContacts")) {
                if (number != null && number.replaceFirst("^\\+", "").equals(contact.getAsJsonObject().get("name").getAsString())) {
                    found.add(contact);
                }
            }
            BackendStub.send(ex, 200, found.toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/topup/recurring/?")) {
            BackendStub.send(ex, 200, array(stub, "topUpRecurring").toString());
            return true;
        }
        if (method.equals("GET") && path.matches(".*/topup/history/?")) {
            BackendStub.send(ex, 200, historyPage(stub, param(query, "page")).toString());
            return true;
        }
        Matcher h = HISTORY_ENTRY.matcher(path);
        if (method.equals("GET") && h.matches()) {
            JsonElement entry = null;
            for (JsonElement item : array(stub, "topUpHistory")) {
                if (h.group(1).equals(item.getAsJsonObject().get("id").getAsString())) {
                    entry = item;
                }
            }
            BackendStub.send(ex, entry == null ? 404 : 200, entry == null ? "{\"error\":\"no_entry\"}" : entry.toString());
            return true;
        }
        if (method.equals("POST") && path.matches(".*/topup/history/delete/?")) {
            deleteHistory(stub, body);
            BackendStub.send(ex, 200, body == null || body.isEmpty() ? "{}" : body);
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

    private static synchronized JsonObject pay(BackendStub stub, String paymentMethod, String email, String body) {
        JsonObject payments = object(stub, "payments");
        String id = "P-" + (payments.size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.addProperty("method", paymentMethod);
        JsonElement request = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        payment.add("request", request);
        if ("BANK_CARD".equals(paymentMethod) || "TOKENIZED_CARD".equals(paymentMethod)) {
            payment.addProperty("status", "THREE_DS_REQUIRED");
        } else if ("PAY_BY_LINK".equals(paymentMethod) || "EPS".equals(paymentMethod)) {
            payment.addProperty("status", "REDIRECT");
            payment.addProperty("redirectUrl", stub.baseUrl() + "payment/pages/" + id);
            if (email != null) {
                payment.addProperty("linkSentTo", email);
            }
        } else {
            JsonElement paidMethods = object(stub, "paymentCardProcessing").get("paidMethods");
            return settle(stub, payment, paidMethods != null && paidMethods.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(paymentMethod)));
        }
        payments.add(id, payment);
        stub.setState("payments", payments.toString());
        return answer(payment);
    }

    private static synchronized JsonObject threeDs(BackendStub stub, JsonObject payment) {
        JsonElement authenticated = object(stub, "paymentCardProcessing").get("threeDsAuthenticated");
        return settle(stub, payment, authenticated != null && authenticated.getAsBoolean());
    }

    private static synchronized JsonObject settle(BackendStub stub, JsonObject payment, boolean paid) {
        payment.addProperty("status", paid ? "PAID" : "UNPAID");
        JsonObject payments = object(stub, "payments");
        payments.add(payment.get("id").getAsString(), payment);
        stub.setState("payments", payments.toString());
        if (paid) {
            java.util.Set<String> paidIds = new java.util.HashSet<>();
            JsonArray history = new JsonArray();
            JsonElement items = payment.getAsJsonObject("request").get("paymentItem");
            if (items != null && items.isJsonArray()) {
                for (JsonElement item : items.getAsJsonArray()) {
                    JsonObject paidItem = item.getAsJsonObject().getAsJsonObject("item");
                    paidIds.add(paidItem.get("id").getAsString());
                    if (paidItem.has("type") && "msisdn".equals(paidItem.get("type").getAsString())) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("id", "th-" + payment.get("id").getAsString());
                        entry.add("targetPhoneNumber", paidItem.get("id"));
                        entry.add("paid", item.getAsJsonObject().get("totalAmount"));
                        entry.addProperty("topupDate", java.time.LocalDate.now().toString());
                        entry.addProperty("isRecurring", false);
                        history.add(entry);
                    }
                }
            }
            if (history.size() > 0) {
                history.addAll(array(stub, "topUpHistory"));
                stub.setState("topUpHistory", history.toString());
            }
            JsonArray unpaid = new JsonArray();
            for (JsonElement bill : array(stub, "billingUnpaidBills")) {
                if (!paidIds.contains(bill.getAsJsonObject().get("id").getAsString())) {
                    unpaid.add(bill);
                }
            }
            stub.setState("billingUnpaidBills", unpaid.toString());
        }
        return answer(payment);
    }

    /** The card of the request as a saved card, or null when the card processor declines it. */
    private static synchronized JsonObject addCard(BackendStub stub, String body) {
        JsonElement verified = object(stub, "paymentCardProcessing").get("cardVerified");
        if (verified == null || !verified.getAsBoolean()) {
            return null;
        }
        JsonObject request = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonArray cards = array(stub, "paymentSavedCards");
        boolean preferred = request.has("preferred") && request.get("preferred").getAsBoolean();
        if (preferred) {
            for (JsonElement saved : cards) {
                saved.getAsJsonObject().addProperty("preferred", false);
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "card-" + (cards.size() + 1));
        card.addProperty("type", "TOKENIZED_CARD");
        card.add("oneTimeUseReference", request.get("oneTimeUseReference"));
        card.addProperty("preferred", preferred);
        // The card processor knows a verified card as active; its details stay with the processor.
        card.addProperty("status", "active");
        JsonObject details = new JsonObject();
        details.add("tokenizedCard", new JsonObject());
        card.add("details", details);
        cards.add(card);
        stub.setState("paymentSavedCards", cards.toString());
        return card;
    }

    /** Whether a saved card of that id was there (and is now removed). */
    private static synchronized boolean removeCard(BackendStub stub, String id) {
        JsonArray kept = new JsonArray();
        boolean found = false;
        for (JsonElement card : array(stub, "paymentSavedCards")) {
            if (id.equals(card.getAsJsonObject().get("id").getAsString())) {
                found = true;
            } else {
                kept.add(card);
            }
        }
        stub.setState("paymentSavedCards", kept.toString());
        return found;
    }

    /** Whether a saved card of that id is there (and is now the preferred one, the others not). */
    private static synchronized boolean prefer(BackendStub stub, String id) {
        JsonArray cards = array(stub, "paymentSavedCards");
        boolean found = false;
        for (JsonElement card : cards) {
            boolean match = id.equals(card.getAsJsonObject().get("id").getAsString());
            found |= match;
            card.getAsJsonObject().addProperty("preferred", match);
        }
        if (found) {
            stub.setState("paymentSavedCards", cards.toString());
        }
        return found;
    }

    static final int HISTORY_PAGE = 3;

    private static JsonObject historyPage(BackendStub stub, String pageParam) {
        int page = pageParam == null ? 1 : Math.max(1, Integer.parseInt(pageParam));
        JsonArray history = array(stub, "topUpHistory");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * HISTORY_PAGE; i < Math.min(history.size(), page * HISTORY_PAGE); i++) {
            items.add(history.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("topupHistoryItems", items);
        if (history.size() > page * HISTORY_PAGE) {
            answer.addProperty("nextPage", page + 1);
        }
        return answer;
    }

    private static synchronized void deleteHistory(BackendStub stub, String body) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        JsonElement request = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        JsonElement items = request.getAsJsonObject().get("topupHistoryItems");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                ids.add(item.getAsJsonObject().get("id").getAsString());
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement entry : array(stub, "topUpHistory")) {
            if (!ids.contains(entry.getAsJsonObject().get("id").getAsString())) {
                kept.add(entry);
            }
        }
        stub.setState("topUpHistory", kept.toString());
    }

    private static JsonObject answer(JsonObject payment) {
        JsonObject answer = new JsonObject();
        answer.add("id", payment.get("id"));
        answer.add("status", payment.get("status"));
        if (payment.has("redirectUrl")) {
            answer.add("redirectUrl", payment.get("redirectUrl"));
        }
        return answer;
    }

    static JsonObject object(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(BackendStub stub, String key) {
        JsonElement value = stub.getState(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static java.util.List<String> params(String query, String name) {
        java.util.List<String> values = new java.util.ArrayList<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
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
