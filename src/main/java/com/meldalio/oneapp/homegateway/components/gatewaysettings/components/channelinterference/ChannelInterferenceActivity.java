/*
 * Shows a gateway radio's current channel, a channel picker, a recommended channel and a bar chart
 * of noise samples, and acts as the passive view for a presenter. initPresenter builds that
 * presenter from a repository and data source made with injected gateway components. The presenter
 * then pushes data back through populateChannels, showCurrentChannel, showRecommendedChannel and
 * addNoiseSamples, and reads the user's choice through getSelectedChannel. The radio and optional
 * channels data arrive as Intent extras, and Wi-Fi scan results reach the presenter through a
 * receiver it registers and unregisters. onStart switches between the noise graph and a
 * grant-permission prompt depending on location permission.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelinterference;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppSpinner;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.BarHeightCallback;
import app.core.BarLayoutListener;
import app.core.BarWidthCallback;
import app.core.ChannelInterferenceContract;
import app.core.ChannelInterferencePresenter;
import app.core.ChannelInterferenceRepository;
import app.core.GatewayDataSource;
import app.core.GrantPermissionListener;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.NoiseBarChart;
import app.core.NoiseSample;
import app.core.ViewContextHelper;
import app.core.WifiScanSupport;
import javax.inject.Named;

public class ChannelInterferenceActivity extends BaseActivity<ChannelInterferenceContract.Presenter> implements ChannelInterferenceContract.View {

    @BindView(2131298385)
    TextView mCurrentChannel;

    @BindView(2131298232)
    AppSpinner<Integer> mChannelsSpinner;

    @BindView(2131298449)
    TextView mRecommendedChannel;

    @BindView(2131296516)
    SubmitButton mApplyChangesBtn;

    @BindView(2131297233)
    FrameLayout mHgwLoadingContainer;

    @BindView(2131296436)
    NoiseBarChart mBarChart;

    @BindView(2131298404)
    TextView mFrequencyBandTitle;

    @BindView(2131296862)
    LinearLayout mNoiseGraphContainer;

    @BindView(2131296861)
    LinearLayout mNoPermissionContainer;

    @BindView(2131296532)
    AppButton mGrantPermissionBtn;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Named(value = "CpeSerial")
    @Inject
    public String mDeviceSerial;

    @Inject
    public LanguageService mLanguageService;

    @Inject
    public IGatewayDataManager mGatewayDataManager;

    /**
     * List most recently passed to populateChannels; while it is still null,
     * showRecommendedChannel only updates its text and cannot move the spinner.
     */
    private List<Pair<Integer, String>> channelList;

    /**
     * Channel number last chosen by the spinner listener or by a matching recommendation; it stays
     * 0 until one of them sets it, and getSelectedChannel returns that 0.
     */
    private int selectedChannel;

    /** The snackbar shown last, hidden when the screen stops. */
    private View snackbarView;

    /**
     * Forwards every Wi-Fi scan-results broadcast unchanged to the presenter; it only receives
     * anything between registerScanReceiver and unregisterScanReceiver.
     */
    private BroadcastReceiver scanResultsReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            ChannelInterferenceActivity.this.mPresenter.onScanResultsReceived(intent);
        }
    };

    @Override
    public void setView() {
        setContentView(2131492931);
    }

    @Override
    public void initPresenter() {
        // Injection must run first, because every object built below reads the injected builder,
        // data manager and serial.
        HomeGatewayInjector.getComponent().inject(this);
        // The injected builder is cast to HomeGatewayComponents, so any other implementation fails
        // here with a ClassCastException; its router, preferences, analytics, error handler and
        // schedulers all go to the presenter.
        HomeGatewayComponents tempRef = (HomeGatewayComponents) mBuilder;

        ChannelInterferenceRepository repository = new ChannelInterferenceRepository(getViewContext(), tempRef);

        GatewayDataSource gatewayDataSource = new GatewayDataSource(mGatewayDataManager);

        ViewContextHelper vch = new ViewContextHelper(this);
        setPresenter(new ChannelInterferencePresenter(this, repository, gatewayDataSource, tempRef.appRouter, tempRef.userPreferences, mDeviceSerial, tempRef.analyticsManager, vch, tempRef.errorHandler, tempRef.schedulerProvider));
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The "radio" extra is required here: if it is missing, the cast yields null and
        // getFrequencyBand throws, so the band name never reaches the title.
        this.mFrequencyBandTitle.setText(this.mLanguageService.getString(R.string.homegateway__settings__select_band__band_title, ((Radio) getIntent().getSerializableExtra("radio")).getFrequencyBand().bandName()));
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
        // A snackbar still showing is hidden when the screen stops.
        if (this.snackbarView != null) {
            this.snackbarView.setVisibility(View.GONE);
        }
    }

    @Override // o.ChannelInterferenceContract.View
    public final void setBarMaxValue(int i) {
        if (this.mBarChart != null) {
            // The chart's maximum is the given value plus 5, for example 40 becomes 45; nothing is
            // drawn if the chart is not bound.
            this.mBarChart.setBarMaxValue(i + 5);
        }
    }

    @Override // o.ChannelInterferenceContract.View
    public final ViewGroup getLoadingContainer() {
        return this.mHgwLoadingContainer;
    }

    @Override // o.ChannelInterferenceContract.View
    public final void addNoiseSamples(List<NoiseSample> list) {
        // A null list is ignored, and null samples inside a list are skipped one by one.
        if (list == null) {
            return;
        }
        NoiseBarChart noiseBarChart = this.mBarChart;
        for (NoiseSample noiseSample : list) {
            if (noiseSample != null) {
                // The insert index equals the current sample count, so each sample is appended at
                // the end and its bar gets the same index.
                int size = noiseBarChart.samples.size();
                if (size <= noiseBarChart.samples.size()) {
                    noiseBarChart.samples.add(size, noiseSample);
                    // Orientation 0 lays bars out horizontally and any other value vertically;
                    // each branch either adds the bar now or defers it through a one-time layout
                    // listener with a width or height callback.
                    if (noiseBarChart.orientation == 0) {
                        // Bars are laid out once the container has been measured
                        if (noiseBarChart.horizontalBarContainer.getHeight() == 0) {
                            View view = noiseBarChart.horizontalBarContainer;
                            BarWidthCallback callback = new BarWidthCallback(noiseBarChart, size, noiseSample);
                            view.getViewTreeObserver().addOnGlobalLayoutListener(new BarLayoutListener(noiseBarChart, view, false, callback));
                        } else {
                            // The deferral test reads the container's height, but the bar itself
                            // is sized from the container's width.
                            noiseBarChart.addHorizontalBar(size, noiseBarChart.horizontalBarContainer.getWidth(), noiseSample);
                        }
                    } else if (noiseBarChart.verticalBarContainer.getHeight() == 0) {
                        View view2 = noiseBarChart.verticalBarContainer;
                        BarHeightCallback callback2 = new BarHeightCallback(noiseBarChart, size, noiseSample);
                        view2.getViewTreeObserver().addOnGlobalLayoutListener(new BarLayoutListener(noiseBarChart, view2, true, callback2));
                    } else {
                        noiseBarChart.addVerticalBar(size, noiseBarChart.verticalBarContainer.getHeight(), noiseSample);
                    }
                }
            }
        }
    }

    @Override // o.ChannelInterferenceContract.View
    public final void showRecommendedChannel(int i) {
        TextView textView = this.mRecommendedChannel;
        LanguageService languageService = this.mLanguageService;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i);
        textView.setText(languageService.getString(R.string.homegateway__settings__channel_interference__channel_recommendation, objArr));
        // Picks the first pair whose channel equals the recommendation, e.g. for
        // [(1,"1"),(6,"6"),(11,"11")] and 6 it selects index 1 and stores 6; with no match, the
        // spinner and selectedChannel are left as they were.
        if (this.channelList != null) {
            for (int i2 = 0; i2 < this.channelList.size(); i2++) {
                Pair<Integer, String> pair = this.channelList.get(i2);
                if (pair.first.intValue() == i) {
                    this.mChannelsSpinner.setSelection(i2);
                    this.selectedChannel = pair.first.intValue();
                    return;
                }
            }
        }
    }

    @Override // o.ChannelInterferenceContract.View
    public final void populateChannels(List<Pair<Integer, String>> list) {
        // The list is kept so showRecommendedChannel can later map a channel number to its spinner
        // position.
        this.channelList = list;
        this.mChannelsSpinner.setItems(list);
        this.mChannelsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                Callback.onItemSelected_ENTER(view, i);
                // The spinner's adapter holds the labels; the channel number is the selected pair's
                // value.
                ChannelInterferenceActivity.this.selectedChannel = ChannelInterferenceActivity.this.mChannelsSpinner.getSelectedValue();
                Callback.onItemSelected_EXIT();
            }
        });
    }

    @Override // o.ChannelInterferenceContract.View
    public final void showCurrentChannel(int i) {
        this.mCurrentChannel.setText(this.mLanguageService.getString(R.string.homegateway__settings__channel_interference__channel_with_number, Integer.valueOf(i)));
        // The presenter is told about the loaded channel only when the "channels_data" extra
        // exists, the same extra getChannelsData returns.
        if (getIntent().getStringExtra("channels_data") != null) {
            this.mPresenter.onCurrentChannelLoaded(i);
        }
    }

    @Override // o.ChannelInterferenceContract.View
    public final String getChannelsData() {
        return getIntent().getStringExtra("channels_data");
    }

    @Override // o.ChannelInterferenceContract.View
    public final Radio getRadio() {
        return (Radio) getIntent().getSerializableExtra("radio");
    }

    @Override // o.ChannelInterferenceContract.View
    public final void showMessage(CharSequence charSequence) {
        showSnackbar(charSequence);
    }

    private void showSnackbar(CharSequence message) {
        // The snackbar is anchored to the window's content view, and its view is kept so that
        // onStop can hide it; only the latest one is tracked.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        this.snackbarView = snackbar.getView();
        snackbar.show();
    }

    @Override // o.ChannelInterferenceContract.View
    public final SubmitButton getApplyButton() {
        return this.mApplyChangesBtn;
    }

    @Override // o.ChannelInterferenceContract.View
    public final int getSelectedChannel() {
        return this.selectedChannel;
    }

    @Override // o.ChannelInterferenceContract.View
    public final void registerScanReceiver() {
        registerReceiver(this.scanResultsReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
    }

    @Override // o.ChannelInterferenceContract.View
    public final void unregisterScanReceiver() {
        // Android throws IllegalArgumentException when a receiver that is not registered is
        // unregistered, so calling this twice or before registering is silently ignored.
        try {
            unregisterReceiver(this.scanResultsReceiver);
        } catch (IllegalArgumentException unused) {
        }
    }

    /**
     * Static entry point that only forwards to the presenter's grant-permission handling.
     */
    public static void refreshChannels(ChannelInterferenceActivity activity) {
        activity.mPresenter.onGrantPermissionClicked();
    }

    /**
     * Like the other lifecycle overrides, this reports the event to Callback before delegating to
     * the superclass.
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
        // Checked on every start, so coming back with the permission granted shows the graph.
        // Without location permission the noise graph and recommendation are hidden and the button
        // asks for permission. With permission, the button's listener is cleared.
        if (WifiScanSupport.hasLocationPermission(this)) {
            this.mNoiseGraphContainer.setVisibility(View.VISIBLE);
            this.mRecommendedChannel.setVisibility(View.VISIBLE);
            this.mNoPermissionContainer.setVisibility(View.GONE);
            this.mGrantPermissionBtn.setOnClickListener(null);
        } else {
            this.mNoiseGraphContainer.setVisibility(View.GONE);
            this.mNoPermissionContainer.setVisibility(View.VISIBLE);
            this.mRecommendedChannel.setVisibility(View.GONE);
            this.mGrantPermissionBtn.setOnClickListener(new GrantPermissionListener(this));
        }
        // Visibility and the button listener are set before super.onStart runs.
        super.onStart();
    }
}
