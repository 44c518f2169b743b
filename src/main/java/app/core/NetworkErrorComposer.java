package app.core;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Applied with compose() to a backend call: subscribes it on the given scheduler and keeps, for
 * the error handling of the screen, its context, the retry to run and the action of the error
 * screen's button. An error is recorded in the factory (lastError) and passed on downstream.
 */
public class NetworkErrorComposer<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>, StreamComposer<T>, DataStream<T> {

    private final Context context;
    private final Runnable retry;
    private final Scheduler scheduler;
    private final ErrorAction action;
    private final boolean closeOnError;

    public NetworkErrorComposer(Context context, Runnable retry, Scheduler scheduler, ErrorAction action, boolean closeOnError) {
        this.context = context;
        this.retry = retry;
        this.scheduler = scheduler;
        this.action = action;
        this.closeOnError = closeOnError;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> source = scheduler != null ? upstream.subscribeOn(scheduler) : upstream;
        return source.doOnError(NetworkErrorComposerFactory::recordError);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        Single<T> source = scheduler != null ? upstream.subscribeOn(scheduler) : upstream;
        return source.doOnError(NetworkErrorComposerFactory::recordError);
    }

    public Context getContext() {
        return context;
    }

    /** The retry that the error screen offers, or null. */
    public Runnable getRetry() {
        return retry;
    }

    public ErrorAction getAction() {
        return action;
    }

    public boolean isCloseOnError() {
        return closeOnError;
    }
}
