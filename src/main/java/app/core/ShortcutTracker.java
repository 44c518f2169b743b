package app.core;

/** Reports the app shortcuts the user opens. */
public interface ShortcutTracker {
}
