package de.meldalio.collect.android.collector.homenetwork;

import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;

/** A home-network scan request: the caller's progress callback, and whether it overrides the blacklist. */
public class NetworkScanPayload {

    private final NetworkScanCallback mNetworkScanCallback;
    private final boolean mScanForced;

    public NetworkScanPayload(NetworkScanCallback networkScanCallback, boolean scanForced) {
        mNetworkScanCallback = networkScanCallback;
        mScanForced = scanForced;
    }

    public NetworkScanCallback getNetworkScanCallback() {
        return mNetworkScanCallback;
    }

    public boolean isScanForced() {
        return mScanForced;
    }
}
