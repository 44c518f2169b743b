/*
 * Picks a network-observing strategy for the running Android version and returns its stream of
 * Connectivity values. The one-argument method chooses the Marshmallow or Lollipop strategy and
 * passes it to the two-argument method. That method checks both arguments for null before handing
 * the context to the strategy.
 */
package de.meldalio.android.connectivitymanagement.rx;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.rx.network.observing.strategy.LollipopNetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.rx.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import com.google.common.base.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;

import io.reactivex.Observable;

public final class RxNetwork {

    /**
     * Throwing here keeps the class uninstantiable, even through reflection.
     */
    private RxNetwork() {
        throw new AssertionError("No instances.");
    }

    public static Observable<Connectivity> observeNetworkConnectivity(Context context) {
        NetworkObservingStrategy strategy;

        // The newer level is checked first, so a Marshmallow device gets the Marshmallow strategy
        // rather than the Lollipop one.
        if (VersionCheck.isAtLeastAndroidMarshmallow()) {
            strategy = new MarshmallowNetworkObservingStrategy();
        } else if (VersionCheck.isAtLeastAndroidLollipop()) {
            strategy = new LollipopNetworkObservingStrategy();
        } else {
            // VerifyError is an Error, so callers that catch only Exception will not intercept it.
            throw new VerifyError("Unsupported API level");
        }

        return observeNetworkConnectivity(context, strategy);
    }

    public static Observable<Connectivity> observeNetworkConnectivity(Context context,
                                                               NetworkObservingStrategy strategy) {
        Preconditions.checkNotNull(context, "context == null");
        Preconditions.checkNotNull(strategy, "strategy == null");

        return strategy.observeNetworkConnectivity(context);
    }
}
