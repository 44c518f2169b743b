package de.meldalio.collect.android.trigger.awareness;

import android.content.Context;

import de.meldalio.collect.android.trigger.awareness.config.TriggerConfig;
import de.meldalio.collect.android.trigger.awareness.exceptions.FenceNotRegistered;
import de.meldalio.collect.android.trigger.awareness.usecase.activityfence.FenceController;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.android.trigger.awareness.usecase.snapshot.SnapshotController;
import de.meldalio.collect.android.trigger.awareness.usecase.trigger.TriggerController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.location.AwarenessPoi;

import java.util.AbstractMap;
import java.util.concurrent.atomic.AtomicReference;

import o.inn;
import o.ins;
import o.iob;
import o.ioj;
import o.iop;
import o.iov;
import o.ipc;
import o.iqm;
import o.iup;
import o.iuu;
import o.iuv;
import o.iux;
import o.iuy;
import o.ivx;
import o.iyu;

/**
 * Pipeline trigger that forwards each awareness POI signal from the TriggerController to the
 * callback most recently passed to start.
 */
public abstract class BaseAwarenessTrigger implements Pipeline.Trigger<Object> {

    final Context mContext;
    final FenceController mFenceController;
    final TriggerController mTriggerController;
    final iyu<Pipeline.TriggerCallback<Object>> mTriggerCallbackSubject =
            iyu.ˎ();

    BaseAwarenessTrigger(Context context) {
        mContext = context;
        mFenceController = FenceController.getInstance();
        AwarenessTriggerDb awarenessTriggerDb = AwarenessTriggerDb.getAppDatabase(context);
        // Starts with Pipeline.Config.EMPTY, so stored preferences or defaults apply until start
        // configures the controller with the real config.
        mTriggerController = new TriggerController(mFenceController, awarenessTriggerDb,
                SnapshotController.observeLocation(context),
                new TriggerConfig(context, Pipeline.Config.EMPTY));
        // pair every trigger signal with the latest callback, call it on the scheduler
        // and keep the shared stream subscribed
        inn triggerSignal = mTriggerController.observeTriggerSignal();
        iyu<Pipeline.TriggerCallback<Object>> triggerCallbackSubject = mTriggerCallbackSubject;
        ipc.ˏ(triggerCallbackSubject, "other is null");
        ivx withLatestCallback = new ivx<>(triggerSignal,
                (poi, callback) -> new AbstractMap.SimpleEntry<>(poi, callback), triggerCallbackSubject);
        ins scheduler = iob.ˎ();
        int bufferSize = inn.ˋ();
        ipc.ˏ(scheduler, "scheduler is null");
        ipc.ॱ(bufferSize, "bufferSize");
        inn observedOn = new iup<>(withLatestCallback, scheduler, bufferSize);
        iop emptyConsumer = iov.ˊ();
        ioj emptyAction = iov.ˊ;
        inn callbackCalls = observedOn.ॱ(
                entry -> accept((AbstractMap.SimpleEntry<AwarenessPoi, Pipeline.TriggerCallback<Object>>) entry),
                emptyConsumer, emptyAction, emptyAction);
        AtomicReference reference = new AtomicReference<>();
        iux.If publishSource = new iux.If<>(reference);
        iux published = new iux<>(publishSource, callbackCalls, reference);
        new iuy<>(new iuu<>(((iuv) published).ˎ())).ˎ(iov.ˊ(), iov.ॱ, iov.ˊ, iov.ˊ());
    }

    /**
     * Runs for each signal paired with a callback, after the observe step; the POI is handed to
     * the callback unchanged.
     */
    private static void accept(AbstractMap.SimpleEntry<AwarenessPoi,
            Pipeline.TriggerCallback<Object>> poiTriggerCallbackEntry) {
        Pipeline.TriggerCallback<Object> triggerCallback = poiTriggerCallbackEntry.getValue();
        AwarenessPoi awarenessPoi = poiTriggerCallbackEntry.getKey();
        triggerCallback.call(awarenessPoi);
    }

    @Override
    public void start(Pipeline.Config config,
                      Pipeline.TriggerCallback<Object> callback) {
        //Registration of triggerConfig when Pipeline.Trigger has been initialized.
        TriggerConfig triggerConfig = new TriggerConfig(mContext, config);
        // Configure before the callback is published below, so signals that reach this callback
        // are evaluated with this config rather than the earlier empty one.
        mTriggerController.configure(triggerConfig);

        // a FenceNotRegistered error completes the registration silently
        new iqm(mFenceController.registerFence(mContext),
                throwable -> isFenceNotRegistered((Throwable) throwable))
                .ˊ();

        // Published last; a later start replaces it, so only the newest callback receives signals.
        mTriggerCallbackSubject.onNext(callback);
    }

    private static boolean isFenceNotRegistered(Throwable throwable) {
        if (throwable instanceof FenceNotRegistered) {
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        // Only the TriggerController is stopped; the callback subject and the signal subscription
        // set up in the constructor stay in place and are reused by a later start.
        mTriggerController.stopTrigger(mContext);
    }

    /**
     * Self-typed so setContext returns the concrete builder and calls can be chained.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder> {

        Context mContext;

        BaseBuilder() {

        }

        public T setContext(Context context) {
            mContext = context;
            //noinspection unchecked
            return (T) this;
        }
    }
}
