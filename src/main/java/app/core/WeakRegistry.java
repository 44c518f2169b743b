package app.core;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Subclasses receive integer events through onEvent. The class also declares a static weak-keyed
 * map and a lock object.
 */
public abstract class WeakRegistry {
    private static final Map<Object, WeakRegistry> instances = new WeakHashMap<>();
    private static final Object lock = new Object();

    public abstract void onEvent(int i);
}
