/*
 * Forwards awareness trigger signals to a pipeline callback. The constructor wires the singleton
 * fence controller, the trigger database and a location stream into a TriggerController built with
 * an empty pipeline config. It then subscribes once, for the object's life, to that controller's
 * signal stream. start reconfigures the controller, requests fence registration and only then
 * publishes the callback. Signals that arrive before the first start are dropped, and each later
 * start replaces the callback. stop hands shutdown to the TriggerController.
 */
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

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseAwarenessTrigger implements Pipeline.Trigger<Object> {

    final Context mContext;
    final FenceController mFenceController;
    final TriggerController mTriggerController;
    /**
     * Holds the current pipeline callback. A PublishSubject replays nothing, which works here
     * because the constructor subscribes to it before any start can push a value.
     */
    final PublishSubject<Pipeline.TriggerCallback<Object>> mTriggerCallbackSubject =
            PublishSubject.create();

    BaseAwarenessTrigger(Context context) {
        mContext = context;
        mFenceController = FenceController.getInstance();
        AwarenessTriggerDb awarenessTriggerDb = AwarenessTriggerDb.getAppDatabase(context);
        mTriggerController = new TriggerController(mFenceController, awarenessTriggerDb,
                SnapshotController.observeLocation(context),
                new TriggerConfig(context, Pipeline.Config.EMPTY));
        // pair every trigger signal with the latest callback, call it on the scheduler
        // and keep the shared stream subscribed
        Observable triggerSignal = mTriggerController.observeTriggerSignal();
        PublishSubject<Pipeline.TriggerCallback<Object>> triggerCallbackSubject = mTriggerCallbackSubject;
        ObjectHelper.requireNonNull(triggerCallbackSubject, "other is null");
        // withLatestFrom emits only after the callback subject has produced a value, so a point of
        // interest signalled before start is discarded rather than queued.
        Observable<AbstractMap.SimpleEntry<AwarenessPoi, Pipeline.TriggerCallback<Object>>> withLatestCallback =
                triggerSignal.withLatestFrom(triggerCallbackSubject,
                        (poi, callback) -> new AbstractMap.SimpleEntry<>((AwarenessPoi) poi, (Pipeline.TriggerCallback<Object>) callback));
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The subscription is never disposed, so it lives as long as the controller and subject
        // do. Any error goes to RxJava's missing-error handler.
        withLatestCallback.observeOn(scheduler)
                .doOnNext(BaseAwarenessTrigger::accept)
                .share()
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    /**
     * Runs on the main thread for each paired entry and passes the point of interest (the key) to
     * the callback (the value).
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
        // Configuring comes first, so the controller already holds the new limits when the
        // callback is published below.
        mTriggerController.configure(triggerConfig);

        // a FenceNotRegistered error completes the registration silently
        mFenceController.registerFence(mContext)
                .onErrorComplete(BaseAwarenessTrigger::isFenceNotRegistered)
                .subscribe();

        // Publishing last means any signal before this line is still dropped. Each later start
        // swaps in its callback for future signals.
        mTriggerCallbackSubject.onNext(callback);
    }

    /**
     * Only FenceNotRegistered is turned into completion. Any other registration error reaches a
     * subscribe call that has no error consumer.
     */
    private static boolean isFenceNotRegistered(Throwable throwable) {
        if (throwable instanceof FenceNotRegistered) {
            return true;
        }
        return false;
    }

    @Override
    public void stop() {
        mTriggerController.stopTrigger(mContext);
    }

    /**
     * The self type T lets setContext return the concrete builder, so calls can be chained.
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
