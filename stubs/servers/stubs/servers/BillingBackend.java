// Stand-in for the billing endpoints of the app's backend (BillingApi): bills, bill details and
// their documents, billing months, e-bill and billing accounts, served from the seed "billing*"
// entries (seed/billing.json); what a call stores, a later call returns.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * GET  .../customerBills/unpaid[/]                 seed "billingUnpaidBills" (UnpaidBill list)
 * GET  .../customerBills/{customerId}/unpaid/      the same list, of that customer ("customerId" of a bill)
 * GET  .../customerBills/unpaid/summary/           count and total of the unpaid bills
 * GET  .../customerBills/processing                seed "billingProcessingBills"
 * GET  .../customerBills/paid/{year}/{month}/      bills of seed "billingPaidBills" billed that month
 * GET  .../customerBills/paid?productId=p         bills of seed "billingPaidBills" of that service ("productId")
 * GET  .../customerBills/{billId}/                 seed "billingBillDetails"[billId] (DetailedBill), or 404
 * GET  .../customerBills/{id}/?payForSomeoneElse=true   someone else's bill: seed "billingOtherBills"[id] (its
 *                                                  phone number, billing account number or bill id), or 404
 * GET  .../billingMonths/?monthCount=n             the last n of seed "billingMonths"
 * GET  .../billingMonths/{customerId}/?monthCount=n   the same, of that customer ("customerId" of a month)
 * GET  .../billingAccounts/                        seed "billingAccounts"
 * GET  .../billingAccounts/{id}/                   the bills of seed "billingPaidBills" of that billing account
 * POST .../billingAccounts/balanceCentric {profileId, accountIdList: [{accountId}]}   the accounts of seed
 *                                                  "billingAccounts" named there as {aggregateBalance, billingAccounts:
 *                                                  [{id, name, label, amountDue}]}
 * GET  .../v2/billingAccounts/summaries            seed "billingAccounts" as {billingAccounts: [{name, businessId, numberOfServices}]}
 * GET  .../ebill/summary                           active and inactive counts of seed "billingAccounts"' e-bills
 * GET  .../billingAccounts/{id}/ebill/notificationOptions    seed "billingEbillOptions"[id]
 * POST .../billingAccounts/{id}/ebill/notifications          stores the options; the account's e-bill turns ACTIVE
 * GET  .../billingDocuments/{name}                 a small PDF document (the invoice download)
 * GET  .../customerBills/balanceCentric/{id}?pastMonths=n   seed "billingBalances"[id] (balance, unsettled and
 *                                                  settled bills), the settled cycles cut to the last n, or 404
 * GET  .../customerBills/itemizedBill/{billId}?page=p&size=n   page p of seed "billingItemizedBills"[billId]
 *                                                  as {itemizedBills, nextPage} (nextPage null on the last)
 * PATCH .../otp/  {context ITEMIZED_BILL_DOWNLOAD, identifier}  sends a new 6-digit password for the number,
 *                                                  kept in state "billingOtps"[identifier]; the PIN comes back
 *                                                  with the request's nonce
 * POST .../otp/   {context ITEMIZED_BILL_DOWNLOAD, identifier, otp, nonce}  the password sent for that
 *                                                  nonce: verified, the PIN back; another: 422 {"message"}
 * GET  .../customerBills/itemizedBill/file/download/{billId}?format=f   the file, when X-OTP and X-OTP-NONCE
 *                                                  are a verified password and its nonce; else 403
 * (otp/ calls of other contexts are left to the other areas)
 * </pre>
 */
final class BillingBackend implements BackendStub.Area {

    private static final Pattern CUSTOMER_UNPAID = Pattern.compile(".*/customerBills/([^/]+)/unpaid/?");
    private static final Pattern PAID = Pattern.compile(".*/customerBills/paid/(\\d+)/(\\d+)/?");
    private static final Pattern MONTHS = Pattern.compile(".*/billingMonths/(?:([^/]+)/?)?");
    private static final Pattern DETAILS = Pattern.compile(".*/customerBills/([^/]+)/?");
    private static final Pattern EBILL_OPTIONS = Pattern.compile(".*/billingAccounts/([^/]+)/ebill/notificationOptions/?");
    private static final Pattern EBILL_UPDATE = Pattern.compile(".*/billingAccounts/([^/]+)/ebill/notifications/?");
    private static final Pattern BALANCE = Pattern.compile(".*/customerBills/balanceCentric/([^/]+)/?");
    private static final Pattern ACCOUNT_PAID = Pattern.compile(".*/billingAccounts/([^/]+)/?");
    private static final Pattern DOCUMENT = Pattern.compile(".*/billingDocuments/([^/]+)");
    private static final Pattern ITEMIZED = Pattern.compile(".*/customerBills/itemizedBill/([^/]+)/?");
    private static final Pattern ITEMIZED_FILE = Pattern.compile(".*/customerBills/itemizedBill/file/download/([^/]+)/?");
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        Matcher m;
        if (path.matches("(.*/)?otp/?") && (method.equals("PATCH") || method.equals("POST"))) {
            return otp(stub, ex, method, body);
        } else if (method.equals("GET") && (m = ITEMIZED_FILE.matcher(path)).matches()) {
            itemizedFile(stub, ex, m.group(1), query);
        } else if (method.equals("GET") && (m = ITEMIZED.matcher(path)).matches()) {
            itemized(stub, ex, m.group(1), intParam(query, "page", 0), intParam(query, "size", Integer.MAX_VALUE));
        } else if (method.equals("GET") && path.matches(".*/customerBills/unpaid/summary/?")) {
            summary(stub, ex);
        } else if (method.equals("GET") && path.matches(".*/customerBills/paid/?")) {
            String productId = param(query, "productId");
            JsonArray result = new JsonArray();
            for (JsonElement bill : array(stub, "billingPaidBills")) {
                JsonElement product = bill.getAsJsonObject().get("productId");
                if (product != null && product.getAsString().equals(productId)) {
                    result.add(bill);
                }
            }
            BackendStub.send(ex, 200, result.toString());
        } else if (method.equals("GET") && path.matches(".*/customerBills/unpaid/?")) {
            stub.sendState(ex, "billingUnpaidBills");
        } else if (method.equals("GET") && path.matches(".*/customerBills/processing/?")) {
            stub.sendState(ex, "billingProcessingBills");
        } else if (method.equals("GET") && (m = BALANCE.matcher(path)).matches()) {
            balance(stub, ex, m.group(1), intParam(query, "pastMonths", Integer.MAX_VALUE));
        } else if (method.equals("GET") && (m = PAID.matcher(path)).matches()) {
            paidBills(stub, ex, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        } else if (method.equals("GET") && (m = CUSTOMER_UNPAID.matcher(path)).matches()) {
            JsonArray result = new JsonArray();
            for (JsonElement bill : array(stub, "billingUnpaidBills")) {
                JsonObject b = bill.getAsJsonObject();
                if (b.has("customerId") && b.get("customerId").getAsString().equals(m.group(1))) {
                    result.add(b);
                }
            }
            BackendStub.send(ex, 200, result.toString());
        } else if (method.equals("GET") && (m = MONTHS.matcher(path)).matches()) {
            int count = intParam(query, "monthCount", Integer.MAX_VALUE);
            JsonArray months = new JsonArray();
            for (JsonElement month : array(stub, "billingMonths")) {
                JsonElement customer = month.getAsJsonObject().get("customerId");
                if (m.group(1) == null || (customer != null && customer.getAsString().equals(m.group(1)))) {
                    months.add(month);
                }
            }
            JsonArray result = new JsonArray();
            for (int i = Math.max(0, months.size() - count); i < months.size(); i++) {
                result.add(months.get(i));
            }
            BackendStub.send(ex, 200, result.toString());
        } else if (method.equals("GET") && path.matches(".*/ebill/summary/?")) {
            ebillSummary(stub, ex);
        } else if (method.equals("GET") && (m = EBILL_OPTIONS.matcher(path)).matches()) {
            JsonElement options = object(stub, "billingEbillOptions").get(m.group(1));
            BackendStub.send(ex, options == null ? 404 : 200, options == null ? "{\"error\":\"no_billing_account\"}" : options.toString());
        } else if (method.equals("POST") && (m = EBILL_UPDATE.matcher(path)).matches()) {
            updateEbill(stub, ex, m.group(1), body);
        } else if (method.equals("POST") && path.matches(".*/billingAccounts/balanceCentric/?")) {
            balanceCentric(stub, ex, body);
        } else if (method.equals("GET") && path.matches(".*/v2/billingAccounts/summaries/?")) {
            summaries(stub, ex);
        } else if (method.equals("GET") && path.matches(".*/billingAccounts/?")) {
            stub.sendState(ex, "billingAccounts");
        } else if (method.equals("GET") && (m = ACCOUNT_PAID.matcher(path)).matches()) {
            JsonArray result = new JsonArray();
            for (JsonElement bill : array(stub, "billingPaidBills")) {
                JsonObject account = bill.getAsJsonObject().getAsJsonObject("billingAccount");
                if (account != null && account.has("businessId") && account.get("businessId").getAsString().equals(m.group(1))) {
                    result.add(bill);
                }
            }
            BackendStub.send(ex, 200, result.toString());
        } else if (method.equals("GET") && (m = DOCUMENT.matcher(path)).matches()) {
            document(ex, m.group(1));
        } else if (method.equals("GET") && (m = DETAILS.matcher(path)).matches() && "true".equals(param(query, "payForSomeoneElse"))) {
            JsonElement bill = object(stub, "billingOtherBills").get(m.group(1));
            BackendStub.send(ex, bill == null ? 404 : 200, bill == null ? "{\"message\":\"No bill found\"}" : bill.toString());
        } else if (method.equals("GET") && (m = DETAILS.matcher(path)).matches()) {
            JsonElement bill = object(stub, "billingBillDetails").get(m.group(1));
            BackendStub.send(ex, bill == null ? 404 : 200, bill == null ? "{\"error\":\"no_bill\"}" : bill.toString());
        } else {
            return false;
        }
        return true;
    }

    /** A page of the bill's itemized lines. */
    private static void itemized(BackendStub stub, HttpExchange ex, String billId, int page, int size) throws IOException {
        JsonElement found = object(stub, "billingItemizedBills").get(billId);
        if (found == null) {
            BackendStub.send(ex, 404, "{\"error\":\"no_bill\"}");
            return;
        }
        JsonArray all = found.getAsJsonArray();
        JsonArray items = new JsonArray();
        int from = page * size;
        for (int i = from; i < all.size() && i < from + size; i++) {
            items.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("itemizedBills", items);
        if (from + size < all.size()) {
            result.addProperty("nextPage", page + 1);
        }
        BackendStub.send(ex, 200, result.toString());
    }

    /**
     * The one-time password of an itemized bill download: PATCH sends a new one for the number,
     * POST checks it and hands out the nonce the download then carries. Other contexts are not
     * this area's.
     */
    private static boolean otp(BackendStub stub, HttpExchange ex, String method, String body) throws IOException {
        JsonObject pin = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body).getAsJsonObject();
        if (!pin.has("context") || !pin.get("context").getAsString().equals("ITEMIZED_BILL_DOWNLOAD")) {
            return false;
        }
        String identifier = pin.has("identifier") ? pin.get("identifier").getAsString() : "";
        JsonObject otps = object(stub, "billingOtps");
        if (method.equals("PATCH")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("otp", String.format("%06d", RANDOM.nextInt(1000000)));
            entry.addProperty("nonce", Long.toHexString(RANDOM.nextLong()));
            entry.addProperty("verified", false);
            otps.add(identifier, entry);
            stub.setState("billingOtps", otps.toString());
            pin.remove("otp");
            pin.add("nonce", entry.get("nonce"));
            BackendStub.send(ex, 200, pin.toString());
            return true;
        }
        JsonElement sent = otps.get(identifier);
        String otp = pin.has("otp") ? pin.get("otp").getAsString() : "";
        String nonce = pin.has("nonce") ? pin.get("nonce").getAsString() : "";
        if (sent == null || !sent.getAsJsonObject().get("otp").getAsString().equals(otp)
                || !sent.getAsJsonObject().get("nonce").getAsString().equals(nonce)) {
            BackendStub.send(ex, 422, "{\"code\":\"OTP_INVALID\",\"message\":\"The one-time password is wrong\"}");
            return true;
        }
        sent.getAsJsonObject().addProperty("verified", true);
        stub.setState("billingOtps", otps.toString());
        BackendStub.send(ex, 200, pin.toString());
        return true;
    }

    /** An itemized bill's file, for a verified password and its nonce only. */
    private static void itemizedFile(BackendStub stub, HttpExchange ex, String billId, String query) throws IOException {
        String otp = ex.getRequestHeaders().getFirst("X-OTP");
        String nonce = ex.getRequestHeaders().getFirst("X-OTP-NONCE");
        for (java.util.Map.Entry<String, JsonElement> entry : object(stub, "billingOtps").entrySet()) {
            JsonObject sent = entry.getValue().getAsJsonObject();
            if (otp != null && nonce != null && otp.equals(sent.get("otp").getAsString())
                    && nonce.equals(sent.get("nonce").getAsString()) && sent.get("verified").getAsBoolean()) {
                document(ex, billId + "-" + (query == null ? "" : query));
                return;
            }
        }
        BackendStub.send(ex, 403, "{\"code\":\"OTP_REQUIRED\",\"message\":\"A verified one-time password is required\"}");
    }

    private static JsonArray array(BackendStub stub, String key) {
        JsonElement e = stub.getState(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonObject object(BackendStub stub, String key) {
        JsonElement e = stub.getState(key);
        return e == null || !e.isJsonObject() ? new JsonObject() : e.getAsJsonObject();
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static int intParam(String query, String name, int fallback) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                }
            }
        }
        return fallback;
    }

    /** Count and total of the unpaid bills, in the first bill's currency. */
    private static void summary(BackendStub stub, HttpExchange ex) throws IOException {
        JsonArray bills = array(stub, "billingUnpaidBills");
        double total = 0;
        String currency = null;
        for (JsonElement bill : bills) {
            JsonObject due = bill.getAsJsonObject().getAsJsonObject("amountDue");
            if (due != null) {
                total += due.get("value").getAsDouble();
                currency = currency == null ? due.get("unit").getAsString() : currency;
            }
        }
        JsonObject cost = new JsonObject();
        cost.addProperty("currencyCode", currency);
        cost.addProperty("amount", total);
        JsonObject summary = new JsonObject();
        summary.addProperty("count", bills.size());
        summary.add("cost", cost);
        summary.add("bills", bills);
        BackendStub.send(ex, 200, summary.toString());
    }

    /** A billing account's balance, with the settled bill cycles of the last pastMonths. */
    private static void balance(BackendStub stub, HttpExchange ex, String accountId, int pastMonths) throws IOException {
        JsonElement found = object(stub, "billingBalances").get(accountId);
        if (found == null) {
            BackendStub.send(ex, 404, "{\"error\":\"no_billing_account\"}");
            return;
        }
        JsonObject balance = found.getAsJsonObject().deepCopy();
        JsonArray settled = balance.has("settledBills") ? balance.getAsJsonArray("settledBills") : new JsonArray();
        JsonArray recent = new JsonArray();
        for (int i = Math.max(0, settled.size() - pastMonths); i < settled.size(); i++) {
            recent.add(settled.get(i));
        }
        balance.add("settledBills", recent);
        BackendStub.send(ex, 200, balance.toString());
    }

    /** The paid bills whose bill date falls in the month. */
    private static void paidBills(BackendStub stub, HttpExchange ex, int year, int month) throws IOException {
        String prefix = String.format("%04d-%02d", year, month);
        JsonArray result = new JsonArray();
        for (JsonElement bill : array(stub, "billingPaidBills")) {
            JsonElement date = bill.getAsJsonObject().get("billDate");
            if (date != null && date.getAsString().startsWith(prefix)) {
                result.add(bill);
            }
        }
        BackendStub.send(ex, 200, result.toString());
    }

    private static void ebillSummary(BackendStub stub, HttpExchange ex) throws IOException {
        int active = 0;
        int inactive = 0;
        for (JsonElement account : array(stub, "billingAccounts")) {
            JsonElement status = account.getAsJsonObject().get("ebillStatus");
            if (status != null && status.getAsString().equals("ACTIVE")) {
                active++;
            } else {
                inactive++;
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("activeCount", active);
        summary.addProperty("inactiveCount", inactive);
        BackendStub.send(ex, 200, summary.toString());
    }

    /** The billing accounts by name, business id (their id) and number of services. */
    /** The requested billing accounts with their amounts due and the total of them. */
    private static void balanceCentric(BackendStub stub, HttpExchange ex, String body) throws IOException {
        String ids = JsonParser.parseString(body).getAsJsonObject().get("accountIdList").toString();
        JsonArray result = new JsonArray();
        double total = 0;
        for (JsonElement account : array(stub, "billingAccounts")) {
            JsonObject a = account.getAsJsonObject();
            if (ids.contains("\"" + a.get("id").getAsString() + "\"")) {
                JsonObject entry = new JsonObject();
                entry.add("id", a.get("id"));
                entry.add("name", a.get("name"));
                entry.addProperty("label", a.get("id").getAsString() + " " + a.get("name").getAsString());
                entry.add("amountDue", a.get("amount"));
                total += a.getAsJsonObject("amount").get("value").getAsDouble();
                result.add(entry);
            }
        }
        JsonObject response = new JsonObject();
        response.add("aggregateBalance", JsonParser.parseString("{\"value\":" + total + ",\"unit\":\"EUR\"}"));
        response.add("billingAccounts", result);
        BackendStub.send(ex, 200, response.toString());
    }

    private static void summaries(BackendStub stub, HttpExchange ex) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement account : array(stub, "billingAccounts")) {
            JsonObject a = account.getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("name", a.get("name"));
            summary.add("businessId", a.get("id"));
            summary.addProperty("numberOfServices", a.has("numberOfServices") ? a.get("numberOfServices").getAsInt() : 0);
            result.add(summary);
        }
        JsonObject body = new JsonObject();
        body.add("billingAccounts", result);
        BackendStub.send(ex, 200, body.toString());
    }

    /** Stores the chosen notification options of the account and turns its e-bill on. */
    private static synchronized void updateEbill(BackendStub stub, HttpExchange ex, String accountId, String body) throws IOException {
        JsonObject options = object(stub, "billingEbillOptions");
        JsonObject entry = new JsonObject();
        entry.addProperty("billingAccountId", accountId);
        entry.add("notificationOptions", body.isEmpty() ? new JsonArray() : JsonParser.parseString(body));
        options.add(accountId, entry);
        stub.setState("billingEbillOptions", options.toString());
        JsonArray accounts = array(stub, "billingAccounts");
        boolean found = false;
        for (JsonElement account : accounts) {
            JsonObject a = account.getAsJsonObject();
            if (a.has("id") && a.get("id").getAsString().equals(accountId)) {
                a.addProperty("ebillStatus", "ACTIVE");
                found = true;
            }
        }
        stub.setState("billingAccounts", accounts.toString());
        BackendStub.send(ex, found ? 200 : 404, found ? "{}" : "{\"error\":\"no_billing_account\"}");
    }

    /** A one-page PDF named after the document. */
    private static void document(HttpExchange ex, String name) throws IOException {
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\n"
                + "% " + name + "\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(pdf);
        }
    }
}
