/*
 * Runs the header-enrichment screen as the View of a presenter. initPresenter injects dependencies
 * through the AppComponent from ServiceLocator. It then builds a HeaderEnrichmentPresenter from an
 * interactor, a router and collaborators held by the injected builder. The presenter drives the
 * screen back through the View methods: it disables the cancel button, reveals it after a timed
 * delay and reads the splash animation state. onCreate either skips the splash and styles the
 * status bar, or inflates two Lottie views into mContainer and starts a SplashAnimator. onDestroy
 * disposes the animator's subscription and the delay timer.
 */
package com.meldalio.oneapp.auth.components.headerenrichment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import app.core.ViewContextHelper;
import app.core.AuthBuilder;
import app.core.HeaderEnrichmentContract;
import app.core.HeaderEnrichmentInteractor;
import app.core.HeaderEnrichmentPresenter;
import app.core.HeaderEnrichmentRouter;
import app.core.BaseAuthBuilder;
import app.core.AppComponent;
import app.core.ServiceLocator;
import app.core.ApiClientFactory;
import app.core.SplashAnimationState;
import app.core.SplashAnimationChange;
import app.core.SplashAnimator;
import app.core.SessionVariables;
import com.meldalio.oneapp.core.widgets.AppButton;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import app.core.ValueStream;
import javax.inject.Inject;
import com.airbnb.lottie.RenderMode;
import androidx.core.content.ContextCompat;
import app.core.ContainerLayout;
import com.airbnb.lottie.LottieAnimationView;

public class HeaderEnrichmentActivity extends BaseActivity<HeaderEnrichmentContract.Presenter> implements HeaderEnrichmentContract.View {
    /**
     * Made visible by showCancelButton after the delay and disabled through disableCancelButton.
     */
    @BindView
    AppButton mCancelButton;
    @BindView
    TextView mAppName;

    /**
     * Host that receives the inflated splash layout in onCreate when the splash is not skipped.
     */
    @BindView
    ContainerLayout mContainer;
    /**
     * Read only for its country code, which decides the visibility of mAppName.
     */
    @Inject
    public ApiClientFactory mIEnvironment;
    @Inject
    public BaseAuthBuilder mBuilder;
    /**
     * Handed to the SplashAnimator built in onCreate.
     */
    @Inject
    public SplashAnimationChange mSplashAnimationChange;
    /**
     * Its skipSplashAnimation flag chooses between the plain status-bar setup and the animated
     * splash in onCreate.
     */
    @Inject
    public SessionVariables mSessionVariables;
    /**
     * Null until onCreate builds it, and stays null when the splash is skipped; getAnimationState
     * and onDestroy both check for that.
     */
    private SplashAnimator mSplashAnimator;
    /**
     * Holds the timer subscription from showCancelButtonAfterDelay so onDestroy can cancel a
     * reveal that is still pending.
     */
    private Disposable mCancelButtonDisposable;

    @Override
    public void setView() {
        setContentView(2131492983);
    }

    @Override
    public void initPresenter() {
        // Injection has to run before mBuilder is read below. The cast that follows fails if the
        // injected BaseAuthBuilder is not an AuthBuilder.
        AppComponent appComponent = (AppComponent) ServiceLocator.getComponent();
        appComponent.inject(this);
        AuthBuilder authBuilder = (AuthBuilder) this.mBuilder;
        // The interactor gets the repositories and auth settings, the router gets the view context
        // and the current value of both route providers, and the presenter gets the remaining
        // managers and settings; auth settings are fetched once through authConfigProvider and
        // again through authSettingsProvider.
        setPresenter(new HeaderEnrichmentPresenter(this, new HeaderEnrichmentInteractor(authBuilder.authRepository, authBuilder.headerEnrichmentRepository, authBuilder.sessionRepository, authBuilder.authConfigProvider.getAuthSettings()), new HeaderEnrichmentRouter(getViewContext(), authBuilder, authBuilder.routeProvider.get(), authBuilder.moduleRouteProvider.get()), authBuilder.headerEnrichmentService, new ViewContextHelper(this), authBuilder.analyticsManager, authBuilder.sessionManager, authBuilder.permissionManager, authBuilder.authSettingsProvider.getAuthSettings(), authBuilder.globalSettingsProvider.getGlobalSettings(), authBuilder.deviceInfoProvider));
    }

    @OnClick
    public void onCancelBtnClicked(View view) {
        // The binding wraps this handler in a debouncing listener, and the decision is left to the
        // presenter.
        this.mPresenter.onCancelClicked();
    }

    @Override
    public final void disableCancelButton() {
        this.mCancelButton.setEnabled(false);
    }

    @Override
    public final void showCancelButtonAfterDelay(int inSeconds) {
        // The timer emits one value and completes; with inSeconds = 5 that value arrives five
        // seconds after subscription.
        Observable<Long> timer = Observable.timer(inSeconds, TimeUnit.SECONDS);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        // Building ObservableObserveOn directly does the same checks and wiring as
        // timer.observeOn(scheduler) with delayError false and the default buffer size.
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Reveal the cancel button on the main thread once the delay has elapsed.
        this.mCancelButtonDisposable = new ObservableObserveOn<>(timer, scheduler, false, bufferSize).subscribe(value -> showCancelButton(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public final ValueStream<SplashAnimationState> getAnimationState() {
        // Without an animator (splash skipped or onCreate not yet run), callers get a stream made
        // of DISABLE_ANIMATION instead of null.
        if (this.mSplashAnimator == null) {
            return ValueStream.of(SplashAnimationState.DISABLE_ANIMATION);
        }
        // Otherwise the animator's own state updates are exposed directly.
        return this.mSplashAnimator.animationState.updates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The app name is GONE when the country code is "at" and VISIBLE otherwise. A null
        // country code would throw here.
        this.mAppName.setVisibility(this.mIEnvironment.getCountryCode().equals("at") ? View.GONE : View.VISIBLE);
        // Skipping returns before anything is added to mContainer, so mSplashAnimator stays null.
        if (this.mSessionVariables.skipSplashAnimation) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().setStatusBarColor(ContextCompat.getColor(getWindow().getContext(), R.color.status_grey));
            return;
        }
        // Inflated with a null parent, so the view gets its layout params only when it is added to
        // mContainer.
        View footerContainer = getLayoutInflater().inflate(R.layout.activity_base_splash_view, null);
        this.mContainer.addView(footerContainer);
        LottieAnimationView header = (LottieAnimationView) footerContainer.findViewById(R.id.lottie_start_animation);
        LottieAnimationView footer = (LottieAnimationView) footerContainer.findViewById(R.id.lottie_end_animation);
        header.setRenderMode(RenderMode.HARDWARE);
        footer.setRenderMode(RenderMode.HARDWARE);
        // The animator takes the window, the injected change object and both Lottie views; from
        // here on getAnimationState returns its state stream.
        this.mSplashAnimator = new SplashAnimator(getWindow(), this.mSplashAnimationChange, header, footer);
        this.mSplashAnimator.prepare();
        this.mSplashAnimator.start();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
        // Each disposal is guarded: the animator is absent when the splash was skipped, and the
        // timer exists only once showCancelButtonAfterDelay has run.
        if (this.mSplashAnimator != null) {
            this.mSplashAnimator.disposable.dispose();
        }
        if (this.mCancelButtonDisposable != null) {
            this.mCancelButtonDisposable.dispose();
        }
    }

    /**
     * Changes only visibility, so a button disabled earlier by disableCancelButton appears but
     * stays disabled.
     */
    public static void showCancelButton(HeaderEnrichmentActivity activity) {
        activity.mCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Each lifecycle override here reports to Callback before delegating to super.
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
