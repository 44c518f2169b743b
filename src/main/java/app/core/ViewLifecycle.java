package app.core;

/** A view whose presenter follows the lifecycle of the screen that hosts it. */
public interface ViewLifecycle {
}
