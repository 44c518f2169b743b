package app.core;

import io.reactivex.Observable;

/**
 * A view or card that follows the lifecycle events of the screen hosting it.
 */
public interface ErrorContract {

    void bindToLifecycle(Observable<LifecycleEvent> lifecycle);
}
