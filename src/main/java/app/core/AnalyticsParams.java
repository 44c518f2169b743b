package app.core;

/**
 * Analytics parameters as the screens build them, in the event's one parameter map.
 */
public class AnalyticsParams extends AnalyticsEvent {

    public AnalyticsParams() {
        super();
    }

    public static AnalyticsParams create() {
        return new AnalyticsParams();
    }
}
