/*
 * Shows a maintenance screen that the user can only refresh. When set up, it gets the
 * AppBlockComponent, injects itself and builds a GlobalMaintenancePresenter from a new model and
 * repository. GlobalMaintenanceActivity_ViewBinding routes the refresh button to
 * refreshButtonClicked, which asks the presenter to refresh and logs the click. Each lifecycle
 * override calls the matching Callback hook before it hands control to the superclass.
 */
package com.meldalio.oneapp.launcher.components.appblock.globalmaintenance;

import android.os.Bundle;

import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockActivity;

import app.core.AppBlockComponent;
import app.core.ServiceLocator;
import app.core.GlobalMaintenanceContract;
import app.core.GlobalMaintenancePresenter;
import app.core.MaintenanceModel;
import app.core.MaintenanceRepository;

public class GlobalMaintenanceActivity extends BaseAppBlockActivity<GlobalMaintenanceContract.Presenter>
        implements GlobalMaintenanceContract.View {

    @Override
    public void setView() {
        setContentView(2131493228);
    }

    @Override
    public void initPresenter() {
        // The cast throws ClassCastException if the located component is not an AppBlockComponent.
        AppBlockComponent mAppBlockComponent = (AppBlockComponent) ServiceLocator.getComponent();
        // Injection runs before the presenter is built, because the repository reads
        // mLauncherBuilder.
        mAppBlockComponent.inject(this);
        setPresenter(new GlobalMaintenancePresenter(this, new MaintenanceModel(), new MaintenanceRepository(getViewContext(), mLauncherBuilder)));
    }

    @OnClick
    void refreshButtonClicked() {
        mPresenter.refresh();
        // The click is logged with the label "refresh" after the presenter call, so a refresh that
        // throws is not logged.
        mLazyLoadAnalyticsUtil.get().trackButtonClick("refresh");
    }

    @Override
    public void onCreate(Bundle bundle) {
        // In every override below, the Callback hook comes first and the super call second.
        Callback.onCreate(this);
        super.onCreate(bundle);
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
