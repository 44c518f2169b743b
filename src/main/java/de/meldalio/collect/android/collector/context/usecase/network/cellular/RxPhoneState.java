/*
 * Wraps a one-shot signal strength reading from the TelephonyManager as an Observable. subscribe
 * makes the calling thread a Looper thread and registers a PhoneStateListener for signal
 * strengths. It then blocks in Looper.loop until the first reading has been emitted and the stream
 * completed, or until the subscriber disposes. In both cases the disposable stops listening and
 * quits the looper, which releases the thread.
 */
package de.meldalio.collect.android.collector.context.usecase.network.cellular;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public final class RxPhoneState implements ObservableOnSubscribe<SignalStrength> {

    private final TelephonyManager mTelephonyManager;

    private RxPhoneState(TelephonyManager telephonyManager) {
        mTelephonyManager = telephonyManager;
    }

    public static Observable<SignalStrength> create(TelephonyManager telephonyManager) {
        return Observable.create(new RxPhoneState(telephonyManager));
    }

    @Override
    public final void subscribe(final ObservableEmitter<SignalStrength> emitter) {
        // Looper.prepare throws if the thread already has a looper. subscribe must therefore run
        // on a thread without one, such as a new thread per subscription.
        Looper.prepare();
        // The listener is created after prepare so that its callbacks are delivered on this
        // thread's looper.
        PhoneStateListener phoneStateListener = new PhoneStateListener() {

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                emitter.onNext(signalStrength);
                // Completing disposes the emitter, which runs the disposable below, so the looper
                // quits after the first reading.
                emitter.onComplete();
                removeListener(this);
            }
        };
        final Looper looper = Looper.myLooper();
        mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        // The disposable is set before looping because Looper.loop does not return until this
        // action quits the looper.
        emitter.setDisposable(Disposables.fromAction(() -> {
            removeListener(phoneStateListener);
            looper.quit();
        }));
        // wait for callback
        Looper.loop();
    }

    private void removeListener(PhoneStateListener phoneStateListener) {
        mTelephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
