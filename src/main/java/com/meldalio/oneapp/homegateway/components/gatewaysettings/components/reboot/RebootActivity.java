/*
 * Shows the gateway reboot screen, with a countdown text and a button that starts the reboot.
 * initPresenter injects the builder, data manager, Wi-Fi manager and language service, then builds
 * a RebootPresenter with a Wi-Fi presenter factory and view dependencies holding the Wi-Fi helper.
 * The Wi-Fi state change receiver is registered in onCreate and unregistered in onDestroy. Button
 * clicks go through RebootClickListener to onRebootClicked and on to the presenter, which can
 * report progress back through showSecondsLeft.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.RebootClickListener;
import app.core.RebootContract;
import app.core.RebootPresenter;
import app.core.RebootViewDependencies;
import app.core.RebootWifiPresenterFactory;

public class RebootActivity extends BaseActivity<RebootContract.Presenter> implements RebootContract.View {
    @Inject public IHomeGatewayBuilder mBuilder;
    @Inject public IGatewayDataManager mGatewayDataManager;
    @Inject public IHgwWifiManager mWifiManager;
    @Inject public LanguageService mLanguageService;
    @BindView TextView mTimeLeftTextView;
    @BindView AppButton mButton;

    @Override
    public void setView() {
        this.setContentView(2131493051);
    }

    @Override
    public void initPresenter() {
        // Injection comes first because every field read below is null until it runs. mBuilder
        // must be a HomeGatewayComponents, or the cast throws ClassCastException.
        HomeGatewayInjector.getInstance().inject(this);
        final HomeGatewayComponents component = (HomeGatewayComponents) mBuilder;
        final IGatewayDataManager gatewayDM = mGatewayDataManager;

        this.setPresenter(new RebootPresenter(this, new RebootWifiPresenterFactory(gatewayDM),
            new RebootViewDependencies(getViewContext(), component.wifiHelperProvider.getWifiHelper(), component),
            component.errorHandler, component.settingsProvider));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy. mWifiManager must be injected by the time
        // super.onCreate returns.
        mWifiManager.registerWifiStateChangeReceiver();
        mButton.setOnClickListener(new RebootClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in onCreate.
        mWifiManager.unRegisterWifiStateChangeReceiver();
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public final void showSecondsLeft(final int seconds) {
        // seconds is passed as the format argument of the localized string, so a value of 30 fills
        // its placeholder with 30.
        mTimeLeftTextView.setText(mLanguageService.getString(R.string.homegateway__settings__reboot__some_more_seconds, seconds));
    }

    // Entry point for the reboot button click listener.
    public static void onRebootClicked(RebootActivity activity) {
        // Forwards to the presenter through the given activity, so the listener needs only that
        // reference.
        activity.mPresenter.onRebootClicked();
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

    /**
     * Each lifecycle override calls its Callback hook before the superclass method.
     */
    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
