/*
 * Turns speed-test trigger events into pipeline callbacks. start stores the callback, applies the
 * notify step and then the error handler to the controller's trigger stream, and subscribes. It
 * also persists the config through ConfigHelper as a separate step. Each emitted network type is
 * logged and wrapped in a SpeedTestPayload for the callback. stop disposes the subscription and
 * clears the callback, which is shared between the thread calling start and stop and the thread
 * the trigger stream emits on.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import timber.log.Timber;

public class SpeedTestTrigger implements Pipeline.Trigger<SpeedTestPayload> {

    private final CentralRepository centralRepository;
    private final SpeedTestController speedTestController;
    /**
     * Volatile so that a stop on one thread is seen by notifyTriggered running on the stream's
     * thread; null means the trigger is stopped.
     */
    private volatile Pipeline.TriggerCallback<SpeedTestPayload> callback;
    /**
     * Set by start, and disposed either by stop or by notifyTriggered once the callback is gone.
     */
    private Disposable speedTestTriggerDisposable;

    public SpeedTestTrigger(Context context) {
        centralRepository = CentralRepository.getInstance(context);
        speedTestController = SpeedTestController.getInstance(context);
    }

    @Override
    public void start(Pipeline.Config config, Pipeline.TriggerCallback<SpeedTestPayload> callback) {
        this.callback = callback;

        // The notify step goes first and the error handler second. An exception thrown by the
        // callback inside doOnNext therefore also becomes an error that is logged and swallowed,
        // and that ends the stream until start is called again.
        Observable<NetworkType> triggeredObservable = Observable.wrap(ObjectHelper.requireNonNull(trigger(), "composer is null")
                .apply(speedTestController.observeSpeedTestTrigger()));
        speedTestTriggerDisposable = Observable.wrap(ObjectHelper.requireNonNull(handleTriggerError(), "composer is null")
                .apply(triggeredObservable))
                .subscribe(Functions.emptyConsumer(),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());

        // Runs independently of the trigger subscription; a failed save is only logged and does
        // not stop the trigger.
        ConfigHelper.saveConfig(centralRepository, config)
                .doOnComplete(() -> Timber.tag("SpeedTest").d("Configurations successfully saved."))
                .subscribe(Functions.EMPTY_ACTION,
                        error -> Timber.tag("SpeedTest").e(error, "Saving configurations failed."));

        Timber.tag("SpeedTest").i("Trigger started");
    }

    @Override
    public void stop() {
        safeDispose();
        callback = null;

        Timber.tag("SpeedTest").i("Trigger stopped");
    }

    private void safeDispose() {
        if (speedTestTriggerDisposable != null && !speedTestTriggerDisposable.isDisposed()) {
            speedTestTriggerDisposable.dispose();
        }
    }

    private ObservableTransformer<NetworkType, NetworkType> trigger() {
        return observableNetworkType -> observableNetworkType
                .doOnNext(this::notifyTriggered);
    }

    private void notifyTriggered(NetworkType networkType) throws Exception {
        // Reads the volatile field once, so the null check and the call use the same value even if
        // stop runs in between.
        final Pipeline.TriggerCallback<SpeedTestPayload> triggerCallback = callback;
        if (triggerCallback != null) {
            Timber.tag("SpeedTest").i("SpeedTest triggered over %s", networkType.name());
            triggerCallback.call(new SpeedTestPayload<>(networkType, new Object()));
        } else {
            // An event that arrives after stop finds no callback and tears down the subscription
            // instead of delivering anything.
            safeDispose();
        }
    }

    private ObservableTransformer<NetworkType, NetworkType> handleTriggerError() {
        // logs errors and continues with an empty stream instead of failing
        return observableNetworkType -> {
            Observable<NetworkType> loggingObservable = observableNetworkType
                    .doOnError(error -> Timber.tag("SpeedTest").i(error));
            Observable<NetworkType> emptyObservable = Observable.empty();
            ObjectHelper.requireNonNull(emptyObservable, "next is null");
            Function resumeFunction = Functions.justFunction(emptyObservable);
            ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
            // The resume function returns the empty observable for every error. An upstream error
            // is logged at info level and the stream then completes normally, so the subscriber's
            // error consumer is never reached.
            return loggingObservable.onErrorResumeNext(resumeFunction);
        };
    }
}
