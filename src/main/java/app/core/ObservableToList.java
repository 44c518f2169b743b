/*
 * Holds a source and a list capacity hint; each subscription builds RxJava's internal to-list
 * operator over them and subscribes the single observer, which receives either the list or the
 * source's error.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.observable.ObservableToListSingle;

import java.util.List;

/** Collects all items of the source into one list, given when the source completes (RxJava's toList). */
public final class ObservableToList<T> extends Single<List<T>> {

    private final ObservableSource<T> source;
    private final int capacityHint;

    public ObservableToList(ObservableSource<T> source) {
        // 16 only sizes the starting list; more items still fit as the list grows.
        this(source, 16);
    }

    public ObservableToList(ObservableSource<T> source, int capacityHint) {
        this.source = source;
        this.capacityHint = capacityHint;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<T>> observer) {
        new ObservableToListSingle<T, List<T>>(source, capacityHint).subscribe(observer);
    }
}
