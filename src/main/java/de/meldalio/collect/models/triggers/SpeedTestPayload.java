package de.meldalio.collect.models.triggers;

import de.meldalio.collect.models.network.NetworkType;

/** A speed-test trigger's payload: the network type it fired on and what the test takes. */
public class SpeedTestPayload<T> {

    private final NetworkType mNetworkType;
    private final T mPayload;

    public SpeedTestPayload(NetworkType networkType, T payload) {
        mNetworkType = networkType;
        mPayload = payload;
    }

    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    public T getPayload() {
        return mPayload;
    }
}
