/*
 * Builds an analytics event about one bill. create stores the event type as a parameter, and
 * toStringMap adds the bill's fields to the map the base class returns, skipping any field left
 * null.
 */
package app.core;

import java.util.Map;

/**
 * An analytics event about one bill; the bill's fields go out as parameters beside any others.
 */
public class BillAnalyticsEvent extends AnalyticsEvent {

    public String billId;
    public String billingPeriod;
    public String currency;
    public Double amount;
    public String dueDate;
    public int quantity;

    public static BillAnalyticsEvent create(String type) {
        BillAnalyticsEvent event = new BillAnalyticsEvent();
        event.setParam("type", type);
        return event;
    }

    @Override
    public Map<String, String> toStringMap() {
        Map<String, String> result = super.toStringMap();
        putIfSet(result, "billId", billId);
        putIfSet(result, "billingPeriod", billingPeriod);
        putIfSet(result, "currency", currency);
        putIfSet(result, "amount", amount);
        putIfSet(result, "dueDate", dueDate);
        // quantity is a primitive int, so it is always written, and an event whose quantity is
        // never set sends "0".
        result.put("quantity", String.valueOf(quantity));
        return result;
    }

    /**
     * Null values add no key. Other values go in as their String.valueOf text, so an amount of
     * 12.5 becomes "12.5".
     */
    private static void putIfSet(Map<String, String> result, String key, Object value) {
        if (value != null) {
            result.put(key, String.valueOf(value));
        }
    }
}
