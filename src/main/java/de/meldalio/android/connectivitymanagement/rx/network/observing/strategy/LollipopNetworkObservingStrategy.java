package de.meldalio.android.connectivitymanagement.rx.network.observing.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.ConnectivityMonitor;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;

import java.util.concurrent.atomic.AtomicReference;

import o.inn;
import o.ioj;
import o.iok;
import o.iom;
import o.iop;
import o.iov;
import o.ipc;
import o.itn;
import o.itt;
import o.iuj;
import o.iuu;
import o.iuv;
import o.iux;
import o.iuy;
import o.iys;
import o.iyu;
import o.iyz;
import timber.log.Timber;

/**
 * Keeps the registered ConnectivityMonitor in networkCallback so that dispose can unregister that
 * same instance.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopNetworkObservingStrategy implements NetworkObservingStrategy {

    private final iyz<Connectivity> emitterSubject;
    private ConnectivityManager.NetworkCallback networkCallback;

    private static final String ERROR_MSG_NETWORK_CALLBACK = "could not unregister network callback";

    public LollipopNetworkObservingStrategy() {
        emitterSubject = new iys<>(iyu.ˎ());
    }

    @Override
    public final inn<Connectivity> observeNetworkConnectivity(Context context) {
        Timber.tag("DevDebug").d("observeNetworkConnectivity()");
        // Starts with the current state, registers the callback on subscribe and
        // unregisters it on dispose, drops repeated states and shares one source.
        ioj onDispose = unregisterCallbackOnDispose(context);
        iop noOpOnSubscribe = iov.ˊ();
        ipc.ˏ(noOpOnSubscribe, "onSubscribe is null");
        ipc.ˏ(onDispose, "onDispose is null");
        // The dispose hook wraps the subject and the subscribe hook wraps that layer, so every
        // registration on subscribe has a matching unregister on dispose.
        itt withDisposeHook = new itt<>(emitterSubject, noOpOnSubscribe, onDispose);
        iop<iok> onSubscribe = registerCallbackOnSubscribe(context);
        ioj noOpOnDispose = iov.ˊ;
        ipc.ˏ(onSubscribe, "onSubscribe is null");
        ipc.ˏ(noOpOnDispose, "onDispose is null");
        itt withLifecycleHooks = new itt<>(withDisposeHook, onSubscribe, noOpOnDispose);
        // Read when this method is called, not on subscribe, so the first value reflects the state
        // at call time.
        Connectivity initialConnectivity = Connectivity.create(context);
        ipc.ˏ(initialConnectivity, "item is null");
        // The current state comes first, so subscribers get a value before any callback fires.
        inn concatenated = inn.ˊ(inn.ˊ(initialConnectivity), withLifecycleHooks);
        iom identity = iov.ˎ();
        ipc.ˏ(identity, "keySelector is null");
        // Uses an identity key, so a callback state equal to the previous one, including the
        // initial state, is not emitted again.
        itn distinct = new itn<>(concatenated, identity, ipc.ˊ());
        iuj source = new iuj<>(distinct);
        AtomicReference reference = new AtomicReference<>();
        iux.If publishSource = new iux.If<>(reference);
        iux published = new iux<>(publishSource, source, reference);
        return new iuy<>(new iuu<>(((iuv) published).ˎ()));
    }

    private ioj unregisterCallbackOnDispose(
            final Context context) {
        return () -> tryToUnregisterCallback(
                RxConnectivityManager.getConnectivityManager(context));
    }

    private iop<iok> registerCallbackOnSubscribe(
            final Context context) {
        return subscription -> {
            registerNetworkCallback(context, RxConnectivityManager
                    .getConnectivityManager(context));
        };
    }

    @Override
    public final void onError(Exception e, String message) {
        Timber.w(e,message);
    }

    private void registerNetworkCallback(Context context, ConnectivityManager manager) {
        Timber.tag("DevDebug").d("registerNetworkCallback()");
        //register connectivity NetworkCallback
        networkCallback = new ConnectivityMonitor(context, emitterSubject);
        // Nougat and above follow only the system default network. Earlier levels use a request
        // with no extra criteria, so callbacks can arrive for any matching network.
        if (VersionCheck.isAtLeastAndroidNougat()) {
            manager.registerDefaultNetworkCallback(networkCallback);
        } else {
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    private void tryToUnregisterCallback(ConnectivityManager manager) {
        Timber.tag("DevDebug").d("tryToUnregisterCallback()");
        // Nothing is registered yet, or it was already removed. Returning here makes a repeated
        // dispose harmless.
        if (networkCallback == null) {
            return;
        }

        try {
            // An exception thrown here, such as one for a callback that is not registered, goes to
            // onError and does not escape the dispose.
            manager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            onError(e, ERROR_MSG_NETWORK_CALLBACK);
        } finally {
            // Cleared even when unregistering fails, so a later dispose does not retry the same
            // callback.
            networkCallback = null;
        }
    }
}
