// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.callbacks;

import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;

/** The result of an engagement request. */
public interface EngagementCallback {
    void onSuccess(LPEngagementResponse data);

    void onError(MonitoringErrorType errorType, Exception e);
}
