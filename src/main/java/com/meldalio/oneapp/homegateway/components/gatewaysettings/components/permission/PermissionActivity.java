/*
 * Shows a screen with a single next button whose press goes to a presenter. initPresenter injects
 * mBuilder, then builds the presenter from a model made of the view context and that builder, plus
 * a ViewContextHelper for this activity. onCreate attaches a ProceedClickListener to the button.
 * That listener routes presses to the static proceed, which calls the presenter's onNextClicked.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.PermissionContract;
import app.core.PermissionModel;
import app.core.PermissionPresenter;
import app.core.PrimaryButton;
import app.core.ProceedClickListener;
import app.core.ViewContextHelper;

public class PermissionActivity extends BaseActivity<PermissionContract.Presenter>
        implements PermissionContract.View {

    @BindView
    PrimaryButton mNextBtn;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Override
    public void setView() {
        setContentView(2131493043);
    }

    @Override
    public final ViewGroup getRootViewGroup() {
        return null;
    }

    @Override
    public void initPresenter() {
        // Injection must come first, because mBuilder is read and cast right after it.
        HomeGatewayInjector.getInstance().inject(this);

        // The cast requires the injected builder to be a HomeGatewayComponents, or a
        // ClassCastException is thrown here.
        HomeGatewayComponents builder = (HomeGatewayComponents)mBuilder;
        ViewContextHelper viewContextHelper = new ViewContextHelper(this);
        setPresenter(new PermissionPresenter(this,
                new PermissionModel(getViewContext(), builder),
                viewContextHelper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // The button is used after super.onCreate, so it must already be bound by then.
        mNextBtn.setOnClickListener(new ProceedClickListener(this));
    }

    /**
     * Needs mPresenter to be set, meaning initPresenter has run before the button is pressed.
     */
    public static void proceed(PermissionActivity activity) {
        activity.mPresenter.onNextClicked();
    }

    @Override
    public void onDestroy() {
        // Like every lifecycle override here, this calls Callback before the superclass method.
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
