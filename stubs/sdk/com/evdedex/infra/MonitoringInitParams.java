// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

/** Monitoring is initialized with the app's install id. */
public class MonitoringInitParams {
    private final String appInstallId;

    public MonitoringInitParams(String appInstallId) {
        this.appInstallId = appInstallId;
    }

    public String getAppInstallId() {
        return appInstallId;
    }
}
