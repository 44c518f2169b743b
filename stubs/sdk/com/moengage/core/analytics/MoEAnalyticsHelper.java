// Stand-in for the MoEngage SDK's MoEAnalyticsHelper (no registry here serves the SDK): the members the app calls; it sends nothing.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;

/**
 * Tracks events and user attributes to MoEngage.
 */
public final class MoEAnalyticsHelper {

    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    private MoEAnalyticsHelper() {
    }

    public void trackEvent(Context context, String eventName, Properties properties) {
    }

    public void setUserAttribute(Context context, String name, Object value) {
    }

    public void setEmailId(Context context, String email) {
    }
}
