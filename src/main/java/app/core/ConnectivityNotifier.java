package app.core;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Tells the feature's parts when the SDK starts or stops. */
public class ConnectivityNotifier {
    private final BehaviorSubject<Boolean> running = BehaviorSubject.createDefault(false);

    public void notifyRunning(boolean isRunning) {
        running.onNext(isRunning);
    }

    public Observable<Boolean> running() {
        return running;
    }
}
