package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import o.ins;
import o.inx;
import o.ioa;
import o.iog;
import o.ioj;
import o.ipc;
import o.iws;
import o.iyq;
import timber.log.Timber;

/**
 * Produces socket factories bound to a cellular or Wi-Fi network obtained through
 * ConnectivityManager.requestNetwork.
 */
public class DTSocketFactory {
    /**
     * Only TYPE_MOBILE selects cellular. Any other value, including unknown ones, requests Wi-Fi.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 0;

    private static final int SOCKET_FACTORY_TIMEOUT = 4000;
    private static int requestCount = 0;
    private static int unregisterCount = 0;
    private final ConnectivityManager connectivityManager;
    private final PermissionChecker permissionChecker;


    public DTSocketFactory(ConnectivityManager connectivityManager,
                           PermissionChecker permissionChecker) {
        this.connectivityManager = connectivityManager;
        this.permissionChecker = permissionChecker;
    }

    public static DTSocketFactory create(Context context) {
        return new DTSocketFactory(RxConnectivityManager.getConnectivityManager(context), new PermissionChecker(context));
    }

    public inx<SocketFactory> create(int connectionType) {
        // the timeout makes sure there's always a result, which might be a SocketTimeoutException
        // if no suitable network becomes available in time.
        inx<SocketFactory> socketSource = inx.ˎ(emitter -> requestNetworkEmitter(connectionType, emitter));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        inx<SocketFactory> timeoutFallback = inx.ˎ(emitter -> emitTimeoutError(emitter));
        ipc.ˏ(timeoutFallback, "other is null");
        ins scheduler = iyq.ॱ();
        ipc.ˏ(unit, "unit is null");
        ipc.ˏ(scheduler, "scheduler is null");
        return new iws<>(socketSource, unit, scheduler, timeoutFallback);
    }

    private void requestNetworkEmitter(int connectionType, ioa<SocketFactory> emitter) throws Exception {
        // Without the change-network permission nothing is emitted. The caller then only gets the
        // timeout fallback's SocketTimeoutException.
        if (!this.permissionChecker.isChangeNetworkGranted()) {
            return;
        }

        NetworkRequest networkRequest =
                new NetworkRequest.Builder()
                        .addTransportType(connectionType == TYPE_MOBILE ? NetworkCapabilities.TRANSPORT_CELLULAR : NetworkCapabilities.TRANSPORT_WIFI)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();

        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.tag("WisprFlow").d("Network available: %s", network);

                // Sockets from this factory are bound to that network rather than to the default
                // route.
                emitter.ˋ(network.getSocketFactory());
            }
        };

        try {
            connectivityManager.requestNetwork(networkRequest, networkCallback);
            // The static counters are shared by all instances and only read in the failure message
            // below. They show how many requests were still outstanding.
            requestCount++;
            ioj unregisterAction = () -> unregisterNetworkCallback(networkCallback);
            ipc.ˏ(unregisterAction, "run is null");
            // The unregister action goes to the emitter so the network callback is released
            // together with the subscription.
            emitter.ˋ(new iog(unregisterAction));
        } catch (RuntimeException exception) {
            Timber.e(new RuntimeException("requestNetwork failed: requested " + requestCount + ", unregistered: " + unregisterCount, exception));
            System.exit(0);
        }
    }

    private void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        unregisterCount++;
    }

    /**
     * Fallback used when the timeout expires, turning a missing network into a
     * SocketTimeoutException.
     */
    private static void emitTimeoutError(ioa<SocketFactory> emitter) throws Exception {
        emitter.ˏ(new SocketTimeoutException("Could not find a suitable network in a timely manner"));
    }
}
