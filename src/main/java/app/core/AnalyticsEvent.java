package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one analytics event or screen view, in the order they were put.
 */
public class AnalyticsEvent {

    public final Map<String, Object> params;

    public AnalyticsEvent() {
        this.params = new LinkedHashMap<>();
    }

    public static AnalyticsEvent create() {
        return new AnalyticsEvent();
    }

    /**
     * A new event holding a copy of the given parameters.
     */
    public static AnalyticsEvent create(Map<String, ?> params) {
        AnalyticsEvent event = new AnalyticsEvent();
        if (params != null) {
            event.params.putAll(params);
        }
        return event;
    }

    /**
     * A new event holding a copy of the other event's parameters.
     */
    public static AnalyticsEvent create(AnalyticsEvent other) {
        return create(other != null ? other.params : null);
    }

    public AnalyticsEvent setParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Puts the value; an error goes in as its message.
     */
    public AnalyticsEvent with(String key, Object value) {
        params.put(key, value instanceof Throwable ? messageOf((Throwable) value) : value);
        return this;
    }

    /**
     * The parameters with each value as text, nulls left out.
     */
    public Map<String, String> toStringMap() {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    static String messageOf(Throwable error) {
        if (error == null) {
            return null;
        }
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
