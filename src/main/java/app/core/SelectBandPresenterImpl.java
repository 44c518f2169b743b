/*
 * Presenter for one band of the manual channel flow. Two flags guard it: scanning lasts from
 * startScan until results are handled, and applying lasts for the router call, and each entry
 * point ignores calls while the relevant flag is set. Scan results go through ChannelScanner, and
 * the chosen channel is sent to the router and recorded in RadioRepository. next then opens the
 * following band's screen or, after the last band, the success screen with all recorded changes,
 * and finishes the current activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The band screen: scans for the band's least used channel (without scanning, lets the router
 * choose), sets it on the router, and goes on to the next band; after the last band, the channel
 * success screen shows what was set (nothing set: the screen just closes).
 */
public final class SelectBandPresenterImpl extends BasePresenter<SelectBandContract.Display, Object, Object>
        implements SelectBandContract.Presenter {

    private final WifiChannelRepository wifi;
    private final GatewayDataSource gateway;
    private final RadioRepository changes;
    private final BandRepository bands;
    private final GatewayRepository gatewayRepository;
    private final HgwNavigator navigator = new HgwNavigator();
    private final HgwErrorHandler errorHandler = new HgwErrorHandler();
    private BandModel model;
    private boolean scanning;
    private boolean applying;

    public SelectBandPresenterImpl(SelectBandContract.Display display, WifiChannelRepository wifi, GatewayDataSource gateway,
            RadioRepository changes, BandRepository bands, GatewayRepository gatewayRepository, LanguageService resources) {
        super(display);
        this.wifi = wifi;
        this.gateway = gateway;
        this.changes = changes;
        this.bands = bands;
        this.gatewayRepository = gatewayRepository;
    }

    @Override
    public BandModel getBandModel() {
        // The model is built lazily from the view's radio and band, so the view must supply them
        // on first use. Later calls return the same instance, which keeps the channel a scan set.
        if (model == null) {
            model = new BandModel(mView.getRadio(), mView.getFrequencyBand());
        }
        return model;
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.refreshContent();
        // A scan whose results the stop cut off (the receiver is dropped at stop) starts again.
        if (scanning) {
            scanning = false;
            startScan();
        }
    }

    @Override
    public void onStop() {
        mView.unregisterScanReceiver();
        super.onStop();
    }

    @Override
    public void startScan() {
        if (scanning || applying) {
            return;
        }
        scanning = true;
        mView.showScanning();
        // If the scan cannot start, results are handled at once with no intent, using whatever
        // scanResults returns.
        if (!wifi.startScan()) {
            onScanResultsReceived(null);
        }
    }

    @Override
    public void onScanResultsReceived(Intent intent) {
        // Results arriving with no scan pending, such as a late broadcast, are dropped.
        if (!scanning) {
            return;
        }
        scanning = false;
        BandModel band = getBandModel();
        band.setChannel(ChannelScanner.bestChannel(band.getRadio(), wifi.scanResults()));
        applyChannelChange(band);
    }

    @Override
    public void applyChannelChange(final BandModel bandModel) {
        if (applying) {
            return;
        }
        applying = true;
        mView.showLoading();
        mCompositeDisposable.add(gateway.setChannel(bandModel.getRadio(), bandModel.getChannel()).ignoreElements()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                    applying = false;
                    mView.hideLoading();
                    // The change is recorded only after the router accepts it, so a failed call
                    // leaves RadioRepository unchanged and the screen stays open.
                    changes.add(bandModel.getFrequencyBand(), bandModel.getChannel());
                    next();
                }, error -> {
                    applying = false;
                    mView.hideLoading();
                    errorHandler.handle(mView.getViewContext(), error);
                }));
    }

    @Override
    public void skipBand() {
        if (!applying && !scanning) {
            next();
        }
    }

    private void next() {
        Context context = mView.getViewContext();
        FrequencyBand next = bands.nextBand(getBandModel().getFrequencyBand());
        if (next != null) {
            context.startActivity(navigator.selectBandIntent(context, bands.radioFor(next), next));
        } else if (!changes.changes().isEmpty()) {
            java.util.ArrayList<com.meldalio.oneapp.core.utils.Pair<FrequencyBand, Integer>> set = changes.changes();
            // The success screen receives the band of the last recorded change and the whole list.
            // With no changes recorded, no new screen opens.
            context.startActivity(navigator.channelSettingsSuccessIntent(context, gatewayRepository.name(),
                    set.get(set.size() - 1).first, set));
        }
        // The current screen finishes in every case, including when nothing new was opened.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
