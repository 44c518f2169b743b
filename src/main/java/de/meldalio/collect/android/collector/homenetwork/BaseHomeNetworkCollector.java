/*
 * Pipeline collector that, on each trigger, decides whether to run a home network scan and
 * forwards the result to the pipeline callback. start stores the Config that collect reads, so
 * start has to run before collect. collect first cancels any scan still in flight, then checks the
 * enable flag, an unknown SSID, the network type and the SSID blacklist, in that order. On Wi-Fi
 * it either subscribes to HomeNetworkObservable and passes each record to handleRecord, or, for a
 * blacklisted SSID without a forced payload, sends an empty BLACKLISTED record at once. Every
 * output is wrapped with the trigger, the config and the connect event id from the shared
 * preferences.
 */
package de.meldalio.collect.android.collector.homenetwork;

import android.content.Context;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.common.rx.RxWifiManager;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.homenetwork.ScanStatus;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;
import de.meldalio.collect.models.network.NetworkType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import app.core.Logger;
import com.google.common.base.Optional;

public abstract class BaseHomeNetworkCollector implements Pipeline.Collector<Object, NamedResult<Object>> {

    /**
     * Holds the subscription of the running scan and is cleared at the start of each collect.
     */
    final CompositeDisposable mCompositeDisposable;
    final SharedPrefController mKpiSharedPrefController;
    final Context mContext;

    private Pipeline.Config mConfig;

    BaseHomeNetworkCollector(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        // Preference store named kpiCollector, read here only for the connect event id attached to
        // each output.
        mKpiSharedPrefController = new SharedPrefController(context, "kpiCollector");
    }

    @Override
    public void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> triggerPayload, final Pipeline.Callback<NamedResult<Object>> outputCallback) {
        // Clearing disposes the previous scan's subscription, so a new trigger does not leave two
        // scans delivering records to the callback.
        if (!mCompositeDisposable.isDisposed()) mCompositeDisposable.clear();
        if (!mConfig.getBoolean("enable_home_network_scanning", false)) {
            Logger.log("HomeNetworkScanner -> Disabled");
            return;
        }
        // A missing blacklist entry falls back to an empty list, and then no SSID counts as
        // blacklisted.
        List<String> blacklist = mConfig.get("network_scanner_wifi_ssid_blacklist", new ArrayList<String>());
        NetworkType networkType = RxConnectivityManager.getNetworkType(mContext);
        NetworkScanPayload networkScanPayload = getNetworkScanPayload(triggerPayload.getPayload());

        if (isWifiSsidUnknown()) {
            Logger.log("HomeNetworkScanner -> SSID Unknown");
            return;
        }

        // For any network type other than Wi-Fi, nothing is scanned and the callback is not
        // called.
        if (networkType == NetworkType.WIFI) {
            if (!isWifiBlacklisted(blacklist) || isForcedScan(networkScanPayload)) {
                Logger.log("HomeNetworkScanner -> %s", getScanStatusFromPayload(networkScanPayload));
                // forward every scanned record to the pipeline callback
                mCompositeDisposable.add(HomeNetworkObservable.executeNetworkScan(mContext, networkScanPayload, getScanStatusFromPayload(networkScanPayload))
                        .subscribe(homeNetworkRecord -> handleRecord(outputCallback, triggerPayload, homeNetworkRecord),
                                Functions.ON_ERROR_MISSING));
            } else {
                Logger.log("HomeNetworkScanner -> BLACKLISTED");
                // The blacklisted result still reaches the pipeline, with empty ARP, UPnP and
                // zero-config lists, so consumers see the status without any scan data.
                outputCallback.call(CoreMessageUtil.getTracedNamedResult(
                        new HomeNetworkRecord.Builder()
                                .setArpData(new ArrayList<ArpScanResult>())
                                .setUpnpData(new ArrayList<UpnpScanResult>())
                                .setZeroConfigData(new ArrayList<ZeroConfigScanResult>())
                                .setScanStatus(ScanStatus.BLACKLISTED)
                                .build(),
                        triggerPayload,
                        mConfig,
                        mKpiSharedPrefController.getConnectEventId()));
            }
        }
    }

    /**
     * Null records are dropped instead of being passed on.
     */
    private void handleRecord(Pipeline.Callback outputCallback, Pipeline.TriggerPayload triggerPayload, HomeNetworkRecord homeNetworkRecord) throws Exception {
        if (homeNetworkRecord != null)
            outputCallback.call(
                    CoreMessageUtil.getTracedNamedResult(
                            homeNetworkRecord,
                            triggerPayload,
                            mConfig,
                            mKpiSharedPrefController.getConnectEventId()));
    }

    private boolean isWifiBlacklisted(List<String> blacklist) {
        return Optional.fromNullable(blacklist).isPresent() && blacklist.contains(SsidUtil.toPlainSsid(RxWifiManager.getWifiSSID(mContext)));
    }

    /**
     * The SSID is compared after toPlainSsid, so the scan stops only when the result is exactly
     * <unknown ssid>; a null SSID is treated as known.
     */
    private boolean isWifiSsidUnknown() {
        String ssid = SsidUtil.toPlainSsid(RxWifiManager.getWifiSSID(mContext));
        Logger.log("Connected SSID: %s", ssid);
        return Optional.fromNullable(ssid).isPresent() && ssid.equals("<unknown ssid>");
    }

    private boolean isForcedScan(NetworkScanPayload payload) {
        return Optional.fromNullable(payload).isPresent() && payload.isScanForced();
    }

    /**
     * A forced payload reports FORCED even when the SSID is not blacklisted; for example, a forced
     * scan on an allowed network is recorded as FORCED, not NOT_BLACKLISTED.
     */
    private ScanStatus getScanStatusFromPayload(NetworkScanPayload payload) {
        if (Optional.fromNullable(payload).isPresent() && payload.isScanForced())
            return ScanStatus.FORCED;
        return ScanStatus.NOT_BLACKLISTED;
    }

    /**
     * Only a NetworkScanPayload is recognised. Any other payload type, or null, yields null, which
     * the force checks treat as not forced and HomeNetworkObservable treats as having no UI
     * callback.
     */
    private static NetworkScanPayload getNetworkScanPayload(Object triggerPayload) {
        if (triggerPayload instanceof NetworkScanPayload)
            return (NetworkScanPayload) triggerPayload;
        return null;
    }

    /**
     * Self-typed builder base: setContext casts this to T, so a subclass builder keeps its own
     * type while chaining.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder> {
        Context mContext;

        BaseBuilder() {
        }

        public T setContext(Context context) {
            this.mContext = context;
            return (T) this;
        }
    }
}
