/*
 * Hosts the seamless connectivity technical details screen. It inflates its layout, builds a
 * presenter whose interactor uses the injected builder holder, and acts as the host into which
 * views are inserted through addView. Views that implement ErrorContract are tied to the
 * activity's lifecycle stream as they are inserted. showLoading swaps the scroll view and the
 * progress bar, and each lifecycle override reports to Callback before handing on to the
 * superclass.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.technicaldetails;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;

import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.Logger;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityBuilderHolder;
import app.core.SeamlessConnectivityComponent;
import app.core.SeamlessConnectivityContract;
import app.core.TechnicalDetailsContract;
import app.core.TechnicalDetailsHostView;
import app.core.TechnicalDetailsInteractor;
import app.core.TechnicalDetailsPresenter;
import app.core.ErrorContract;

public class SeamlessConnectivityTechnicalDetailsActivity extends BaseActivity<SeamlessConnectivityContract.ActivityViewContract> implements TechnicalDetailsContract.TechnicalDetailsView, TechnicalDetailsHostView {
    @BindView(app.core.R.id.action_button)
    SubmitButton mActionButton;
    @BindView(app.core.R.id.container)
    ViewGroup mContainer;
    @BindView(app.core.R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(2131298124)
    ScrollView mScrollView;
    /**
     * Filled by injectActivity in initPresenter and null until then; it is passed to the
     * interactor as the builder.
     */
    @Inject
    public SeamlessConnectivityBuilderHolder mSeamlessConnectivityBuilder;

    @Override
    public void addView(View view) {
        // Binding happens before insertion, so the view gets lifecycle events from the moment it
        // is shown; the technical details widget is one such ErrorContract view.
        if ((view instanceof ErrorContract)) {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
        // Index 0 puts each new view at the top, so views added later appear above earlier ones.
        this.mContainer.addView(view, 0);
    }

    @Override
    public void setView() {
        setContentView(2131493073);
    }

    @Override
    public void initPresenter() {
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectActivity(this);
        setPresenter(new TechnicalDetailsPresenter(this, new TechnicalDetailsInteractor(getViewContext(), (SeamlessConnectivityBuilder) this.mSeamlessConnectivityBuilder)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The listener is attached only after super.onCreate returns, so mActionButton must
        // already be bound by then, or this line fails.
        this.mActionButton.setOnClickListener(new ActionButtonClickListener(this));
        Logger.log("%s: SeamlessConnectivityTechnicalDetailsActivity", "Seamless Connectivity ");
    }

    @Override
    public final void showLoading(boolean isLoading) {
        int i;
        int i2 = 8;
        ScrollView scrollView = this.mScrollView;
        // Loading hides the content and shows the spinner. With isLoading true the scroll view
        // gets 8 (GONE) and the progress bar 0 (VISIBLE); with false the scroll view gets 0 and
        // the progress bar keeps the initial 8.
        if (isLoading) {
            i = 8;
        } else {
            i = 0;
        }
        scrollView.setVisibility(i);
        ProgressBar progressBar = this.mProgressBar;
        if (isLoading) {
            i2 = 0;
        }
        progressBar.setVisibility(i2);
    }

    public static void finishActivity(SeamlessConnectivityTechnicalDetailsActivity activity) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Every lifecycle override calls Callback before super, and they all keep that same order.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
