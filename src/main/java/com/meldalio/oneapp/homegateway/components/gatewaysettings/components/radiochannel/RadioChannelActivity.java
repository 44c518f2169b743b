/*
 * Shows the radio channel screen of the home gateway settings, listing channels in use as text
 * rows and offering automatic, manual and help actions. initPresenter injects the builder, data
 * manager, language service and serial, then builds a RadioChannelPresenter from them. onCreate
 * wires the buttons to listeners that reach the presenter through the static entry points. The
 * presenter receives this activity as its View, so it can show loading messages and used channels,
 * hide the loading view, and register or unregister the Wi-Fi scan receiver, whose broadcasts come
 * back to it as onScanResultsReceived. Each lifecycle override calls its Callback hook before the
 * superclass method.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.radiochannel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.HelpAndSupportListener;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.ManualSelectionListener;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.RadioChannelContract;
import app.core.RadioChannelDataSource;
import app.core.RadioChannelPresenter;
import app.core.RadioChannelViewDependencies;
import app.core.UsedChannelView;
import app.core.WifiScanSupport;

import javax.inject.Named;

public class RadioChannelActivity extends BaseActivity<RadioChannelContract.Presenter> implements RadioChannelContract.View {

    @BindView LinearLayout mContainerUsedChannels;
    @BindView AppButton mBtnAutomaticRadioSelection;
    @BindView AppButton mBtnManualRadioSelection;
    @BindView AppButton mOpenHelpAndSupport;
    @BindView FrameLayout mHgwLoadingContainer;
    @BindView LinearLayout mHelpSupportContainer;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public IGatewayDataManager mGatewayDataManager;

    /**
     * Serial string picked by the "CpeSerial" qualifier and handed to the presenter unchanged.
     */
    @Inject
    @Named("CpeSerial")
    public String mDeviceSerial;
    /**
     * Forwards each SCAN_RESULTS_AVAILABLE_ACTION broadcast to the presenter, and receives only
     * while registered through registerScanReceiver.
     */
    private BroadcastReceiver mWifiScanReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            mPresenter.onScanResultsReceived();
        }
    };

    @Override
    public void setView() {
        setContentView(2131493050);
    }

    @Override
    public void initPresenter() {
        // Injection must come first, because mBuilder, mGatewayDataManager and mDeviceSerial stay
        // null until it runs.
        HomeGatewayInjector.getInstance()
            .inject(this);
        // The injected builder must be a HomeGatewayComponents, or this cast throws
        // ClassCastException. Its providers supply the error handler, settings, resources, CMS and
        // help settings passed below.
        final HomeGatewayComponents component = (HomeGatewayComponents) mBuilder;
        final IGatewayDataManager gatewayDM = mGatewayDataManager;
        final String deviceSerial = mDeviceSerial;
        // The data source reads through the gateway data manager using the same settings provider
        // that the presenter gets.
        setPresenter(new RadioChannelPresenter(this, new RadioChannelViewDependencies(getViewContext(), component),
            new RadioChannelDataSource(gatewayDM, component.settingsProvider), component.errorHandler, component.settingsProvider,
            component.resourceProvider, deviceSerial, component.cmsProvider.getHomeGatewayCmsSettings(),
            component.helpSupportProvider.getHelpAndSupportSettings()));
    }

    @Override
    public final ViewGroup getLoadingContainer() {
        return mHgwLoadingContainer;
    }

    @Override
    public void onStop() {
        // Hides the loading view, if the base class has created one, before the screen stops.
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
        Callback.onStop(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // mPresenter and the bound views must be set by the time super.onCreate returns, because
        // they are dereferenced from here on.
        mHelpSupportContainer.setVisibility(mPresenter.isHelpAndSupportAvailable() ? View.VISIBLE : View.GONE);
        setLoadingMessage(mLanguageService.getString(R.string.homegateway__settings__radio_channel__loading_channels).toString());
        // Automatic selection is clickable only when WifiScanSupport reports support. Otherwise
        // the button is disabled and any listener is removed.
        if (WifiScanSupport.isSupported(this)) {
            mBtnAutomaticRadioSelection.setEnabled(true);
            mBtnAutomaticRadioSelection.setOnClickListener(new app.core.AutomaticSelectionListener(this));
        } else {
            mBtnAutomaticRadioSelection.setEnabled(false);
            mBtnAutomaticRadioSelection.setOnClickListener(null);
        }
        mBtnManualRadioSelection.setOnClickListener(new ManualSelectionListener(this));
        mOpenHelpAndSupport.setOnClickListener(new HelpAndSupportListener(this));
    }

    @Override
    public final void showLoadingMessage(final String message) {
        setLoadingMessage(message);
    }

    @Override
    public final void showUsedChannels(final List<String> usedChannels) {
        // The loading view is hidden first, so an empty list still ends loading and adds no rows.
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
        // Rows are appended after any rows already in the container. For ["1", "6"], two views are
        // added, each with the Body style and xxs_spacing pixels above and below. A null list
        // throws NullPointerException here.
        for (final String usedChannel : usedChannels) {
            UsedChannelView channelView = new UsedChannelView(getViewContext());
            channelView.setTextAppearance(getViewContext(), app.core.R.style.Body);
            int padding = getViewContext().getResources()
                .getDimensionPixelSize(app.core.R.dimen.xxs_spacing);
            channelView.setPadding(0, padding, 0, padding);
            channelView.setText(usedChannel);
            mContainerUsedChannels.addView(channelView);
        }
    }

    @Override
    public final void unregisterScanReceiver() {
        // Catching IllegalArgumentException lets this be called even when the receiver was never
        // registered or is already unregistered.
        try {
            unregisterReceiver(mWifiScanReceiver);
        } catch (IllegalArgumentException iae) {
            // The receiver was not registered; nothing to do.
        }
    }

    @Override
    public final void registerScanReceiver() {
        registerReceiver(mWifiScanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public final void hideLoading() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    // Entry points for the button click listeners.
    public static void onAutomaticSelectionClicked(RadioChannelActivity activity) {
        // Reaches the presenter through the activity passed in, so a listener needs only the
        // activity reference.
        activity.mPresenter.onAutomaticSelectionClicked();
    }

    public static void onManualSelectionClicked(RadioChannelActivity activity) {
        activity.mPresenter.onManualSelectionClicked();
    }

    public static void onHelpAndSupportClicked(RadioChannelActivity activity) {
        activity.mPresenter.onHelpAndSupportClicked();
    }

    /**
     * Like the other lifecycle overrides, this calls the Callback hook before the superclass
     * method.
     */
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
}
