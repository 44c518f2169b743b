/*
 * Produces a shared Connectivity stream that starts with a snapshot taken from the context and
 * continues with updates from a ConnectivityMonitor registered as a network callback. The callback
 * is registered on subscription and unregistered on dispose. Between those steps, the
 * networkCallback field holds the live callback. Consecutive equal values are dropped, and
 * unregistration failures are logged through onError rather than thrown.
 */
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

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopNetworkObservingStrategy implements NetworkObservingStrategy {

    /**
     * Serialized so that onNext calls arriving from different threads reach subscribers one at a
     * time.
     */
    private final Subject<Connectivity> emitterSubject;
    /**
     * Set on registration and cleared after each unregistration attempt; null means there is
     * nothing to unregister.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    private static final String ERROR_MSG_NETWORK_CALLBACK = "could not unregister network callback";

    public LollipopNetworkObservingStrategy() {
        emitterSubject = PublishSubject.<Connectivity>create().toSerialized();
    }

    @Override
    public final Observable<Connectivity> observeNetworkConnectivity(Context context) {
        Timber.tag("DevDebug").d("observeNetworkConnectivity()");
        // Starts with the current state, registers the callback on subscribe and
        // unregisters it on dispose, drops repeated states and shares one source.
        Action onDispose = unregisterCallbackOnDispose(context);
        Consumer noOpOnSubscribe = Functions.emptyConsumer();
        ObjectHelper.requireNonNull(noOpOnSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        // The dispose hook wraps the subject directly, so disposing the chain unregisters the
        // callback.
        Observable withDisposeHook = emitterSubject.doOnLifecycle(noOpOnSubscribe, onDispose);
        Consumer<Disposable> onSubscribe = registerCallbackOnSubscribe(context);
        Action noOpOnDispose = Functions.EMPTY_ACTION;
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(noOpOnDispose, "onDispose is null");
        // concat subscribes to this inner source only after the initial item has been emitted, so
        // the callback is registered after that snapshot goes out.
        Observable withLifecycleHooks = withDisposeHook.doOnLifecycle(onSubscribe, noOpOnDispose);
        Connectivity initialConnectivity = Connectivity.create(context);
        ObjectHelper.requireNonNull(initialConnectivity, "item is null");
        Observable concatenated = Observable.concat(Observable.just(initialConnectivity), withLifecycleHooks);
        Function identity = Functions.identity();
        ObjectHelper.requireNonNull(identity, "keySelector is null");
        // With the identity key, distinctUntilChanged compares Connectivity objects with equals.
        // For example, if the snapshot is followed by an equal value from onAvailable, only one is
        // emitted.
        Observable distinct = concatenated.distinctUntilChanged(identity);
        Observable source = distinct.hide();
        // share() subscribes upstream on the first subscriber and disposes it when the last one
        // leaves. While the stream is live, later subscribers do not receive the initial snapshot
        // again, and the callback is registered once rather than once per subscriber.
        return source.share();
    }

    private Action unregisterCallbackOnDispose(
            final Context context) {
        return () -> tryToUnregisterCallback(
                RxConnectivityManager.getConnectivityManager(context));
    }

    private Consumer<Disposable> registerCallbackOnSubscribe(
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
        // On Nougat and later the callback follows the default network; earlier versions register
        // with a NetworkRequest built from default builder settings.
        if (VersionCheck.isAtLeastAndroidNougat()) {
            manager.registerDefaultNetworkCallback(networkCallback);
        } else {
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        }
    }

    private void tryToUnregisterCallback(ConnectivityManager manager) {
        Timber.tag("DevDebug").d("tryToUnregisterCallback()");
        if (networkCallback == null) {
            return;
        }

        try {
            manager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            onError(e, ERROR_MSG_NETWORK_CALLBACK);
        } finally {
            // The field is cleared even if unregistering threw, so a later dispose does not retry
            // the same callback.
            networkCallback = null;
        }
    }
}
