/*
 * Maps each collection kind to a strategy that pulls records from a CollectorController, wraps
 * each one in a traced named result built from the trigger payload, config and session id, and
 * passes it to the pipeline callback. Each collect call returns a Disposable that the caller uses
 * to stop delivery. CONTEXT, NETWORK and WIFI_SCAN_LIST subscribe to controller streams and
 * deliver later, while RATING delivers at most one record before it returns. Stream errors are not
 * handled here; Functions.ON_ERROR_MISSING sends them to RxJava's global error handler.
 */
package de.meldalio.collect.android.collector.context.usecase.collector;

import android.annotation.SuppressLint;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.records.ContextRecord;
import de.meldalio.collect.models.records.wifi.WifiScanListRecord;
import de.meldalio.collect.models.triggers.RatingPayload;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

@SuppressLint("RestrictedApi")
public enum CollectionTypes {

    CONTEXT {
        @Override
        public final Disposable collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            // The roaming flag is false when the config has no ROAMING_STATE entry, and it is
            // copied unchanged into the context record.
            boolean isRoaming = config.getBoolean(CoreConfig.ROAMING_STATE, false);
            Single<ContextRecord> contextRecord = collectorController.observeContextRecord(isRoaming);
            Consumer<ContextRecord> onSuccess = record ->
                    callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
            ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
            // The Single emits once, so the callback runs at most once for each collect call.
            // Disposing the result cancels the zip that is still waiting in the controller.
            return contextRecord.subscribe(onSuccess, Functions.ON_ERROR_MISSING);
        }
    },

    NETWORK {
        @Override
        public final Disposable collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            Observable<List<Object>> networkRecords = collectorController.getNetworkRecords();
            // One emission can carry several records, for example a Wi-Fi record and a cellular
            // record. Each is delivered as a separate callback call, null entries are skipped, and
            // an empty list delivers nothing.
            Consumer<List<Object>> onNext = records -> {
                if (!records.isEmpty()) {
                    for (Object record : records) {
                        if (record != null) {
                            callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
                        }
                    }
                }
            };
            // The controller stream takes only the first connection type it sees, so this
            // subscription covers the records for that one type.
            return networkRecords.subscribe(onNext, Functions.ON_ERROR_MISSING);
        }
    },

    RATING {
        @Override
        public final Disposable collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            // Only a RatingPayload produces a feedback record, and it is delivered before
            // returning. Any other payload delivers nothing but still returns a disposable.
            if (triggerPayload.getPayload() instanceof RatingPayload) {
                RatingPayload payload = (RatingPayload) triggerPayload.getPayload();
                Object feedbackRecord = CoreMessageUtil.createFeedbackRecord(payload);
                callback.call(CoreMessageUtil.getTracedNamedResult(feedbackRecord, triggerPayload, config, sessionId));
            }
            Runnable emptyRunnable = Functions.EMPTY_RUNNABLE;
            ObjectHelper.requireNonNull(emptyRunnable, "run is null");
            // The returned disposable has no subscription behind it, because delivery has already
            // happened, but callers can still treat every type the same way and dispose it.
            return Disposables.fromRunnable(emptyRunnable);
        }
    },

    WIFI_SCAN_LIST {
        @Override
        public final Disposable collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            Observable<WifiScanListRecord> wifiScanListRecords = collectorController.observeWifiScanListRecord();
            Consumer<WifiScanListRecord> onNext = record ->
                    callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
            // The scan stream is not limited to one item, so every non-empty scan list the source
            // emits is delivered until the returned disposable is disposed.
            return wifiScanListRecords.subscribe(onNext, Functions.ON_ERROR_MISSING);
        }
    };


    /**
     * Each constant returns the subscription, or a no-op disposable, that controls further calls
     * to callback. Callers dispose it to stop delivery.
     */
    abstract public Disposable collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                                final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config, final String sessionId);

}
