package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one analytics event or screen view, in the order they were put.
 * {@code params} and {@code parameters} are the same map.
 */
public class AnalyticsEvent {

    public final Map<String, Object> params;
    public final Map<String, Object> parameters;

    public AnalyticsEvent() {
        this.params = new LinkedHashMap<>();
        this.parameters = this.params;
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

    public static AnalyticsEvent of(Map<String, ?> params) {
        return create(params);
    }

    public AnalyticsEvent setParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent setCustomProperty(String key, Object value) {
        return setParam(key, value);
    }

    /**
     * Puts the value; an error goes in as its message.
     */
    public AnalyticsEvent with(String key, Object value) {
        params.put(key, value instanceof Throwable ? messageOf((Throwable) value) : value);
        return this;
    }

    public AnalyticsEvent putError(String key, Throwable error) {
        return with(key, error);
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
