package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * A step that a presenter hands to its interactor's stream (Observable, Single or Completable
 * alike); this one leaves the stream as it is, subclasses add their handling.
 */
public class RxTransformer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream;
    }
}
