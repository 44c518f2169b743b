package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The core's in-memory store, for data kept only while the process lives; handed to the core
 * data store by the app module.
 */
public class InMemoryDataManager {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }
}
