/*
 * Reads the router's radios once and lists each band's channel, then drives one of two channel
 * changes. The automatic path starts a Wi-Fi scan and, when results arrive or the scan cannot
 * start, picks a channel for each 2.4 and 5 GHz radio, records it in the shared radio repository
 * and sets the channels in turn before opening the success screen. The manual path clears that
 * repository and opens the band screen for the first band.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.homegatewayinterface.cms.IHgwFeaturesConfig;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Wi-Fi channel screen: shows the channel of each of the router's bands; the automatic choice
 * scans the networks around and sets each band to its least used channel, the manual one goes band
 * by band through the band screen. Both end in the channel success screen.
 */
public final class RadioChannelPresenter extends BasePresenter<RadioChannelContract.View, Object, Object>
        implements RadioChannelContract.Presenter {

    private final RadioChannelViewDependencies dependencies;
    private final RadioChannelDataSource dataSource;
    private final HgwErrorHandler errorHandler;
    private final LanguageService resources;
    private final String deviceSerial;
    private final IHelpAndSupportSettings helpSettings;
    private final List<Radio> radios = new ArrayList<>();
    /**
     * Set once the radios arrive; later starts keep the loaded list instead of reading the router
     * again.
     */
    private boolean loaded;
    /**
     * True from the automatic choice until its channel calls end or fail; it blocks a second run
     * and makes unrequested scan results be ignored.
     */
    private boolean scanning;
    /**
     * True while scan results are awaited, and it stays set across a stop so the next start
     * registers the receiver and scans again.
     */
    private boolean waitingForScan;

    public RadioChannelPresenter(RadioChannelContract.View view, RadioChannelViewDependencies dependencies, RadioChannelDataSource dataSource,
            HgwErrorHandler errorHandler, GatewayConfig settings, LanguageService resources, String deviceSerial,
            IHgwFeaturesConfig cmsSettings, IHelpAndSupportSettings helpSettings) {
        super(view);
        this.dependencies = dependencies;
        this.dataSource = dataSource;
        this.errorHandler = errorHandler;
        this.resources = resources;
        this.deviceSerial = deviceSerial;
        this.helpSettings = helpSettings;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (waitingForScan) {
            mView.registerScanReceiver();
            // When the scan cannot start, the scan results are read at once instead of waiting for
            // a broadcast.
            if (!ChannelScanner.startScan(dependencies.context)) {
                onScanResultsReceived();
            }
        }
        if (loaded) {
            return;
        }
        mCompositeDisposable.add(dataSource.radios().observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            loaded = true;
            radios.clear();
            radios.addAll(list);
            // The band repository gets the same list so the manual path can find the first band
            // and its radio.
            dependencies.components.bandRepository.setRadios(list);
            List<String> lines = new ArrayList<>();
            for (Radio radio : list) {
                // A radio on automatic channel shows its band name with the automatic text; a
                // fixed radio on channel 6 shows its band name with 6.
                lines.add(radio.isAutoChannelEnable()
                        ? resources.getString(R.string.homegateway__settings__radio_channel__used_channel_auto, radio.getFrequencyBand().bandName())
                        : resources.getString(R.string.homegateway__settings__radio_channel__used_channel, radio.getFrequencyBand().bandName(), radio.getChannel()));
            }
            mView.showUsedChannels(lines);
        }, this::fail));
    }

    @Override
    public void onStop() {
        mView.unregisterScanReceiver();
        super.onStop();
    }

    private void fail(Throwable error) {
        // Clearing the flag lets the user start the automatic choice again after an error.
        scanning = false;
        mView.hideLoading();
        errorHandler.handle(dependencies.context, error);
    }

    @Override
    public boolean isHelpAndSupportAvailable() {
        return helpSettings != null;
    }

    @Override
    public void onAutomaticSelectionClicked() {
        // Ignored while a scan is running and before the radios have loaded, since there would be
        // nothing to change.
        if (scanning || radios.isEmpty()) {
            return;
        }
        scanning = true;
        waitingForScan = true;
        mView.showLoadingMessage(resources.getString(R.string.homegateway__settings__radio_channel__scanning));
        mView.registerScanReceiver();
        if (!ChannelScanner.startScan(dependencies.context)) {
            onScanResultsReceived();
        }
    }

    @Override
    public void onScanResultsReceived() {
        if (!scanning) {
            return;
        }
        waitingForScan = false;
        mView.unregisterScanReceiver();
        final RadioRepository changes = dependencies.components.radioRepository;
        changes.clear();
        Observable<String> calls = Observable.empty();
        FrequencyBand last = null;
        for (Radio radio : radios) {
            // Only the 2.4 and 5 GHz radios get a new channel; every other band is skipped.
            if (radio.getFrequencyBand() != FrequencyBand.BAND_2_4 && radio.getFrequencyBand() != FrequencyBand.BAND_5) {
                continue;
            }
            int channel = ChannelScanner.bestChannel(radio, ChannelScanner.results(dependencies.context));
            changes.add(radio.getFrequencyBand(), channel);
            // concatWith chains the calls, so the router gets them one at a time in radio order.
            calls = calls.concatWith(dataSource.setChannel(radio, channel));
            // For radios on 2.4 then 5 GHz, band ends as 5 GHz and changes holds both pairs. With
            // no such radio, band stays null and the empty chain completes at once.
            last = radio.getFrequencyBand();
        }
        final FrequencyBand band = last;
        // Only the completion of all calls matters. Any failure goes to fail and skips the success
        // screen.
        mCompositeDisposable.add(calls.ignoreElements().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            scanning = false;
            mView.hideLoading();
            Context context = dependencies.context;
            context.startActivity(dependencies.components.navigator.channelSettingsSuccessIntent(context,
                    dependencies.components.gatewayService.getName(deviceSerial), band, changes.changes()));
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }, this::fail));
    }

    @Override
    public void onManualSelectionClicked() {
        FrequencyBand first = dependencies.components.bandRepository.firstBand();
        if (first == null) {
            return;
        }
        // Cleared so the band screens collect only this pass's channels.
        dependencies.components.radioRepository.clear();
        Context context = dependencies.context;
        context.startActivity(dependencies.components.navigator.selectBandIntent(context,
                dependencies.components.bandRepository.radioFor(first), first));
    }

    @Override
    public void onHelpAndSupportClicked() {
        Context context = dependencies.context;
        context.startActivity(dependencies.components.helpIntent.apply(context));
    }
}
