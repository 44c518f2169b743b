/*
 * Base LinearLayout widget that inflates its own layout into itself, binds a shared container view
 * with ButterKnife, and holds an MVP presenter and a status. Subclasses supply the layout id and
 * must call initView before mContainerView is used. setPresenter must run before bindToLifecycle,
 * because that call forwards to the presenter. Enabling or disabling toggles the container's
 * enabled flag and dims it.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.basewidget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import app.core.BaseContract.BaseView;
import app.core.R;
import app.core.MvpPresenter;
import app.core.LifecycleEvent;
import app.core.ScreenContract;
import io.reactivex.Observable;
import app.core.ErrorContract;

public abstract class BaseWidget<P extends MvpPresenter> extends LinearLayout implements BaseView<P>, ErrorContract, ScreenContract {

    /**
     * Last value passed to setStatus; it is null until then.
     */
    public ISeamlessConnectivity.Status status;

    public BaseWidget(Context pContext) {
        super(pContext);
    }

    protected abstract int getLayoutId();

    /**
     * Found in the inflated layout by initView. It is null before that and again after
     * BaseWidget_ViewBinding.unbind, which is why setContainerEnabled checks it.
     */
    @BindView(R.id.container_view)
    protected View mContainerView;

    public P presenter;

    public void initView(Context pContext) {

        // With this as root, inflate attaches the layout to the widget and returns the widget
        // itself, so ButterKnife binds fields against this view.
        View binding = inflate(pContext, getLayoutId(), this);
        ButterKnife.bind(binding);

    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(P pPresenter) {
        presenter = pPresenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> pLifecycle) {
        // Requires setPresenter to have run first, because presenter is null until then.
        presenter.bindToLifecycle(pLifecycle);
    }

    @Override
    public void setContainerEnabled(boolean pEnabled) {
        if (mContainerView != null) {
            mContainerView.setEnabled(pEnabled);
            // Disabled containers are drawn at 0.33 alpha and enabled ones at full alpha.
            if(!pEnabled) {
                mContainerView.setAlpha(0.33f);
            } else {
                mContainerView.setAlpha(1);
            }
        }
    }

    /** The screen's state reached the widget: dimmed while the feature is off. */
    public void updateView(boolean enabled) {
        setContainerEnabled(enabled);
    }

    @Override
    public final void setStatus(ISeamlessConnectivity.Status pStatus) {
        this.status = pStatus;
    }
}
