/*
 * Shows a waiting screen with a back button while the gateway reconfigures. initPresenter injects
 * the builder and builds a ReconfiguringPresenter with view dependencies taken from it. Both the
 * system back key and the on-screen button go to the presenter's onBackClicked, so what leaving
 * the screen does is up to the presenter. Lifecycle overrides call their Callback hook before the
 * superclass method.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.ReconfiguringBackListener;
import app.core.ReconfiguringContract;
import app.core.ReconfiguringPresenter;
import app.core.ReconfiguringViewDependencies;

public class ReconfiguringActivity extends BaseActivity<ReconfiguringContract.Presenter> implements ReconfiguringContract.View {
    @Inject public IHomeGatewayBuilder mBuilder;
    @BindView AppButton mBackBtn;

    @Override
    public void setView() {
        setContentView(2131493052);
    }

    @Override
    public void initPresenter() {
        HomeGatewayInjector.getInstance().inject(this);
        final HomeGatewayComponents component = (HomeGatewayComponents) mBuilder;
        // mBuilder must be a HomeGatewayComponents, or this cast throws ClassCastException.
        setPresenter(new ReconfiguringPresenter(this, new ReconfiguringViewDependencies(getViewContext(), component)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        mBackBtn.setOnClickListener(new ReconfiguringBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not finish the activity by
        // itself.
        mPresenter.onBackClicked();
    }

    // Entry point for the back button click listener.
    public static void onBackClicked(ReconfiguringActivity activity) {
        // Performs the same action as the back key and is reached through
        // ReconfiguringBackListener.
        activity.mPresenter.onBackClicked();
    }

    @Override
    public final ViewGroup getLoadingContainer() {
        // Returns null, so this screen offers no container for a loading view.
        return null;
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
