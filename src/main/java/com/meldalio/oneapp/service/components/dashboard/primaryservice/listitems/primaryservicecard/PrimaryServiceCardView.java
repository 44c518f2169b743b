/*
 * Shows a dashboard card for the primary service that switches among loading, error and data
 * states. The constructor inflates the layout, binds the views, injects its dependencies and
 * connects the error view's retry button through RetryListener. bindData builds a new
 * PrimaryServicePresenter from the injected component, gives it the lifecycle observable stored by
 * bindToLifecycle, and asks it to load the given params. The presenter then calls back into
 * showLoading, showError or showData. bindToLifecycle has to be called before bindData, or the
 * presenter receives null.
 */
package com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.CommonErrorView;
import com.meldalio.oneapp.core.widgets.DashboardLoadingView;

import app.core.R;

import app.core.ActivityComponent;
import app.core.ServiceInjector;
import app.core.ServiceLocator;
import app.core.DashboardCardBase;
import app.core.ContentPaddable;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.DebugLog;
import app.core.PrimaryServiceContract;
import app.core.PrimaryServiceData;
import app.core.PrimaryServiceModel;
import app.core.PrimaryServicePresenter;
import app.core.PrimaryServiceViewFactory;
import app.core.RetryListener;
import app.core.BuilderHolder;
import app.core.ServiceViewPool;
import app.core.ErrorContract;
import io.reactivex.Observable;
import javax.inject.Inject;

public class PrimaryServiceCardView extends DashboardCardBase implements PrimaryServiceContract.View, ContentPaddable, ErrorContract {

    @Inject
    public BuilderHolder mServiceBuilder;

    @Inject
    public LanguageService mLanguageService;

    @BindView LinearLayout mCnt;
    @BindView LinearLayout mCntInner;
    @BindView CommonErrorView mErrorView;
    @BindView DashboardLoadingView mLoadingView;
    @BindView public LinearLayout mServiceCnt;

    /**
     * Replaced on every bindData call; retry goes to whichever presenter was set last.
     */
    public PrimaryServiceContract.Presenter mPresenter;

    @Inject
    public ServiceViewPool mServiceViewPool;

    /**
     * Stored by bindToLifecycle and passed to each new presenter in bindData; null until
     * bindToLifecycle runs.
     */
    private Observable<LifecycleEvent> lifecycleProvider;

    public PrimaryServiceCardView(Context context) {
        super(context);
        // Binding and injection have to happen before setErrorMessage below, because that call
        // reads both mErrorView and mLanguageService.
        ButterKnife.bind(inflate(context, 2131493628, this));
        ((ServiceInjector) ServiceLocator.getComponent()).inject(this);

        mErrorView.setErrorMessage(mLanguageService.getString(R.string.service__dashboard_widget__error_message, new Object[0]),
                mLanguageService.getString(R.string.service__dashboard_widget__error_try_again_button_label, new Object[0]),
                new RetryListener(this));
        // ServicePackageListItemView sets the same tag string, so both kinds of view can be found
        // by one tag.
        setTag("RESIDENTIAL-SERVICES-CARD-OR-PACKAGE-VIEW");
    }


    @Override
    public final void bindData(Object object) {
        // The caller has to pass PrimaryServiceData.Params, and the injected builder has to be an
        // ActivityComponent, or the casts throw ClassCastException.
        PrimaryServiceData.Params data = (PrimaryServiceData.Params) object;
        ActivityComponent component = (ActivityComponent) mServiceBuilder;
        PrimaryServiceContract.Presenter presenter = new PrimaryServicePresenter(this,
                new PrimaryServiceModel(component.serviceApi, component.serviceCache),
                new PrimaryServiceViewFactory(getViewContext()),
                component.scheduler,
                component.errorHandler);
        setPresenter(presenter);
        // The lifecycle source is set before loadData, so the presenter has it before any loading
        // starts.
        mPresenter.bindToLifecycle(lifecycleProvider);
        mPresenter.loadData(data);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    public void setPresenter(final PrimaryServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setContentPadding(final int left, final int top, final int right, final int bottom) { }

    @Override
    public final void showLoading(final boolean animate) {
        DebugLog.log("primaryService showLoading anim: " + animate);
        // With animate true, the outer-container animation runs before the visibility swap and the
        // inner one after it. With false, the states switch at once; the same pattern repeats in
        // showError and showData.
        if (animate) {
            animateCnt(mCnt, true);
        }
        mServiceCnt.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        this.mLoadingView.setVisibility(VISIBLE);

        DashboardLoadingView mLoadingView = this.mLoadingView;
        // The icon animation is started explicitly, because showing the loading view only changes
        // its visibility.
        mLoadingView.mLoadingIcon.startAnimation(mLoadingView.loadingAnimation);

        if (animate) {
            animateCntInner(mCnt, mCntInner);
        }
    }

    @Override
    public final void showError(final boolean animate) {
        DebugLog.log("primaryService showError anim: " + animate);
        if (animate) {
            animateCnt(mCnt, true);
        }
        mServiceCnt.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
        if (animate) {
            animateCntInner(mCnt, mCntInner);
        }
    }

    @Override
    public final void showData(final boolean animate, final View view) {
        DebugLog.log("primaryService showData anim: " + animate);
        // Clearing first leaves the container with only the latest view. The passed view must have
        // no parent, or addView throws IllegalStateException.
        mServiceCnt.removeAllViews();
        mServiceCnt.addView(view);
        if (animate) {
            animateCnt(mCnt, true);
        }
        mLoadingView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mServiceCnt.setVisibility(VISIBLE);
        if (animate) {
            animateCntInner(mCnt, mCntInner);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // restart the loading animation if the loading view is still shown
        if (this.mLoadingView.getVisibility() == View.VISIBLE) {
            DashboardLoadingView mLoadingView = this.mLoadingView;
            mLoadingView.mLoadingIcon.startAnimation(mLoadingView.loadingAnimation);
        }
    }

    @Override
    public void bindToLifecycle(final Observable<LifecycleEvent> appLifecycleProvider) {
        this.lifecycleProvider = appLifecycleProvider;
    }


    /**
     * Throws NullPointerException if it is called before bindData has set a presenter.
     */
    public static void retry(final PrimaryServiceCardView view) {
        view.mPresenter.onRetry();
    }
}
