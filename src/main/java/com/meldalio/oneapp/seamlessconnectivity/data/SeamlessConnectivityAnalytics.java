/*
 * Sends one analytics event per call, named by the page argument, with parameters that describe
 * the current seamless connectivity state. Both dependencies are injected in the constructor, so
 * sendAnalytics can be called as soon as an instance is built.
 */
package com.meldalio.oneapp.seamlessconnectivity.data;

import app.core.AnalyticsParams;
import app.core.AnalyticsUtil;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.SeamlessConnectivityComponent;
import app.core.SeamlessConnectivityData;

public class SeamlessConnectivityAnalytics {
    @Inject
    public AnalyticsUtil mAnalyticsUtil;
    @Inject
    public SeamlessConnectivityData mSeamlessConnectivityData;

    public SeamlessConnectivityAnalytics() {
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectAnalytics(this);
    }

    public final void sendAnalytics(String page) {
        AnalyticsUtil analyticsUtil = this.mAnalyticsUtil;
        AnalyticsParams params = AnalyticsParams.create();
        // Values are read from the shared data object at call time, so each event reflects its
        // state at that moment. The two booleans are turned into text; for example, true becomes
        // "true".
        params.params.put("isSCToggledOn", String.valueOf(this.mSeamlessConnectivityData.isToggledOn));
        params.params.put("isSCEligible", String.valueOf(this.mSeamlessConnectivityData.isEligible));
        // The remaining fields are put as they are, under the keys written here. Renaming a key
        // changes what the tracking side receives for that value.
        params.params.put("signalStrength", this.mSeamlessConnectivityData.signalStrength);
        params.params.put("serviceStatus", this.mSeamlessConnectivityData.serviceStatus);
        params.params.put("notworkingReason", this.mSeamlessConnectivityData.notWorkingReason);
        params.params.put("notworkingCtaLabel", this.mSeamlessConnectivityData.notWorkingCtaLabel);
        params.params.put("amountDataSavedTotal", this.mSeamlessConnectivityData.amountDataSavedTotal);
        params.params.put("unitDataSavedTotal", this.mSeamlessConnectivityData.unitDataSavedTotal);
        params.params.put("amountDataSavedCurrentMonth", this.mSeamlessConnectivityData.amountDataSavedCurrentMonth);
        params.params.put("unitDataSavedCurrentMonth", this.mSeamlessConnectivityData.unitDataSavedCurrentMonth);
        params.params.put("amountTimeSavedTotal", this.mSeamlessConnectivityData.amountTimeSavedTotal);
        params.params.put("unitTimeSavedTotal", this.mSeamlessConnectivityData.unitTimeSavedTotal);
        params.params.put("amountTimeSavedCurrentMonth", this.mSeamlessConnectivityData.amountTimeSavedCurrentMonth);
        params.params.put("unitTimeSavedCurrentMonth", this.mSeamlessConnectivityData.unitTimeSavedCurrentMonth);
        analyticsUtil.track(page, params);
    }
}
