/*
 * Keeps the Context given by the collector and exposes connectivity changes as network types by
 * asking RxConnectivityManager with that Context on each observeNetworkType call.
 */
package de.meldalio.collect.android.collector.context;

import android.content.Context;

import androidx.annotation.NonNull;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.models.network.NetworkType;

import io.reactivex.Observable;

class SeamlessApiHelper {

    private final Context mContext;

    SeamlessApiHelper(@NonNull Context context) {
        mContext = context;
    }

    public Observable<NetworkType> observeNetworkType() {
        return RxConnectivityManager.observeNetworkConnectivityChanges(mContext);
    }
}
