/*
 * Turns battery-changed broadcasts into a stream of battery levels by mapping each intent to its
 * EXTRA_LEVEL value.
 */
package de.meldalio.collect.android.collector.context.usecase.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.annotation.NonNull;

import de.meldalio.collect.android.collector.common.rx.RxBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class RxPowerConnection {

    private RxPowerConnection() {
    }

    public static Observable<Integer> observeBatteryPercentage(@NonNull Context context) {
        Observable<Intent> batteryIntents =
                RxBroadcastReceiver.create(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return new ObservableMap<>(batteryIntents, RxPowerConnection::extractBatteryLevel);
    }

    @NonNull
    private static Integer extractBatteryLevel(Intent batteryIntent) {
        // A missing level extra yields -1; the value is the raw level, not divided by EXTRA_SCALE,
        // so it equals a percentage only when the scale is 100.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }
}
