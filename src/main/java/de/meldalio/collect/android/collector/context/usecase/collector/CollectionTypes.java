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

import o.inn;
import o.inx;
import o.iog;
import o.ioj;
import o.iok;
import o.iop;
import o.iov;
import o.ipc;
import o.iwd;

/**
 * Each constant gathers one kind of record. Every record goes to the callback wrapped by
 * CoreMessageUtil.getTracedNamedResult with the same trigger payload, config and session id.
 */
@SuppressLint("RestrictedApi")
public enum CollectionTypes {

    CONTEXT {
        @Override
        public final iok collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            // A missing ROAMING_STATE counts as not roaming. The flag is read once per call, so
            // every record from this collection carries the same value.
            boolean isRoaming = config.getBoolean(CoreConfig.ROAMING_STATE, false);
            inx<ContextRecord> contextRecord = collectorController.observeContextRecord(isRoaming);
            iop<ContextRecord> onSuccess = record ->
                    callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
            ipc.ˏ(onSuccess, "onSuccess is null");
            return new iwd<>(contextRecord, onSuccess).ˋ(iov.ˊ(), iov.ॱ);
        }
    },

    NETWORK {
        @Override
        public final iok collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            inn<List<Object>> networkRecords = collectorController.getNetworkRecords();
            iop<List<Object>> onNext = records -> {
                // An empty list delivers nothing. Null entries in a non-empty list are skipped, so
                // this constant never hands null to the callback.
                if (!records.isEmpty()) {
                    for (Object record : records) {
                        if (record != null) {
                            callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
                        }
                    }
                }
            };
            iop emptyConsumer = iov.ˊ();
            ioj emptyAction = iov.ˊ;
            return networkRecords
                    .ॱ(onNext, emptyConsumer, emptyAction, emptyAction)
                    .ˎ(iov.ˊ(), iov.ॱ, iov.ˊ, iov.ˊ());
        }
    },

    RATING {
        @Override
        public final iok collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            // Only a RatingPayload produces a feedback record, and it is delivered before
            // returning. Any other payload delivers nothing but still returns an iog.
            if (triggerPayload.getPayload() instanceof RatingPayload) {
                RatingPayload payload = (RatingPayload) triggerPayload.getPayload();
                Object feedbackRecord = CoreMessageUtil.createFeedbackRecord(payload);
                callback.call(CoreMessageUtil.getTracedNamedResult(feedbackRecord, triggerPayload, config, sessionId));
            }
            Runnable emptyRunnable = iov.ˎ;
            ipc.ˏ(emptyRunnable, "run is null");
            return new iog(emptyRunnable);
        }
    },

    WIFI_SCAN_LIST {
        @Override
        public final iok collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                           final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config,
                           final String sessionId) {

            // Each emitted WifiScanListRecord reaches the callback on its own. CollectorController
            // builds no record for an empty scan, so none arrives here.
            inn<WifiScanListRecord> wifiScanListRecords = collectorController.observeWifiScanListRecord();
            iop<WifiScanListRecord> onNext = record ->
                    callback.call(CoreMessageUtil.getTracedNamedResult(record, triggerPayload, config, sessionId));
            iop emptyConsumer = iov.ˊ();
            ioj emptyAction = iov.ˊ;
            return wifiScanListRecords
                    .ॱ(onNext, emptyConsumer, emptyAction, emptyAction)
                    .ˎ(iov.ˊ(), iov.ॱ, iov.ˊ, iov.ˊ());
        }
    };


    abstract public iok collect(final CollectorController collectorController, final Pipeline.TriggerPayload<Object> triggerPayload,
                                final Pipeline.Callback<NamedResult<Object>> callback, final Pipeline.Config config, final String sessionId);

}
