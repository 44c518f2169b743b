package app.core;

import java.util.Map;

/**
 * Analytics parameters as the screens build them. Every name of a map here is the event's one
 * parameter map.
 */
public class AnalyticsParams extends AnalyticsEvent {

    public final Map<String, Object> values = params;
    public final Map<String, Object> stringParams = params;
    public final Map<String, Object> numberParams = params;
    public final Map<String, Object> doubleParams = params;
    public final Map<String, Object> data = params;
    public final Map<String, Object> properties = params;

    public AnalyticsParams() {
        super();
    }

    public static AnalyticsParams create() {
        return new AnalyticsParams();
    }

    /**
     * A new, empty set each call; nothing is shared between callers.
     */
    public static AnalyticsParams getInstance() {
        return new AnalyticsParams();
    }
}
