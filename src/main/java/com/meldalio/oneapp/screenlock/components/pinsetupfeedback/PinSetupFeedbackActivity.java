/*
 * Shows the PIN setup feedback screen, which has a single back button, and leaves all decisions to
 * a presenter. initPresenter injects the screen-lock dependencies, then builds the presenter from
 * a new interactor and a navigator that receives the view context and the builder's
 * pinSetupFeedbackDependency. The hardware back key and goBack both call the presenter's
 * onBackClicked. Every lifecycle override calls the Callback hook before the super method.
 */
package com.meldalio.oneapp.screenlock.components.pinsetupfeedback;

import android.os.Bundle;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BackClickListener;
import app.core.ServiceLocator;
import app.core.PinSetupFeedbackContract;
import app.core.PinSetupFeedbackInteractor;
import app.core.PinSetupFeedbackNavigator;
import app.core.PinSetupFeedbackPresenter;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockFactory;
import javax.inject.Inject;

public class PinSetupFeedbackActivity extends BaseActivity<PinSetupFeedbackContract.Presenter> implements PinSetupFeedbackContract.View {
    @BindView
    AppButton mBackButton;
    @Inject
    public ScreenLockFactory mScreenLockBuilder;

    /**
     * Static entry point that needs a non-null activity whose presenter has already been set.
     */
    public static void goBack(PinSetupFeedbackActivity pinSetupFeedbackActivity) {
        pinSetupFeedbackActivity.mPresenter.onBackClicked();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_pin_setup_feedback);
    }

    @Override
    public void initPresenter() {
        ((ScreenLockComponent) ServiceLocator.getComponent()).inject(this);
        // The injection just before this line must run first, because until then
        // mScreenLockBuilder is null. The cast assumes the injected factory is a ScreenLockBuilder
        // and throws ClassCastException otherwise.
        ScreenLockBuilder screenLockBuilder = (ScreenLockBuilder) this.mScreenLockBuilder;
        setPresenter(new PinSetupFeedbackPresenter(this, new PinSetupFeedbackInteractor(), new PinSetupFeedbackNavigator(getViewContext(), screenLockBuilder.pinSetupFeedbackDependency)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // mBackButton must already be bound when super.onCreate returns, otherwise this line
        // throws.
        this.mBackButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish behaviour, so the back key does only what the presenter
        // decides.
        this.mPresenter.onBackClicked();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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
