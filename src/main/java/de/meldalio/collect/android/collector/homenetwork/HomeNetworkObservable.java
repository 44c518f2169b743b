/*
 * Wraps one home network discovery as an Observable that emits a single HomeNetworkRecord once the
 * scan reports that it has finished. executeNetworkScan creates the Observable. Each subscribe
 * builds a NetworkScanCallback that relays every stage to the optional UI callback from the
 * payload and collects the ARP, UPnP and zero-config results into one builder. onScanFinished
 * stamps the scan status, emits the record and completes.
 */
package de.meldalio.collect.android.collector.homenetwork;

import android.content.Context;

import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanController;
import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.homenetwork.ScanStatus;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class HomeNetworkObservable implements ObservableOnSubscribe<HomeNetworkRecord> {

    private final NetworkScanController mNetworkScan;
    /**
     * Null when no payload was given; stage events then go only into the record.
     */
    private final NetworkScanCallback mUiNetworkScanCallback;
    /**
     * Decided by the collector before the scan and written into the record unchanged.
     */
    private final ScanStatus mScanStatus;

    private HomeNetworkObservable(Context context, NetworkScanPayload payload, ScanStatus scanStatus) {
        mNetworkScan = new NetworkScanController(context);
        mScanStatus = scanStatus;
        if (payload != null)
            mUiNetworkScanCallback = payload.getNetworkScanCallback();
        else mUiNetworkScanCallback = null;
    }

    public static Observable<HomeNetworkRecord> executeNetworkScan(Context context, NetworkScanPayload payload, ScanStatus scanStatus) {
        return Observable.create(new HomeNetworkObservable(context, payload, scanStatus));
    }

    @Override
    public final void subscribe(final ObservableEmitter<HomeNetworkRecord> emitter) {
        final HomeNetworkRecord.Builder homeNetworkRecordBuilder = new HomeNetworkRecord.Builder();
        // Stage results must arrive before onScanFinished. Results reported after it are not in
        // the emitted record, and a stage that never reports leaves its list unset on the builder.
        NetworkScanCallback networkScanCallback = new NetworkScanCallback() {
            @Override
            public void onScanStarted() {
                if (mUiNetworkScanCallback != null)
                    mUiNetworkScanCallback.onScanStarted();
            }

            @Override
            public void onArpScanFinished(List<ArpScanResult> arpScanData, List<Error> errors) {
                if (mUiNetworkScanCallback != null)
                    mUiNetworkScanCallback.onArpScanFinished(arpScanData, errors);
                homeNetworkRecordBuilder.setArpData(arpScanData);
            }

            @Override
            public void onUpnpScanFinished(List<UpnpScanResult> upnpScanData, List<Error> errors) {
                if (mUiNetworkScanCallback != null)
                    mUiNetworkScanCallback.onUpnpScanFinished(upnpScanData, errors);
                homeNetworkRecordBuilder.setUpnpData(upnpScanData);
            }

            @Override
            public void onZeroConfigScanFinished(List<ZeroConfigScanResult> zeroConfigScanData, List<Error> errors) {
                if (mUiNetworkScanCallback != null)
                    mUiNetworkScanCallback.onZeroConfigScanFinished(zeroConfigScanData, errors);
                homeNetworkRecordBuilder.setZeroConfigData(zeroConfigScanData);
            }

            @Override
            public void onScanFinished(List<Error> errors) {
                if (mUiNetworkScanCallback != null)
                    mUiNetworkScanCallback.onScanFinished(errors);
                homeNetworkRecordBuilder.setScanStatus(mScanStatus);
                // The record is emitted only here, so a discovery that never calls onScanFinished
                // produces no item and never completes; nothing in this class passes an error to
                // the emitter.
                emitter.onNext(homeNetworkRecordBuilder.build());
                emitter.onComplete();
            }
        };
        // Each subscription starts a new discovery with a fresh builder; the controller keeps
        // each discovery's state apart.
        mNetworkScan.executeDiscovery(networkScanCallback);
    }
}
