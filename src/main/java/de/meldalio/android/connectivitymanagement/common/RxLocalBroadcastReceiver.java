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
import o.u4c0u433;

/**
 * Same per-subscription pattern as RxBroadcastReceiver, but registration goes through u4c0u433 for
 * appContext instead of the Context itself.
 */
public final class RxLocalBroadcastReceiver implements inu<Intent> {

    private final Context appContext;
    private final IntentFilter intentFilter;

    private RxLocalBroadcastReceiver(Context appContext, IntentFilter intentFilter) {
        this.appContext = appContext;
        this.intentFilter = intentFilter;
    }

    public static inn<Intent> create(Context appContext, IntentFilter intentFilter) {
        return inn.ॱ(new RxLocalBroadcastReceiver(appContext, intentFilter));
    }

    @Override
    public final void subscribe(inm<Intent> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                emitter.ॱ(intent);
            }
        };
        u4c0u433.ॱ(appContext).ॱ(receiver, intentFilter);
        // Unregistering must use the same u4c0u433 lookup and the very same receiver instance.
        // Otherwise the registration stays in place.
        ioj unregisterAction = () -> unregisterLocalReceiver(receiver);
        ipc.ˏ(unregisterAction, "run is null");
        emitter.ˎ(new iog(unregisterAction));
    }

    private void unregisterLocalReceiver(BroadcastReceiver receiver) {
        u4c0u433.ॱ(appContext).ˋ(receiver);
    }
}
