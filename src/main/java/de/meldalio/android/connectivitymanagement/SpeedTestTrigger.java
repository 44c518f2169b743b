package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import o.inn;
import o.int_;
import o.iok;
import o.iom;
import o.iov;
import o.ipc;
import o.iuq;
import timber.log.Timber;

/**
 * Pipeline trigger that turns each speed test trigger from SpeedTestController into a
 * SpeedTestPayload for the callback, tagged with the network type it fired on.
 */
public class SpeedTestTrigger implements Pipeline.Trigger<SpeedTestPayload> {

    private final CentralRepository centralRepository;
    private final SpeedTestController speedTestController;
    private Pipeline.TriggerCallback<SpeedTestPayload> callback;
    private iok speedTestTriggerDisposable;

    public SpeedTestTrigger(Context context) {
        centralRepository = CentralRepository.getInstance(context);
        speedTestController = SpeedTestController.getInstance(context);
    }

    @Override
    public void start(Pipeline.Config config, Pipeline.TriggerCallback<SpeedTestPayload> callback) {
        this.callback = callback;

        // The trigger step is applied before the error handler. Every emission therefore reaches
        // notifyTriggered, and an error from either step is logged before the stream is cut.
        inn<NetworkType> triggeredObservable = inn.ˊ(ipc.ˏ(trigger(), "composer is null")
                .apply(speedTestController.observeSpeedTestTrigger()));
        // Kept so stop() and notifyTriggered can end the subscription later.
        speedTestTriggerDisposable = inn.ˊ(ipc.ˏ(handleTriggerError(), "composer is null")
                .apply(triggeredObservable))
                .ˎ(iov.ˊ(),
                        iov.ॱ,
                        iov.ˊ,
                        iov.ˊ());

        // Saving the config runs alongside the trigger subscription. Completion only writes a log
        // line.
        ConfigHelper.saveConfig(centralRepository, config)
                .ˋ(iov.ˊ(),
                        iov.ˊ(),
                        () -> Timber.tag("SpeedTest").d("Configurations successfully saved."),
                        iov.ˊ,
                        iov.ˊ,
                        iov.ˊ)
                .ˊ();

        Timber.tag("SpeedTest").i("Trigger started");
    }

    @Override
    public void stop() {
        // Disposing first and then clearing the callback means any emission still in flight finds
        // a null callback and disposes again instead of delivering.
        safeDispose();
        callback = null;

        Timber.tag("SpeedTest").i("Trigger stopped");
    }

    private void safeDispose() {
        if (speedTestTriggerDisposable != null && !speedTestTriggerDisposable.isDisposed()) {
            speedTestTriggerDisposable.dispose();
        }
    }

    private int_<NetworkType, NetworkType> trigger() {
        return observableNetworkType -> observableNetworkType
                .ॱ(this::notifyTriggered,
                        iov.ˊ(),
                        iov.ˊ,
                        iov.ˊ);
    }

    private void notifyTriggered(NetworkType networkType) throws Exception {
        // A null callback means stop() has run. The subscription is ended rather than delivering a
        // payload nobody receives.
        if (callback != null) {
            Timber.tag("SpeedTest").i("SpeedTest triggered over %s", networkType.name());
            callback.call(new SpeedTestPayload<>(networkType, new Object()));
        } else {
            safeDispose();
        }
    }

    private int_<NetworkType, NetworkType> handleTriggerError() {
        // logs errors and continues with an empty stream instead of failing
        return observableNetworkType -> {
            inn<NetworkType> loggingObservable = observableNetworkType
                    .ॱ(iov.ˊ(),
                            error -> Timber.tag("SpeedTest").i(error),
                            iov.ˊ,
                            iov.ˊ);
            inn<NetworkType> emptyObservable = inn.ˊ();
            ipc.ˏ(emptyObservable, "next is null");
            iom resumeFunction = iov.ˏ(emptyObservable);
            ipc.ˏ(resumeFunction, "resumeFunction is null");
            // Once an error occurs, the stream completes empty, so no further triggers arrive
            // until start() subscribes again.
            return new iuq<>(loggingObservable, resumeFunction);
        };
    }
}
