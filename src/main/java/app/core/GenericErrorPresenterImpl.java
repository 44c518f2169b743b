/*
 * Drives a generic error screen. It moves the view between numbered states, turns retry, timeout
 * and success into activity results, and reports back through two caller-supplied subjects. Set
 * the retry and close subjects before onStart, because onStart subscribes the retry subject only
 * if it is already set. Errors pushed through onError reach LoadingConsumer on the main thread,
 * but only while the presenter is started. onStop drops all subscriptions, and onTimeout can close
 * the screen two seconds later through CloseConsumer.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class GenericErrorPresenterImpl<V extends GenericErrorContracts.GenericErrorView, R extends MvpRouter, I extends BaseInteractor>
        extends BasePresenter<V, R, I> implements GenericErrorContracts.GenericErrorPresenter {

    protected Subject<Object> retrySubject;
    protected Subject<Object> closeSubject;

    protected PublishSubject<Throwable> errorSubject = PublishSubject.create();
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    protected AnalyticsTracker analytics;
    protected boolean waitForResult = false;

    public GenericErrorPresenterImpl(V view, R router) {
        super(view, router);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // analytics is first assigned here, so onRetry needs onCreate to have run first.
        analytics = ((CoreComponent) ServiceLocator.getComponent()).getAnalyticsProvider().get();
    }

    @Override
    public void onStart() {
        super.onStart();

        mView.setState(1);

        // errorSubject is a PublishSubject, so an error passed to onError before this subscription
        // exists, or after onStop, is dropped and not replayed.
        subscriptions.add(errorSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingConsumer(this)));

        // A retry subject set after onStart is not subscribed until the next onStart.
        if (retrySubject != null)
            subscriptions.add(retrySubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorEventConsumer(this)));
    }

    @Override
    public void onStop() {
        super.onStop();

        subscriptions.clear();
        // A disposed CompositeDisposable at once disposes anything added to it later. A fresh one
        // is therefore made so the next onStart can add live subscriptions.
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    @Override
    public final void onRetry() {
        analytics.track("error_message_retry");
        mView.setState(2);
        if (closeSubject != null) {
            closeSubject.onNext(BaseErrorObservable.DISMISS);
        }

    }

    @Override
    public final void setCloseSubject(Subject<Object> closeSubject) {
        this.closeSubject = closeSubject;
    }

    @Override
    public final void setRetrySubject(Subject<Object> retrySubject) {
        this.retrySubject = retrySubject;
    }

    @Override
    public final void onError(Throwable error) {
        errorSubject.onNext(error);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onTimeout() {
        mView.setResult(Activity.RESULT_CANCELED);
        // The delayed close runs only when waitForResult is true and a close subject is set. The
        // timer's disposable is not kept in subscriptions, so onStop does not cancel it, and
        // CloseConsumer emits on an io thread.
        if (waitForResult && closeSubject != null) {
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new CloseConsumer(this));
        }
    }

    /**
     * An event on the retry subject: the retried work reports back, so the error screen closes.
     */
    public static void onEvent(GenericErrorPresenterImpl presenter, Object event) {
        ((GenericErrorContracts.GenericErrorView) presenter.mView).finish();
    }

    @Override
    public final void onSuccess() {
        mView.setResult(Activity.RESULT_OK);
        mView.finish();
    }

    @Override
    public final void setProgressVisible(boolean enabled) {
        // Content shows while loading is hidden, and hides while loading shows.
        mView.setContentVisible(!enabled);
        mView.setLoadingVisible(enabled);
    }
}
