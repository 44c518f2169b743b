// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

/** What the SDK is initialized with: the brand (account), the app id, monitoring and the result callback. */
public class InitEvdeDexProperties {
    private final String brandId;
    private final String appId;
    private final MonitoringInitParams monitoringInitParams;
    private final InitEvdeDexCallBack initCallBack;

    public InitEvdeDexProperties(String brandId, String appId, MonitoringInitParams monitoringInitParams,
            InitEvdeDexCallBack initCallBack) {
        this.brandId = brandId;
        this.appId = appId;
        this.monitoringInitParams = monitoringInitParams;
        this.initCallBack = initCallBack;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppId() {
        return appId;
    }

    public MonitoringInitParams getMonitoringInitParams() {
        return monitoringInitParams;
    }

    public InitEvdeDexCallBack getInitCallBack() {
        return initCallBack;
    }
}
