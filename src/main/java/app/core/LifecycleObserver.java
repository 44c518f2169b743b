package app.core;

import io.reactivex.Observable;

/**
 * A screen whose activity results can be observed; also an Android lifecycle observer.
 */
public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {

    Observable<ActivityResult> getActivityResultObservable();
}
