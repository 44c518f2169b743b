/*
 * Wraps a source and a predicate; each subscription builds a fresh RxJava internal filter over
 * them and subscribes the observer to it, so nothing runs before subscribe.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

/** Passes on the items of the source that the predicate accepts (RxJava's filter operator). */
public final class ObservableFilter<T> extends Observable<T> {

    private final ObservableSource<T> source;
    private final Predicate<? super T> predicate;

    public ObservableFilter(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // A new operator per subscriber means no state is shared between subscriptions.
        new io.reactivex.internal.operators.observable.ObservableFilter<T>(source, predicate).subscribe(observer);
    }
}
