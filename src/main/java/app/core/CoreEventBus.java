package app.core;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide bus: what is posted reaches every observer of its type that is subscribed then.
 */
public class CoreEventBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return bus.ofType(type);
    }
}
