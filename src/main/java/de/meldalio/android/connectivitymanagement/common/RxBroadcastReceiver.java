/*
 * Exposes system broadcasts that match an IntentFilter as an Observable of Intents. Nothing is
 * registered until subscription. Each subscriber then gets its own receiver on the given context,
 * every received intent is passed straight to the emitter, and disposing the subscription
 * unregisters that receiver. The stream does not complete on its own.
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

public final class RxBroadcastReceiver implements ObservableOnSubscribe<Intent> {

    private final Context appContext;
    private final IntentFilter intentFilter;

    private RxBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static Observable<Intent> create(Context appContext, IntentFilter intentFilter) {
        return Observable.create(new RxBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public final void subscribe(ObservableEmitter<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                emitter.onNext(intent);
            }
        };
        appContext.registerReceiver(receiver, intentFilter);
        Action unregisterAction = () -> unregisterReceiver(receiver);
        ObjectHelper.requireNonNull(unregisterAction, "run is null");
        // Ties unregistration to disposal, so each receiver stays registered exactly as long as
        // its subscription.
        emitter.setDisposable(Disposables.fromAction(unregisterAction));
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        appContext.unregisterReceiver(receiver);
    }
}
