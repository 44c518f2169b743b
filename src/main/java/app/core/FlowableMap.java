/*
 * An Observable that builds RxJava's internal map operator over the stored source and mapper each
 * time something subscribes, and subscribes the observer to it.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** Maps every item of the source through the mapper (RxJava's map operator). */
public final class FlowableMap<T, U> extends Observable<U> {

    private final ObservableSource<T> source;
    private final Function<? super T, ? extends U> mapper;

    public FlowableMap(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        // A new operator for each subscription gives each observer its own subscription to the
        // source. A mapper that throws ends that observer's stream with onError.
        new io.reactivex.internal.operators.observable.ObservableMap<T, U>(source, mapper).subscribe(observer);
    }
}
