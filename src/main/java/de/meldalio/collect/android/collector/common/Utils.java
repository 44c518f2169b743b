package de.meldalio.collect.android.collector.common;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.records.kpi.TraceRecord;

/** Helpers shared by the collectors. */
public final class Utils {

    private Utils() {
    }

    /** The trace of a record: the trigger and event of its payload, the connect event it belongs to, the consent version. */
    public static TraceRecord createTraceRecord(Pipeline.TriggerPayload<?> triggerPayload, Pipeline.Config config, String connectEventId) {
        return new TraceRecord.Builder()
                .setTriggerId(triggerPayload.getTriggerId())
                .setEventId(triggerPayload.getEventId())
                .setConnectEventId(connectEventId)
                .setConsentVersion(config == null ? null : config.getString(CoreConfig.CONSENT_VERSION, null))
                .build();
    }
}
