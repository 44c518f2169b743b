package app.core;

import java.util.Map;

/**
 * What screens and presenters track: events (a category, an action and parameters) and screen
 * views. A screen is named by the name registered for it, else by its class. An int argument
 * names the back ends that get the hit (see TrackingHelper.Hit#targets).
 */
public interface AnalyticsTracker {

    void track(String action);

    /** Marks the start of a screen's loading (the add-on category screen); a tracker that times no loading does nothing. */
    default void start() {
    }

    void track(String action, AnalyticsEvent event);

    void track(String action, AnalyticsEvent event, int targets);

    /**
     * category is a category name or a screen, whose name is then the category.
     */
    void trackEvent(Object category, String action, AnalyticsEvent event);

    void trackEvent(String category, String action, Map<String, ?> params);

    void trackEvent(String category, String action, AnalyticsEvent event, int targets);

    /**
     * A test hit: sent only when test is true, marked with the parameter "test".
     */
    void trackTestEvent(String category, String action, AnalyticsEvent event, boolean test, int targets);

    void trackButtonClick(String button);

    void trackCustomEvent(Map<String, String> params, String action);

    void trackDebug(String action, AnalyticsEvent event, int targets);

    void trackSelection(AnalyticsEvent event, int targets);

    void trackDeselection(AnalyticsEvent event, int targets);

    void trackSelectAll(AnalyticsEvent event);

    void registerScreen(Object screen, String screenName);

    void trackScreen(Object screen);

    void trackScreen(Object screen, AnalyticsEvent event);

    /** The screen under the given name, without an event. */
    default void trackScreen(Object screen, String screenName) {
        trackScreen(screen, screenName, null);
    }

    void trackScreen(Object screen, String screenName, AnalyticsEvent event);

    void trackScreen(Object screen, String screenName, AnalyticsEvent event, int targets);
}
