package app.core;

/**
 * Lifecycle events a screen emits to the presenters and views bound to it.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
