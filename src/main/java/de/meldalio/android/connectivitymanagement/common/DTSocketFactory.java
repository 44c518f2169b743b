/*
 * Obtains the SocketFactory of a Wi-Fi or cellular network with internet capability via
 * ConnectivityManager.requestNetwork and hands it out as a Single. The request's callback emits
 * the factory on onAvailable, and the Single's disposable unregisters that callback. A 4000 ms
 * timeout turns a source that stays silent into a SocketTimeoutException. Two static counters,
 * shared by all instances, track registrations and unregistrations and are read only for the log
 * message of a failed request.
 */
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

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class DTSocketFactory {
    /**
     * Transport selectors for create(int): 0 requests cellular, and any other value, including 1,
     * requests Wi-Fi.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 0;

    private static final int SOCKET_FACTORY_TIMEOUT = 4000;
    /**
     * Static, so the counts span all instances; they are read only when composing the error log.
     */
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

    public Single<SocketFactory> create(int connectionType) {
        // the timeout makes sure there's always a result, which might be a SocketTimeoutException
        // if no suitable network becomes available in time.
        Single<SocketFactory> socketSource = Single.create(emitter -> requestNetworkEmitter(connectionType, emitter));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Single<SocketFactory> timeoutFallback = Single.create(emitter -> emitTimeoutError(emitter));
        ObjectHelper.requireNonNull(timeoutFallback, "other is null");
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // On timeout the source is disposed, which unregisters its callback, and the fallback
        // emits the SocketTimeoutException. The timer runs on the io scheduler.
        return socketSource.timeout(SOCKET_FACTORY_TIMEOUT, unit, scheduler, timeoutFallback);
    }

    private void requestNetworkEmitter(int connectionType, SingleEmitter<SocketFactory> emitter) throws Exception {
        // Without the change-network permission nothing is requested or emitted, so the caller
        // receives the SocketTimeoutException after 4000 ms.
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

                // The emitter ignores any onAvailable after the first emission. Emitting ends the
                // Single, and its disposal unregisters the callback.
                emitter.onSuccess(network.getSocketFactory());
            }
        };

        try {
            connectivityManager.requestNetwork(networkRequest, networkCallback);
            requestCount++;
            Action unregisterAction = () -> unregisterNetworkCallback(networkCallback);
            ObjectHelper.requireNonNull(unregisterAction, "run is null");
            // Set only after requestNetwork returns, so if it throws there is no callback to
            // unregister and requestCount is not incremented.
            emitter.setDisposable(Disposables.fromAction(unregisterAction));
        } catch (RuntimeException exception) {
            // The counts show how many requests had been registered and unregistered so far when
            // requestNetwork threw.
            Timber.e(new RuntimeException("requestNetwork failed: requested " + requestCount + ", unregistered: " + unregisterCount, exception));
            emitter.onError(exception);
        }
    }

    private void unregisterNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        unregisterCount++;
    }

    private static void emitTimeoutError(SingleEmitter<SocketFactory> emitter) throws Exception {
        emitter.onError(new SocketTimeoutException("Could not find a suitable network in a timely manner"));
    }
}
