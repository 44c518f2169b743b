/*
 * Runs the BundleService SSO calls on the io scheduler and delivers their outcome on the Android
 * main thread. Each method builds the subscribe-on and observe-on operators by hand and passes
 * each new operator through RxJavaPlugins.onAssembly, which is the sequence that subscribeOn and
 * observeOn perform in RxJava 2. Results reach the presenter only through small consumer classes
 * that read this interactor's mPresenter.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class SsoInteractor extends AbstractInteractor<SsoContract.SsoPresenter>
        implements SsoContract.SsoView {
    private final BundleService dataManager;

    public SsoInteractor(BundleService service) {
        this.dataManager = service;
    }

    /**
     * The presenter must be attached before this call, because its token transformer is fetched
     * here and a null transformer throws a NullPointerException. On success, SsoTokenConsumer
     * passes the response's token to saveToken. The error path goes to LoginSuccessConsumer, which
     * calls onLoginSuccess.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public final void requestToken(SSOTokenRequest request) {
        // subscribe on the background scheduler, observe on the UI scheduler, each step through the assembly hook
        Single tokenSource = this.dataManager.requestToken(request);
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(tokenSource, backgroundScheduler);
        Single hookedSubscribedOn = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler uiScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(uiScheduler, "scheduler is null");
        // Observe-on wraps the subscribe-on stage, so the request runs on io while its result is
        // delivered on the main thread.
        Single observedOn = new SingleObserveOn<>(hookedSubscribedOn, uiScheduler);
        Single hookedObservedOn = RxJavaPlugins.onAssembly(observedOn);
        Single.wrap(((SingleTransformer<SSOTokenResponse, SSOTokenResponse>) ObjectHelper.requireNonNull(
                ((SsoContract.SsoPresenter) this.mPresenter).getTokenTransformer(), "transformer is null"))
                .apply(hookedObservedOn))
                .subscribe(new SsoTokenConsumer(this), new LoginSuccessConsumer(this));
    }

    /**
     * A loaded value is cast to String and passed to showError, an error goes to
     * SessionClearingErrorConsumer, and completing empty runs only the empty action.
     */
    @Override
    @SuppressLint({"CheckResult"})
    public final void loadSession() {
        // subscribe on the background scheduler, observe on the UI scheduler, each step through the assembly hook
        Maybe sessionSource = this.dataManager.loadSession();
        Scheduler backgroundScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        Maybe subscribedOn = new MaybeSubscribeOn<>(sessionSource, backgroundScheduler);
        Maybe hookedSubscribedOn = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler uiScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(uiScheduler, "scheduler is null");
        Maybe observedOn = new MaybeObserveOn<>(hookedSubscribedOn, uiScheduler);
        (RxJavaPlugins.onAssembly(observedOn))
                .subscribe(new ErrorMessageConsumer(this), new SessionClearingErrorConsumer(this), Functions.EMPTY_ACTION);
    }
}
