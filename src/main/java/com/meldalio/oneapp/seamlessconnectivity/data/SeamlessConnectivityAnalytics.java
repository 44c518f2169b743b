package com.meldalio.oneapp.seamlessconnectivity.data;

import app.core.AnalyticsParams;
import app.core.AnalyticsUtil;
import app.core.ServiceLocator;
import javax.inject.Inject;
import o.SeamlessConnectivityComponent;
import o.SeamlessConnectivityData;

/**
 * Sends a snapshot of SeamlessConnectivityData to analytics under the page name given.
 */
public class SeamlessConnectivityAnalytics {
    @Inject
    public AnalyticsUtil mAnalyticsUtil;
    @Inject
    public SeamlessConnectivityData mSeamlessConnectivityData;

    /**
     * Both injected fields are set here, so sendAnalytics can read them right after construction.
     */
    public SeamlessConnectivityAnalytics() {
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectAnalytics(this);
    }

    public final void sendAnalytics(String page) {
        AnalyticsUtil analyticsUtil = this.mAnalyticsUtil;
        AnalyticsParams params = AnalyticsParams.getInstance();
        // The two flags go out as "true" or "false". All other fields are passed as they are.
        params.values.put("isSCToggledOn", String.valueOf(this.mSeamlessConnectivityData.isToggledOn));
        params.values.put("isSCEligible", String.valueOf(this.mSeamlessConnectivityData.isEligible));
        params.values.put("signalStrength", this.mSeamlessConnectivityData.signalStrength);
        params.values.put("serviceStatus", this.mSeamlessConnectivityData.serviceStatus);
        // These key strings are what tracking receives. Changing their spelling changes the
        // reported keys.
        params.values.put("notworkingReason", this.mSeamlessConnectivityData.notWorkingReason);
        params.values.put("notworkingCtaLabel", this.mSeamlessConnectivityData.notWorkingCtaLabel);
        params.values.put("amountDataSavedTotal", this.mSeamlessConnectivityData.amountDataSavedTotal);
        params.values.put("unitDataSavedTotal", this.mSeamlessConnectivityData.unitDataSavedTotal);
        params.values.put("amountDataSavedCurrentMonth", this.mSeamlessConnectivityData.amountDataSavedCurrentMonth);
        params.values.put("unitDataSavedCurrentMonth", this.mSeamlessConnectivityData.unitDataSavedCurrentMonth);
        params.values.put("amountTimeSavedTotal", this.mSeamlessConnectivityData.amountTimeSavedTotal);
        params.values.put("unitTimeSavedTotal", this.mSeamlessConnectivityData.unitTimeSavedTotal);
        params.values.put("amountTimeSavedCurrentMonth", this.mSeamlessConnectivityData.amountTimeSavedCurrentMonth);
        params.values.put("unitTimeSavedCurrentMonth", this.mSeamlessConnectivityData.unitTimeSavedCurrentMonth);
        analyticsUtil.track(page, params);
    }
}
