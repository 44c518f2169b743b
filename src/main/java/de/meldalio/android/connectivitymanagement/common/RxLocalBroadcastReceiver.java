/*
 * Exposes broadcasts that match an IntentFilter as an Observable of Intents through
 * LocalBroadcastManager, so only intents sent with LocalBroadcastManager inside this process reach
 * it. Each subscription registers its own receiver, forwards every matching intent to the emitter,
 * and unregisters on disposal. Nothing is registered before subscription, and the stream does not
 * complete on its own.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class RxLocalBroadcastReceiver implements ObservableOnSubscribe<Intent> {

    private final Context appContext;
    private final IntentFilter intentFilter;

    private RxLocalBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static Observable<Intent> create(Context appContext, IntentFilter intentFilter) {
        return Observable.create(new RxLocalBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public final void subscribe(ObservableEmitter<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                emitter.onNext(intent);
            }
        };
        // Registration and unregistration both look up LocalBroadcastManager from the same stored
        // context, so they reach the same process-wide manager instance.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, intentFilter);
        Action unregisterAction = () -> unregisterLocalReceiver(receiver);
        ObjectHelper.requireNonNull(unregisterAction, "run is null");
        emitter.setDisposable(Disposables.fromAction(unregisterAction));
    }

    private void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
    }
}
