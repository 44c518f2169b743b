/*
 * Turns broadcasts into an RxJava stream that never completes by itself, with the receiver
 * registered for exactly as long as the subscription lasts.
 */
package de.meldalio.collect.android.collector.common.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;

/** The broadcasts of a filter as an observable; each subscription registers its own receiver. */
public final class RxBroadcastReceiver {

    private RxBroadcastReceiver() {
    }

    public static Observable<Intent> create(Context context, IntentFilter intentFilter) {
        Context appContext = context.getApplicationContext();
        // This runs once per subscriber, so two subscribers register two separate receivers.
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    emitter.onNext(intent);
                }
            };
            appContext.registerReceiver(receiver, intentFilter);
            // Disposing the subscription unregisters this receiver; a subscription that is never
            // disposed keeps its receiver registered.
            emitter.setDisposable(Disposables.fromAction(() -> appContext.unregisterReceiver(receiver)));
        });
    }
}
