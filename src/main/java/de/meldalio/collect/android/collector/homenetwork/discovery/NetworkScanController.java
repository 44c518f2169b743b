/*
 * Runs three home-network discoveries together and reports each one's findings to a
 * NetworkScanCallback as it arrives: a ping sweep followed by an ARP table read, UPnP, and
 * zeroconf. Each discovery is wrapped in an RxJava Single, and the Single's emitter is completed
 * from that module's own result callback. The three Singles are merged, so one final callback
 * fires after all of them have succeeded. executeDiscovery works on a fresh controller per call,
 * whose fields hold that run's callback and latest result lists.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery;

import android.content.Context;

import de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp.ArpTableReader;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp.PingDiscovery;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp.UpnpDiscovery;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.zeroconf.ZeroConfDiscovery;
import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Flowable;
import io.reactivex.SingleEmitter;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class NetworkScanController {
    /**
     * Passed to the UPnP and zeroconf modules, and used to read the local-address setting for the
     * ping sweep.
     */
    private Context mContext;

    private NetworkScanCallback mNetworkScanCallback;

    /**
     * Latest results per discovery, overwritten by each handler; mArpDevices holds the parsed ARP
     * table, not the ping replies.
     */
    private ArrayList<ArpScanResult> mArpDevices;
    private ArrayList<UpnpScanResult> mUpnpDevices;
    private ArrayList<ZeroConfigScanResult> mZeroConfigDevices;

    /**
     * A network scanner for upnp, arp and zeroconf devices in the local home network.
     * @param context Context used by the upnp and zeroconf discovery.
     */
    public NetworkScanController(Context context) {
        mContext = context;
    }

    /**
     * start executing active scan process for upnp, arp and zeroconf devices.
     * @param callback NetworkScanCallback
     */
    public final void executeDiscovery(NetworkScanCallback callback) {
        // Kept in a field because the result handlers run later, on the discovery modules'
        // threads. Each call uses its own controller, so calls running together stay apart.
        final NetworkScanController scan = new NetworkScanController(mContext);
        scan.mNetworkScanCallback = callback;
        // Called synchronously before any discovery begins, because the Singles below do nothing
        // until they are subscribed.
        scan.mNetworkScanCallback.onScanStarted();

        Single<ArrayList<InetAddress>> arpScan = scan.startArpDiscovery();
        Single<ArrayList<UpnpScanResult>> upnpScan = scan.startUpnpDiscovery();
        Single<ArrayList<ZeroConfigScanResult>> zeroConfScan = scan.startZeroConfDiscovery();

        // merge subscribes to all three Singles and emits each list as it arrives; the casts only
        // let the differently typed lists share one stream.
        Flowable<ArrayList<?>> completeDiscovery = Single.<ArrayList<?>>merge(
                Flowable.fromArray(arpScan.map(list -> (ArrayList<?>) list), upnpScan.map(list -> (ArrayList<?>) list), zeroConfScan.map(list -> (ArrayList<?>) list)));
        // reports the end of the scan once all three discoveries have completed
        Flowable<ArrayList<?>> finishingObservable = completeDiscovery.doOnComplete(scan::finishScan);

        // Subscribing here is what starts the three discoveries; the emitted lists are ignored
        // because each handler has already passed its list to the callback.
        finishingObservable.subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);

    }

    /**
     * Reached only through doOnComplete, that is after all three emitters have called onSuccess;
     * no combined result is passed.
     */
    private void finishScan() throws Exception {
        mNetworkScanCallback.onScanFinished(null);
    }


    /* ARP SCAN ONLY */

    private Single<ArrayList<InetAddress>> startArpDiscovery() {
        return Single.create(this::doArpDiscovery);
    }

    private void doArpDiscovery(SingleEmitter emitter) throws Exception {
        PingDiscovery scanner = new PingDiscovery(results -> handleArpResult(emitter, results),
                de.meldalio.android.connectivitymanagement.common.SdkSettings.get(mContext, "homeNetworkLocalAddress", null));
        scanner.start();
    }

    /**
     * Runs on the ping sweep's thread after it finishes, so hosts the sweep contacted have had a
     * chance to enter the kernel ARP cache before the table is read. A read failure is reported as
     * one Error with an empty device list. The Single still succeeds with the ping results, so the
     * merged scan can complete.
     */
    private void handleArpResult(SingleEmitter emitter, ArrayList results) {
        try {
            mArpDevices = ArpTableReader.readArpTable();
            mNetworkScanCallback.onArpScanFinished(mArpDevices, Collections.<Error>emptyList());
        } catch (IOException e) {
            ArrayList<Error> errors = new ArrayList<>();
            errors.add(new Error(e));
            mNetworkScanCallback.onArpScanFinished(Collections.<ArpScanResult>emptyList(), errors);
        }

        emitter.onSuccess(results);
    }

    /* UPNP SCAN ONLY  */

    private Single<ArrayList<UpnpScanResult>> startUpnpDiscovery() {
        return Single.create(this::doUpnpDiscovery);
    }

    private void doUpnpDiscovery(SingleEmitter emitter) throws Exception {
        new UpnpDiscovery(mContext, (upnpDevices, errors) -> handleUpnpResult(emitter, upnpDevices, errors)).start();
    }

    /**
     * Stores and forwards the list with the module's errors before completing the Single, so the
     * callback has it before finishScan can run.
     */
    private void handleUpnpResult(SingleEmitter emitter, ArrayList upnpDevices, ArrayList errors) {
        mUpnpDevices = upnpDevices;
        mNetworkScanCallback.onUpnpScanFinished(mUpnpDevices, errors);
        emitter.onSuccess(upnpDevices);
    }


    /* ZEROCONF SCAN ONLY */

    private Single<ArrayList<ZeroConfigScanResult>> startZeroConfDiscovery() {
        return Single.create(this::doZeroConfDiscovery);
    }

    private void doZeroConfDiscovery(SingleEmitter emitter) throws Exception {
        new ZeroConfDiscovery(mContext, (zeroConfDevices, errors) -> handleZeroConfResult(emitter, zeroConfDevices, errors)).start();
    }

    /**
     * Same order as the UPnP handler: store, report, then complete the Single.
     */
    private void handleZeroConfResult(SingleEmitter emitter, ArrayList zeroConfDevices, ArrayList errors) {
        mZeroConfigDevices = zeroConfDevices;
        mNetworkScanCallback.onZeroConfigScanFinished(mZeroConfigDevices, errors);
        emitter.onSuccess(zeroConfDevices);
    }
}
