package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts how often each screen was shown in this run of the app, by the screen's class name.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final Map<String, Integer> visits = new HashMap<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void registerVisit(String screen) {
        visits.put(screen, getVisitCount(screen) + 1);
    }

    public synchronized int getVisitCount(String screen) {
        Integer count = visits.get(screen);
        return count == null ? 0 : count;
    }
}
