/*
 * Shows the settings screen for one Wi-Fi frequency band of a gateway and lets the user either
 * scan or change that band's channels, or skip or finish it. initPresenter builds the presenter
 * from injected dependencies. refreshContent then reads the presenter's band model and sets the
 * labels and click listeners. Which labels and listeners it sets depends on whether the device
 * supports Wi-Fi scanning. The radio and band come from the launching intent's serializable
 * extras, and a broadcast receiver passes scan results back to the presenter. Listener objects
 * call the static methods, which send button clicks to the presenter.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.selectband;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ChangeChannelsListener;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.SelectBandContract;
import app.core.SelectBandPresenterImpl;
import app.core.SkipBandListener;
import app.core.StartScanListener;
import app.core.WifiChannelRepository;
import app.core.GatewayDataSource;
import app.core.WifiScanSupport;

public class SelectBandActivity extends BaseActivity<SelectBandContract.Presenter> implements SelectBandContract.Display {

    @BindView(R.id.scanChange)
    AppButton mScanChangeChannelsBtn;

    @BindView(R.id.bandName)
    TextView mBandName;

    @BindView(R.id.scanChanelContent)
    TextView mScanChanelContent;

    @BindView(R.id.skipBtn)
    AppButton mSkipBtn;

    @BindView(R.id.hgwLoadingContainer)
    FrameLayout mHgwLoadingContainer;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public IGatewayDataManager mGatewayDataManager;
    /**
     * Passes every received intent to the presenter unchanged. It is registered in refreshContent
     * and removed through unregisterScanReceiver.
     */
    private BroadcastReceiver   scanReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            mPresenter.onScanResultsReceived(intent);
        }
    };

    @Override
    public void setView() {
        // Loads the layout by its numeric resource id. Every view bound below must exist in that
        // layout, or the required-view lookup in the binding class throws.
        setContentView(2131493074);
    }

    @Override
    public void initPresenter() {
        // Must run first, because mBuilder and mGatewayDataManager stay null until injection fills
        // them.
        HomeGatewayInjector.getInstance().inject(this);
        // Assumes the injected builder is a HomeGatewayComponents. Any other implementation fails
        // here with a ClassCastException.
        HomeGatewayComponents lBuilder = (HomeGatewayComponents) mBuilder;
        setPresenter(new SelectBandPresenterImpl(this,
                                                 new WifiChannelRepository(getViewContext(), lBuilder),
                                                 new GatewayDataSource(mGatewayDataManager),
                                                 lBuilder.radioRepository, lBuilder.bandRepository, lBuilder.gatewayRepository,
                                                 lBuilder.resourceProvider));
    }

    @Override
    public ViewGroup getLoadingContainer() {
        return mHgwLoadingContainer;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public void refreshContent() {
        // Reads the band model from the presenter, so the presenter must already hold a non-null
        // band model with a frequency band whenever content is refreshed.
        mBandName.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__band_title, mPresenter.getBandModel().getFrequencyBand().bandName()));

        // With scan support, the button starts a scan. Without it, the button leads to changing
        // channels. In both branches the help text is chosen per band, and a band that is neither
        // 2.4 nor 5 leaves the text unchanged.
        if (WifiScanSupport.isSupported(this)) {
            mScanChangeChannelsBtn.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__button_scan_channel));

            mScanChangeChannelsBtn.setOnClickListener(new StartScanListener(this));

            if (mPresenter.getBandModel().getFrequencyBand() == FrequencyBand.BAND_2_4) {
                mScanChanelContent.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__scan_channel_content_2_4));
            } else if (mPresenter.getBandModel().getFrequencyBand() == FrequencyBand.BAND_5) {
                mScanChanelContent.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__scan_channel_content_5));
            }
        } else {
            mScanChangeChannelsBtn.setText(mLanguageService.getText(R.string
                                                                            .homegateway__settings__select_band__button_change_channels));

            mScanChangeChannelsBtn.setOnClickListener(new ChangeChannelsListener(this));

            if (mPresenter.getBandModel().getFrequencyBand() == FrequencyBand.BAND_2_4) {
                mScanChanelContent.setText(mLanguageService.getText(R.string
                                                                           .homegateway__settings__select_band__change_channel_content_2_4));
            } else if (mPresenter.getBandModel().getFrequencyBand() == FrequencyBand.BAND_5) {
                mScanChanelContent.setText(mLanguageService.getText(R.string
                                                                           .homegateway__settings__select_band__change_channel_content_5));
            }
        }

        // Only the 2.4 band gets the skip label, and every other band gets the done label. Both
        // cases use the same SkipBandListener.
        if (mPresenter.getBandModel().getFrequencyBand() == FrequencyBand.BAND_2_4) {
            mSkipBtn.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__button_skip));
        } else {
            mSkipBtn.setText(mLanguageService.getText(R.string.homegateway__settings__select_band__button_done));
        }

        mSkipBtn.setOnClickListener(new SkipBandListener(this));
        // The receiver is registered only here, so scan results reach the presenter only once
        // content has been refreshed.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    public void unregisterScanReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it means a call before refreshContent, or a repeated call, simply
        // does nothing.
        try {
            unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException ignored) {
            //nop
        }
    }

    @Override
    public void showScanning() {
        // The scanning message names the band, which it takes from the presenter's band model.
        showLoadingMessage(
                mLanguageService.getText(R.string.homegateway__settings__select_band__scanning_radio_channels,
                                         mPresenter.getBandModel().getFrequencyBand().bandName()));
    }

    @Override
    public Radio getRadio() {
        // Returns null when the launching intent has no "radio" extra. A value of another type
        // under that key throws ClassCastException.
        return (Radio) getIntent().getSerializableExtra("radio");
    }

    @Override
    public FrequencyBand getFrequencyBand() {
        // Same contract as getRadio, but for the "frequencyBand" extra.
        return (FrequencyBand) getIntent().getSerializableExtra("frequencyBand");
    }

    @Override
    public void showLoading() {
        showLoadingMessage(mLanguageService.getText(R.string.core__common_ui__general_loading_title));
    }

    @Override
    public void hideLoading() {
        // Does nothing when no loading view exists.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Hides any loading overlay before the activity stops, so the overlay is not still showing
        // when the activity becomes visible again.
        hideLoading();
        Callback.onStop(this);
        super.onStop();
    }

    // Click handlers invoked by the button listeners
    public static void startScan(SelectBandActivity activity) {
        // These methods take the activity as a parameter, so a listener needs only an activity
        // reference to reach the presenter.
        activity.mPresenter.startScan();
    }

    public static void applyChannelChange(SelectBandActivity activity) {
        // Passes the presenter's own current band model back to it as the model to apply.
        activity.mPresenter.applyChannelChange(activity.mPresenter.getBandModel());
    }

    public static void skipBand(SelectBandActivity activity) {
        activity.mPresenter.skipBand();
    }

    @Override
    public void onDestroy() {
        // Like the other lifecycle overrides here, this reports to Callback before delegating to
        // the superclass.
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
