/*
 * Turns network-change and error payloads into traced results and links them to the latest connect
 * event through an id kept in the "kpiCollector" shared preferences. A connect is reported without
 * a link id, and its own event id is then stored. Any other network change is reported with the
 * stored id, after which the stored id is replaced with null. Errors carry the stored id
 * unchanged. start must run first so mConfig is set.
 */
package de.meldalio.collect.android.collector.kpi;

import android.content.Context;

import app.core.R;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

public final class KpiCollector implements Pipeline.Collector<Object, NamedResult<Object>> {

    private Pipeline.Config mConfig;
    private final Context mContext;
    private final SharedPrefController mSharedPrefController;

    public KpiCollector(Context context) {
        mContext = context;
        mSharedPrefController = new SharedPrefController(context, "kpiCollector");
    }

    @Override
    public final void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public final void collect(Pipeline.TriggerPayload<Object> payload, Pipeline.Callback<NamedResult<Object>> callback) {
        // Payloads of any other type produce no callback.
        if (payload.getPayload() instanceof NetworkChangePayload) {
            NetworkChangePayload networkChangePayload = (NetworkChangePayload) payload.getPayload();
            // The stored id is read before setConnectEventId overwrites it, so a disconnect
            // carries the id of the connect before it.
            callback.call(CoreMessageUtil.getTracedNamedResult(CoreMapperUtil.from(networkChangePayload),
                    payload, mConfig, isConnectEvent(networkChangePayload) ? null : mSharedPrefController.getConnectEventId()));
            setConnectEventId(payload, networkChangePayload);
        }

        if (payload.getPayload() instanceof ErrorMessagePayload) {
            callback.call(CoreMessageUtil.getTracedNamedResult(CoreMapperUtil.from((ErrorMessagePayload) payload.getPayload()), payload, mConfig, mSharedPrefController.getConnectEventId()));
        }
    }

    private void setConnectEventId(Pipeline.TriggerPayload<Object> payload, NetworkChangePayload networkChangePayload) {
        // Stores this event's id for a connect, or null for any other network change, under the
        // connect_event_id key.
        mSharedPrefController.edit().putString(mContext.getString(R.string.connect_event_id), isConnectEvent(networkChangePayload) ? payload.getEventId() : null).apply();
    }

    private boolean isConnectEvent(NetworkChangePayload networkChangePayload) {
        return networkChangePayload.getConnectivityAction() == ConnectivityAction.CONNECT;
    }
}
