package com.meldalio.oneapp.cmsinterface;

/**
 * The analytics settings of the CMS configuration: which of the optional analytics back ends
 * get the app's hits.
 */
public interface IAnalyticsSettings {

    boolean isEnabledFirebaseAnalyticsTracking();

    boolean isEnabledGoogleAnalyticsTracking();

    boolean isEnabledMoengageAnalyticsTracking();
}
