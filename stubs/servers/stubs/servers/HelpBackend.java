// Stand-in for the backend's help and support endpoints (HelpApi): support tickets and the support form's choices, part of BackendStub; state in seed "supportTickets" etc.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * <pre>
 * GET  .../helpAndSupport/tickets?page=N            page N (from 1) of seed "supportTickets", newest first, "supportTicketPageSize"
 *                                                   a page: {"openTickets", "closedTickets", "page", "hasMore"} (status CLOSED: closed)
 * GET  .../helpAndSupport/tickets/{id}              {"ticketDetail": {"ticket", "actionTabs"}}: the ticket of "supportTickets" and its
 *                                                   action tabs of seed "supportTicketActionTabs"[id] (none stored: the defaults
 *                                                   "supportTicketActionTabs"["default"]); unknown ticket: 404
 * PUT  .../helpAndSupport/tickets/{id}/actionTabs   {"contactDetails"?, "notificationChannel"?}: the sent tabs replace the ticket's; 204;
 *                                                   unknown ticket: 404
 * POST .../helpAndSupport/tickets                   a NewSupportTicket: stored first in "supportTickets" (status OPEN), with its
 *                                                   id, number and the sent fields; answered with them. No question: 400
 * GET  .../helpAndSupport/supportForm/categories    seed "supportFormCategories" ({"categories": [...]})
 * GET  .../helpAndSupport/supportForm/billingAccounts                   seed "supportBillingAccounts" ({"billingAccounts": [...]})
 * GET  .../helpAndSupport/supportForm/billingAccounts/{id}/billDates    seed "supportBillDates"[id] (a list; unknown: [])
 * GET  .../helpAndSupport/supportForm/billDates/{id}/items              seed "supportBillItems"[id] ({"billItems": [...]}; unknown: 404)
 * </pre>
 */
final class HelpBackend implements BackendStub.Area {

    @Override
    public boolean handle(BackendStub stub, HttpExchange ex, String method, String path, String query, String body) throws IOException {
        if (!path.matches("(.*/)?helpAndSupport/.*")) {
            return false;
        }
        synchronized (stub) {
            if (path.matches(".*/helpAndSupport/tickets/?")) {
                if (method.equals("GET")) {
                    sendPage(stub, ex, query);
                    return true;
                }
                if (method.equals("POST")) {
                    createTicket(stub, ex, body);
                    return true;
                }
            }
            if (method.equals("GET") && path.matches(".*/helpAndSupport/tickets/[^/]+/?")) {
                sendDetail(stub, ex, path.replaceAll(".*/tickets/([^/]+)/?", "$1"));
                return true;
            }
            if (method.equals("PUT") && path.matches(".*/helpAndSupport/tickets/[^/]+/actionTabs/?")) {
                updateActionTabs(stub, ex, path.replaceAll(".*/tickets/([^/]+)/actionTabs/?", "$1"), body);
                return true;
            }
            if (method.equals("GET") && path.matches(".*/supportForm/categories/?")) {
                stub.sendState(ex, "supportFormCategories");
                return true;
            }
            if (method.equals("GET") && path.matches(".*/supportForm/billingAccounts/?")) {
                stub.sendState(ex, "supportBillingAccounts");
                return true;
            }
            if (method.equals("GET") && path.matches(".*/supportForm/billingAccounts/[^/]+/billDates/?")) {
                String id = path.replaceAll(".*/billingAccounts/([^/]+)/billDates/?", "$1");
                JsonElement dates = stub.getState("supportBillDates").getAsJsonObject().get(id);
                BackendStub.send(ex, 200, (dates == null ? new JsonArray() : dates).toString());
                return true;
            }
            if (method.equals("GET") && path.matches(".*/supportForm/billDates/[^/]+/items/?")) {
                String id = path.replaceAll(".*/billDates/([^/]+)/items/?", "$1");
                JsonElement items = stub.getState("supportBillItems").getAsJsonObject().get(id);
                if (items == null) {
                    BackendStub.send(ex, 404, "{\"error\":\"unknown_bill_date\",\"id\":\"" + id + "\"}");
                } else {
                    BackendStub.send(ex, 200, items.toString());
                }
                return true;
            }
        }
        return false;
    }

    private static void sendPage(BackendStub stub, HttpExchange ex, String query) throws IOException {
        int page = 1;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("page=")) {
                    page = Integer.parseInt(pair.substring("page=".length()));
                }
            }
        }
        JsonArray tickets = stub.getState("supportTickets").getAsJsonArray();
        JsonElement size = stub.getState("supportTicketPageSize");
        int pageSize = size == null ? 10 : size.getAsInt();
        JsonArray open = new JsonArray();
        JsonArray closed = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(tickets.size(), from + pageSize); i++) {
            JsonObject ticket = tickets.get(i).getAsJsonObject();
            boolean isClosed = ticket.has("status") && "CLOSED".equals(ticket.get("status").getAsString());
            (isClosed ? closed : open).add(ticket);
        }
        JsonObject answer = new JsonObject();
        answer.add("openTickets", open);
        answer.add("closedTickets", closed);
        answer.addProperty("page", page);
        answer.addProperty("hasMore", from + pageSize < tickets.size());
        BackendStub.send(ex, 200, answer.toString());
    }

    private static JsonObject ticket(BackendStub stub, String id) {
        for (JsonElement ticket : stub.getState("supportTickets").getAsJsonArray()) {
            if (id.equals(ticket.getAsJsonObject().get("id").getAsString())) {
                return ticket.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject actionTabs(BackendStub stub, String id) {
        JsonObject all = stub.getState("supportTicketActionTabs").getAsJsonObject();
        return (all.has(id) ? all.get(id) : all.get("default")).getAsJsonObject().deepCopy();
    }

    private static void sendDetail(BackendStub stub, HttpExchange ex, String id) throws IOException {
        JsonObject ticket = ticket(stub, id);
        if (ticket == null) {
            BackendStub.send(ex, 404, "{\"error\":\"unknown_ticket\",\"id\":\"" + id + "\"}");
            return;
        }
        JsonObject detail = new JsonObject();
        detail.add("ticket", ticket);
        detail.add("actionTabs", actionTabs(stub, id));
        JsonObject answer = new JsonObject();
        answer.add("ticketDetail", detail);
        BackendStub.send(ex, 200, answer.toString());
    }

    private static void updateActionTabs(BackendStub stub, HttpExchange ex, String id, String body) throws IOException {
        if (ticket(stub, id) == null) {
            BackendStub.send(ex, 404, "{\"error\":\"unknown_ticket\",\"id\":\"" + id + "\"}");
            return;
        }
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        JsonObject tabs = actionTabs(stub, id);
        for (String tab : new String[] {"contactDetails", "notificationChannel"}) {
            if (sent.has(tab) && !sent.get(tab).isJsonNull()) {
                tabs.add(tab, sent.get(tab));
            }
        }
        JsonObject all = stub.getState("supportTicketActionTabs").getAsJsonObject().deepCopy();
        all.add(id, tabs);
        stub.setState("supportTicketActionTabs", all.toString());
        BackendStub.send(ex, 204, "");
    }

    private static void createTicket(BackendStub stub, HttpExchange ex, String body) throws IOException {
        JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
        if (!sent.has("question") || sent.get("question").getAsString().trim().isEmpty()) {
            BackendStub.send(ex, 400, "{\"error\":\"question_required\"}");
            return;
        }
        JsonArray tickets = stub.getState("supportTickets").getAsJsonArray();
        int next = 1000 + tickets.size() + 1;
        JsonObject ticket = sent.deepCopy();
        ticket.addProperty("id", "t-" + next);
        ticket.addProperty("number", "T-" + next);
        String question = sent.get("question").getAsString();
        ticket.addProperty("title", question.length() > 40 ? question.substring(0, 40) : question);
        ticket.addProperty("status", "OPEN");
        JsonArray stored = new JsonArray();
        stored.add(ticket);
        stored.addAll(tickets);
        stub.setState("supportTickets", stored.toString());
        BackendStub.send(ex, 201, ticket.toString());
    }
}
