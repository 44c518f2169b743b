package app.core;

/** A view whose presenter follows the lifecycle of the screen hosting it. */
public interface LifecycleView extends ErrorContract {
}
