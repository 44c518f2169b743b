/*
 * Presents the channel screen of one router radio. The first onStart fills the channel picker,
 * shows the current channel, wires the apply button and starts a Wi-Fi scan if location is
 * granted; later starts only retry the scan. Results come through a receiver the view registers.
 * They are charted once, and a recommended channel is shown. Applying a different channel sends it
 * to the gateway and opens the success screen, while applying the current one just closes the
 * screen.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;

/**
 * The channel screen of one radio: lists the radio's channels, scans the networks around (with the
 * location permission) to chart each channel's noise and recommend the least crowded one, and
 * applies the chosen channel on the router, ending in the channel success screen.
 */
public final class ChannelInterferencePresenter extends BasePresenter<ChannelInterferenceContract.View, Object, Object>
        implements ChannelInterferenceContract.Presenter {

    private final ChannelInterferenceRepository repository;
    private final GatewayDataSource gatewayDataSource;
    private final HgwNavigator appRouter;
    private final IHomeGatewayPreferences userPreferences;
    private final String deviceSerial;
    private final ViewContextHelper viewContextHelper;
    private final HgwErrorHandler errorHandler;
    private final Scheduler scheduler;
    /**
     * Stays -1 until onCurrentChannelLoaded runs, so before that any selected channel other than
     * -1 counts as a change.
     */
    private int currentChannel = -1;
    private boolean loaded;
    /**
     * scanning is true only between starting a scan and handling its results; scanned blocks any
     * further scan once results have been shown.
     */
    private boolean scanning;
    private boolean scanned;

    public ChannelInterferencePresenter(ChannelInterferenceContract.View view, ChannelInterferenceRepository repository,
            GatewayDataSource gatewayDataSource, HgwNavigator appRouter, IHomeGatewayPreferences userPreferences, String deviceSerial,
            AnalyticsTracker analyticsManager, ViewContextHelper viewContextHelper, HgwErrorHandler errorHandler, Scheduler scheduler) {
        super(view);
        this.repository = repository;
        this.gatewayDataSource = gatewayDataSource;
        this.appRouter = appRouter;
        this.userPreferences = userPreferences;
        this.deviceSerial = deviceSerial;
        this.viewContextHelper = viewContextHelper;
        this.errorHandler = errorHandler;
        this.scheduler = scheduler;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A repeat start, for example after the permission screen, keeps the picker already built
        // and only retries the scan.
        if (loaded) {
            scanIfPermitted();
            return;
        }
        loaded = true;
        Radio radio = mView.getRadio();
        List<Pair<Integer, String>> channels = new ArrayList<>();
        for (int channel : ChannelInterferenceRepository.channels(radio)) {
            channels.add(new Pair<>(channel, String.valueOf(channel)));
        }
        mView.populateChannels(channels);
        try {
            // Surrounding spaces are trimmed, so " 6 " shows 6. A null or non-numeric channel
            // throws a RuntimeException, which is caught, and no current channel is shown.
            mView.showCurrentChannel(Integer.parseInt(radio.getChannel().trim()));
        } catch (RuntimeException notANumber) {
            // The router names no channel of its own choice.
        }
        mView.getApplyButton().setOnClickListener(v -> apply());
        scanIfPermitted();
    }

    private void scanIfPermitted() {
        // Without location permission nothing starts, and a later onStart tries again.
        if (scanned || !WifiScanSupport.hasLocationPermission(viewContextHelper.getContext())) {
            return;
        }
        scanning = true;
        // The receiver is registered before the scan starts so a fast result is not missed. If
        // startScan refuses, the repository's current data is processed at once.
        mView.registerScanReceiver();
        if (!repository.startScan()) {
            onScanResultsReceived(null);
        }
    }

    @Override
    public void onStop() {
        mView.unregisterScanReceiver();
        super.onStop();
    }

    @Override
    public void onScanResultsReceived(Intent intent) {
        // Ignores broadcasts that arrive when no scan is pending, including a second delivery for
        // the same scan.
        if (!scanning) {
            return;
        }
        scanning = false;
        scanned = true;
        mView.unregisterScanReceiver();
        Radio radio = mView.getRadio();
        List<NoiseSample> samples = repository.noiseSamples(radio);
        // The bar scale is the largest network count among the samples, so counts 2, 5 and 1 give
        // 5; with no samples it stays 0.
        int max = 0;
        for (NoiseSample sample : samples) {
            max = Math.max(max, sample.networks);
        }
        mView.setBarMaxValue(max);
        mView.addNoiseSamples(samples);
        mView.showRecommendedChannel(repository.recommendedChannel(radio));
    }

    /** The channel the radio uses now; applying it again leaves the router as it is. */
    @Override
    public void onCurrentChannelLoaded(int channel) {
        currentChannel = channel;
    }

    @Override
    public void onGrantPermissionClicked() {
        Context context = viewContextHelper.getContext();
        context.startActivity(appRouter.permissionIntent(context));
    }

    private void apply() {
        final int channel = mView.getSelectedChannel();
        final Context context = viewContextHelper.getContext();
        // Choosing the current channel closes the screen without any gateway call.
        if (channel == currentChannel) {
            ((Activity) context).finish();
            return;
        }
        final FrequencyBand band = mView.getRadio().getFrequencyBand();
        // Only completion matters, so emitted items are ignored. Callbacks run on the injected
        // scheduler. Errors go to the error handler and leave the screen open.
        mCompositeDisposable.add(gatewayDataSource.setChannel(mView.getRadio(), channel).ignoreElements().observeOn(scheduler).subscribe(() -> {
            ArrayList<Pair<FrequencyBand, Integer>> set = new ArrayList<>();
            set.add(new Pair<>(band, channel));
            context.startActivity(appRouter.channelSettingsSuccessIntent(context, userPreferences.getGatewayName(deviceSerial), band, set));
            ((Activity) context).finish();
        }, error -> errorHandler.handle(context, error)));
    }
}
