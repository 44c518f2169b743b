package de.meldalio.android.connectivitymanagement.rx.network.observing.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;

import io.reactivex.Observable;

/**
 * The strategy from Android 6 on: the connectivity of the default network, watched by the network
 * callback as from Lollipop on.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class MarshmallowNetworkObservingStrategy implements NetworkObservingStrategy {

    private final LollipopNetworkObservingStrategy callbackStrategy = new LollipopNetworkObservingStrategy();

    @Override
    public Observable<Connectivity> observeNetworkConnectivity(Context context) {
        return callbackStrategy.observeNetworkConnectivity(context);
    }

    @Override
    public void onError(Exception e, String message) {
        callbackStrategy.onError(e, message);
    }
}
