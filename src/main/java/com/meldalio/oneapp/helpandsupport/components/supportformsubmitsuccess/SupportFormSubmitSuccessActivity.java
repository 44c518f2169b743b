/*
 * Shows the success screen after a support form is submitted, as a BaseSuccessActivity that also
 * serves as the view of its presenter. initPresenter takes a component from ServiceLocator and has
 * it inject the builder. It then wires the model and presenter from the builder's data source and
 * router. Each lifecycle override passes the event to Callback first and then to the base class.
 */
package com.meldalio.oneapp.helpandsupport.components.supportformsubmitsuccess;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.SeamlessConnectivityContract;
import app.core.SupportFormSubmitSuccessBuilder;
import app.core.SupportFormSubmitSuccessComponent;
import app.core.SupportFormSubmitSuccessContract;
import app.core.SupportFormSubmitSuccessModel;
import app.core.SupportFormSubmitSuccessPresenter;

public class SupportFormSubmitSuccessActivity extends BaseSuccessActivity<SeamlessConnectivityContract.ActivityViewContract> implements SupportFormSubmitSuccessContract.View {

    /**
     * Set by component.inject in initPresenter; until that call it holds its default null.
     */
    @Inject
    public SupportFormSubmitSuccessBuilder mBuilder;

    @Override
    public void initPresenter() {
        // The cast throws ClassCastException if the located component is not a
        // SupportFormSubmitSuccessComponent.
        SupportFormSubmitSuccessComponent component = (SupportFormSubmitSuccessComponent) ServiceLocator.getComponent();
        component.inject(this);
        // mBuilder is read only after inject, because it supplies both the model's data source and
        // the presenter's router.
        SupportFormSubmitSuccessBuilder builder = mBuilder;
        SupportFormSubmitSuccessModel model = new SupportFormSubmitSuccessModel(getViewContext(), builder.dataSource);
        setPresenter(new SupportFormSubmitSuccessPresenter(this, model, builder.router));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Callback is notified before super here; every other lifecycle override below keeps the
        // same order.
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
