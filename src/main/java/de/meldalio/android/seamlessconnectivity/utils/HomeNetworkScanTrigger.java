package de.meldalio.android.seamlessconnectivity.utils;

import de.meldalio.collect.android.collector.homenetwork.NetworkScanPayload;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;

/**
 * This triggers a home network scan.
 *
 */
public class HomeNetworkScanTrigger extends ManualTrigger<Object> {

    /**
     * Used for triggering a home network scan.
     *
     * @param callback which accepts updates on the home network scan progress
     * @param detailedScan passed on to the scan payload.
     */
    public void trigger(NetworkScanCallback callback, boolean detailedScan) {
        // Both arguments travel in one payload, so a single trigger call carries the callback and
        // the scan depth.
        super.trigger(new NetworkScanPayload(callback, detailedScan));
    }
}
