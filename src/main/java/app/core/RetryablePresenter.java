/*
 * Base presenter for screens that can fail and be retried. It logs errors to analytics, signals
 * dismissal through a caller-supplied subject, and finishes the view on success or when the retry
 * stream emits anything other than the view's host. onCreate must run first, because it fetches
 * the analytics tracker and ApiClientFactory that onRetry and logError use. Each onStart runs
 * loadContent and then loadConfiguration; subclasses can override loadContent to choose the
 * starting state. onStop disposes the subscriptions that loadConfiguration made.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RetryablePresenter<V extends MvpContract.ContractView, R extends MvpRouter, I extends BaseInteractor> extends BasePresenter<V, R, I>
        implements MvpContract.ContractPresenter {

    protected Subject<Object> retrySubject;
    protected Subject<Object> dismissSubject;
    protected ApiClientFactory sessionManager;

    protected PublishSubject<Throwable> errorSubject = PublishSubject.create();
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    protected AnalyticsTracker analytics;
    protected boolean waitForResult = false;

    public RetryablePresenter(V view) {
        super(view);
    }

    public RetryablePresenter(V view, R router) {
        super(view, router);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = ((CoreComponent) ServiceLocator.getComponent()).getAnalyticsProvider().get();
        sessionManager = ((CoreComponent) ServiceLocator.getComponent()).getApiClientFactory();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadContent();
        loadConfiguration();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A disposed CompositeDisposable at once disposes anything added to it later. Replacing it
        // lets the next loadConfiguration add live subscriptions.
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onRetry() {
        analytics.track("error_message_retry");
        mView.setState(2);
        // State 2 is always set, but dismissal is signalled only when a dismiss subject has been
        // supplied.
        if (dismissSubject != null)
            dismissSubject.onNext(BaseErrorObservable.DISMISS);
    }

    @Override
    public final void setDismissSubject(Subject<Object> dismissSubject) {
        this.dismissSubject = dismissSubject;
    }

    @Override
    public final void setRetrySubject(Subject<Object> retrySubject) {
        this.retrySubject = retrySubject;
    }

    @Override
    public void onError(Throwable e) {
        errorSubject.onNext(e);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onTimeout() {
        mView.setResult(Activity.RESULT_CANCELED);
        // The timer's disposable is not stored in subscriptions, so onStop does not cancel a
        // pending dismissal. RetryConsumer then emits on an io thread.
        if (waitForResult && dismissSubject != null)
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new RetryConsumer(this));
    }

    @Override
    public final void onSuccess() {
        mView.setResult(Activity.RESULT_OK);
        mView.finish();
    }

    @Override
    public final void logError(Throwable error) {
        BaseActivity host;
        // When the view has no host, nothing is tracked and Logger.error is not called either.
        if (mView.getHost() != null) {
            host = ErrorCallbackRegistry.getInstance().getActivity(mView.getHost());
            AnalyticsEvent event = AnalyticsEvent.create();
            event.params.put("label", "unknown_error");
            // An IOException with message "timeout" gives type "IOException" and message
            // "timeout". A null error gives "null" for both.
            event.params.put("type", error != null ? error.getClass().getSimpleName() : "null");
            // The host is an empty string when the registry holds no activity for that host.
            event.params.put("host", host != null ? host.getClass().getSimpleName() : "");
            event.params.put("message", error != null ? error.getMessage() : "null");
            event.params.put("session_id", sessionManager.getSessionId());
            analytics.trackEvent("Error", "error_message_display", event);
            Logger.error(error);
        }
    }

    protected void loadContent() {
        mView.setState(1);
    }

    /**
     * Subscribes the error and retry streams, after loadContent on every start.
     */
    protected void loadConfiguration() {
        subscriptions.add(errorSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetryableErrorConsumer(this)));

        // ResultConsumer finishes the view for any emitted object that is not the same reference
        // as the view's host.
        if (retrySubject != null)
            subscriptions.add(retrySubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer(this)));

    }
}
