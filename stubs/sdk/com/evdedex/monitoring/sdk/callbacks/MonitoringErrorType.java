// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.monitoring.sdk.callbacks;

/** Why a monitoring request failed. */
public enum MonitoringErrorType {
    NOT_INITIALIZED, PARAMETER_MISSING, REQUEST_ERROR
}
