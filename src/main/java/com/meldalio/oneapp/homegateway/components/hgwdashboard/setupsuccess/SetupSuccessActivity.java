/*
 * Shows the home gateway setup success screen on top of the shared success activity and supplies
 * its presenter through two injection calls in initPresenter. Every lifecycle override reports the
 * event to the Callback hooks first and only then lets the base class handle it, so the hooks see
 * each event before the screen reacts to it.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;
import app.core.HomeGatewayComponent;
import app.core.HomeGatewayInjector;
import app.core.ScreenPresenter;
import app.core.ServiceLocator;

public class SetupSuccessActivity extends BaseSuccessActivity<SetupSuccessContract.Presenter> implements SetupSuccessContract.View {

    public ScreenPresenter component;

    /**
     * The second call casts and reads the component field, so the first inject must run before it;
     * if the field is still null at that point, the cast passes but the inject call throws
     * NullPointerException.
     */
    @Override
    public void initPresenter() {
        ((HomeGatewayComponent) ServiceLocator.getComponent()).inject(this);
        ((HomeGatewayInjector) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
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
