/*
 * Adds error logging to Observable, Single and Completable streams. Each apply returns the
 * upstream with a doOnError that logs the throwable, so the error still reaches downstream
 * subscribers unchanged.
 */
package app.core;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

/** Logs the errors of a screen's stream before they reach the screen's own error handling. */
public class ErrorTransformer<T> extends RxTransformer<T> {

    /**
     * The context is available to subclasses; the logging here does not need it.
     */
    protected final Context context;

    public ErrorTransformer(Context context) {
        this.context = context;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnError(t -> Logger.error(t));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnError(t -> Logger.error(t));
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnError(t -> Logger.error(t));
    }
}
