/*
 * Prepares collected records for the pipeline by pairing each record with a schema name chosen
 * from its class and embedding a trace record under the trc key. getTracedNamedResult drives this
 * path. It resolves the schema name first, so unsupported types fail before any JSON work, and
 * then addTraceRecord round-trips the record through Gson to inject the trace. The remaining
 * helpers pull speed-test details out of untyped payloads, falling back to UNKNOWN or null, and
 * build feedback records with metadata converted from a map.
 */
package de.meldalio.collect.android.collector.common.core;

import de.meldalio.collect.android.collector.common.Utils;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;
import de.meldalio.collect.models.records.ContextRecord;
import de.meldalio.collect.models.records.FeedbackRecord;
import de.meldalio.collect.models.records.MetadataRecord;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.NetworkChangeRecord;
import de.meldalio.collect.models.records.kpi.TraceRecord;
import de.meldalio.collect.models.records.kpi.WifiErrorLogRecord;
import de.meldalio.collect.models.records.wifi.WifiRecord;
import de.meldalio.collect.models.records.wifi.WifiScanListRecord;
import de.meldalio.collect.models.triggers.RatingPayload;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class CoreMessageUtil {

    /**
     * Schema names that getMessageType pairs with each record class. The trace key is the JSON
     * property that addTraceRecord writes.
     */
    static final String CONTEXT_RECORD_SCHEMA_NAME = "dcsdkcontextrecordv5";
    static final String WIFI_RECORD_SCHEMA_NAME = "dcsdkwifirecordv3";
    static final String CELL_RECORD_SCHEMA_NAME = "dcsdkcellularrecv5";
    static final String FULL_SPEED_TEST_RECORD_SCHEMA_NAME = "dcsdkspeedtestrecv8";
    static final String HOME_NETWORK_RESULT_SCHEMA_NAME = "dcsdkhomenetworkv3";
    static final String TRACE_RECORD_SCHEMA_NAME = "dcsdktracerecordv1";
    static final String NETWORK_CHANGE_RECORD_SCHEMA_NAME = "dcsdknetchangerecv3";
    static final String FEEDBACK_RECORD_SCHEMA_NAME = "dcsdkfeedbackrecv1";
    static final String WIFI_SCAN_LIST_RECORD_SCHEMA_NAME = "dcsdkwifiscansrecv1";
    static final String WIFI_ERROR_LOG_RECORD_SCHEMA_NAME = "wifierrorlogv2";
    static final String TRACE_RECORD_KEY = "trc";

    /**
     * Throwing here makes even reflective instantiation fail, since all members are static.
     */
    private CoreMessageUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Record classes are checked in a fixed instanceof order, so an object matching several types
     * gets the name from the first branch that matches. A null message or any unlisted type throws
     * IllegalArgumentException.
     */
    static String getMessageType(Object message) {
        if (message instanceof ContextRecord) {
            return CONTEXT_RECORD_SCHEMA_NAME;
        } else if (message instanceof WifiRecord) {
            return WIFI_RECORD_SCHEMA_NAME;
        } else if (message instanceof CellularRecord) {
            return CELL_RECORD_SCHEMA_NAME;
        } else if (message instanceof SpeedTestRecord) {
            return FULL_SPEED_TEST_RECORD_SCHEMA_NAME;
        } else if (message instanceof HomeNetworkRecord) {
            return HOME_NETWORK_RESULT_SCHEMA_NAME;
        } else if (message instanceof TraceRecord) {
            return TRACE_RECORD_SCHEMA_NAME;
        } else if (message instanceof NetworkChangeRecord) {
            return NETWORK_CHANGE_RECORD_SCHEMA_NAME;
        } else if (message instanceof FeedbackRecord) {
            return FEEDBACK_RECORD_SCHEMA_NAME;
        } else if (message instanceof WifiScanListRecord) {
            return WIFI_SCAN_LIST_RECORD_SCHEMA_NAME;
        } else if (message instanceof WifiErrorLogRecord) {
            return WIFI_ERROR_LOG_RECORD_SCHEMA_NAME;
        } else {
            throw new IllegalArgumentException("unsupported message type");
        }
    }

    /**
     * Serializes the message to a JSON tree, adds the trace under trc on that same tree, then
     * deserializes it into a new instance of the message's runtime class. The trace survives only
     * if that class has a field Gson binds to trc, because Gson skips unknown keys.
     */
    private static Object addTraceRecord(Object message,
                          Pipeline.TriggerPayload<Object> triggerPayload,
                          Pipeline.Config config,
                          String type) {
        Gson json = new GsonBuilder().create();
        JsonElement jsonElement = json.toJsonTree(message);
        // Only a JsonObject can take the extra key. Any other result throws IllegalStateException.
        if (!(jsonElement instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + jsonElement);
        }
        JsonObject jsonObject = (JsonObject) jsonElement;
        // The same Gson instance serializes the trace, so it uses the same settings as the
        // message.
        JsonElement traceJson = json.toJsonTree(Utils.createTraceRecord(triggerPayload, config, type));
        // A null trace is replaced by JsonNull so the key is always written.
        if (traceJson == null) {
            traceJson = JsonNull.INSTANCE;
        }
        jsonObject.add(TRACE_RECORD_KEY, traceJson);
        // jsonObject and jsonElement are the same object, so the added key is part of what is read
        // back here.
        return json.fromJson(jsonElement, message.getClass());
    }

    /**
     * Java evaluates arguments left to right, so getMessageType rejects an unsupported message
     * before any serialization happens.
     */
    public static NamedResult<Object> getTracedNamedResult(Object message,
                                                   Pipeline.TriggerPayload<Object> triggerPayload,
                                                   Pipeline.Config config,
                                                   String type) {
        return new NamedResult<>(getMessageType(message),
                addTraceRecord(message, triggerPayload, config, type));
    }

    /**
     * A null or non-speed-test payload yields UNKNOWN. A speed-test payload's own value is
     * returned as-is, even if it is null.
     */
    public static NetworkType getNetworkTypeFromPayload(Object payload) {
        NetworkType networkType = NetworkType.UNKNOWN;
        if (payload instanceof SpeedTestPayload) {
            networkType = ((SpeedTestPayload) payload).getNetworkType();
        }
        return networkType;
    }

    /**
     * Returns the nested payload of a speed-test payload, and null for anything else, including
     * null.
     */
    public static Object getCombinedTestFromPayload(Object payload) {
        Object combinedTests = null;
        if (payload instanceof SpeedTestPayload) {
            combinedTests = ((SpeedTestPayload)payload).getPayload();
        }
        return combinedTests;
    }

    /**
     * Metadata ends up null rather than an empty list when the rating payload has no entries.
     */
    public static FeedbackRecord createFeedbackRecord(RatingPayload ratingPayload) {
        return new FeedbackRecord.Builder()
                .setRatingMin(ratingPayload.getRatingMin())
                .setRatingMax(ratingPayload.getRatingMax())
                .setRating(ratingPayload.getRating())
                .setMetadata(getMetadataRecords(ratingPayload.getMetadata()))
                .build();
    }

    /**
     * Returns null, not an empty list, for a null or empty map. Otherwise it builds one record per
     * entry in the map's iteration order, with values passed through untyped.
     */
    public static List<MetadataRecord> getMetadataRecords(Map<String, Object> map) {
        List<MetadataRecord> metadataRecords = null;
        if (map != null && !map.isEmpty()) {
            metadataRecords = new ArrayList<>();
            for(Map.Entry<String, Object> entry : map.entrySet()) {
                metadataRecords.add(new MetadataRecord(entry.getKey(), entry.getValue()));
            }
        }
        return metadataRecords;
    }
}
