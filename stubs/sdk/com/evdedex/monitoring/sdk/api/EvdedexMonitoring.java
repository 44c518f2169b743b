// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.api;

import android.content.Context;

import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.sdk.MonitoringParams;
import com.evdedex.monitoring.sdk.callbacks.EngagementCallback;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.callbacks.SdeCallback;
import com.evdedex.monitoring.sdk.responses.EngagementDetails;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;
import com.evdedex.monitoring.sdk.responses.LPSdeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Monitoring: keeps one visitor and session for the app's run, a page id per request that has none,
 * and the engagement attributes last sent; an engagement is offered once attributes were sent.
 */
public final class EvdedexMonitoring {
    private static final String visitorId = UUID.randomUUID().toString();
    private static final String sessionId = UUID.randomUUID().toString();
    private static String lastAttributes;

    private EvdedexMonitoring() {
    }

    public static void sendSde(Context context, List<LPMonitoringIdentity> identities, MonitoringParams params, SdeCallback callback) {
        if (identities == null || identities.isEmpty()) {
            callback.onError(MonitoringErrorType.PARAMETER_MISSING, new IllegalArgumentException("no identity"));
            return;
        }
        lastAttributes = params.getEngagementAttributes() == null ? null : params.getEngagementAttributes().toString();
        callback.onSuccess(new LPSdeResponse(pageId(params), sessionId, visitorId));
    }

    public static void getEngagement(Context context, List<LPMonitoringIdentity> identities, MonitoringParams params,
            EngagementCallback callback) {
        if (identities == null || identities.isEmpty()) {
            callback.onError(MonitoringErrorType.PARAMETER_MISSING, new IllegalArgumentException("no identity"));
            return;
        }
        List<EngagementDetails> details = new ArrayList<>();
        if (lastAttributes != null) {
            details.add(new EngagementDetails(1L, 1L, "chat"));
        }
        callback.onSuccess(new LPEngagementResponse(pageId(params), sessionId, visitorId, details));
    }

    private static String pageId(MonitoringParams params) {
        return params.getPageId() == null || params.getPageId().isEmpty() ? UUID.randomUUID().toString() : params.getPageId();
    }
}
