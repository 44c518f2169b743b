/*
 * Turns system network callbacks into Connectivity values pushed into a subject supplied by the
 * caller. Each time a network becomes available or is lost, it looks up that network's info and
 * pairs it with the current Wi-Fi connection. When no info is returned, it emits the no-argument
 * Connectivity instead.
 */
package de.meldalio.android.connectivitymanagement.rx.network.observing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import io.reactivex.subjects.Subject;

public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {

    private final ConnectivityManager manager;
    private final WifiController wifiController;
    /**
     * Supplied by the creator, which subscribes to it; this class only calls onNext on it.
     */
    private final Subject<Connectivity> emitterSubject;

    public ConnectivityMonitor(Context context, Subject<Connectivity> subject) {
        this.manager = RxConnectivityManager.getConnectivityManager(context);
        this.wifiController = ConnectionFactory.getWifiController(context);
        this.emitterSubject = subject;
    }

    private Connectivity toConnectivity(Network network) {
        NetworkInfo info = manager.getNetworkInfo(network);
        // A null info yields the argument-less Connectivity rather than a NullPointerException
        // from the two-argument factory.
        if(info == null)
            return Connectivity.create();
        return Connectivity.create(info, wifiController.getCurrentConnection());
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        onNext(toConnectivity(network));
    }

    @Override
    public final void onLost(Network network) {
        onNext(toConnectivity(network));
        super.onLost(network);
    }

    private void onNext(Connectivity connectivity) {
        emitterSubject.onNext(connectivity);
    }
}
