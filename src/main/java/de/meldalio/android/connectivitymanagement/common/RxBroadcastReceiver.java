package de.meldalio.android.connectivitymanagement.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import o.inm;
import o.inn;
import o.inu;
import o.iog;
import o.ioj;
import o.ipc;

/**
 * Exposes a broadcast registration as an observable of Intents. Each subscription registers its
 * own receiver.
 */
public final class RxBroadcastReceiver implements inu<Intent> {

    private final Context appContext;
    private final IntentFilter intentFilter;

    private RxBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static inn<Intent> create(Context appContext, IntentFilter intentFilter) {
        return inn.ॱ(new RxBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public final void subscribe(inm<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                emitter.ॱ(intent);
            }
        };
        // Without a handler, onReceive runs on the main thread. Disposing the subscription runs
        // the unregister action, so the receiver does not outlive it.
        appContext.registerReceiver(receiver, intentFilter);
        ioj unregisterAction = () -> unregisterReceiver(receiver);
        ipc.ˏ(unregisterAction, "run is null");
        emitter.ˎ(new iog(unregisterAction));
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        appContext.unregisterReceiver(receiver);
    }
}
