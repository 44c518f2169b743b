package com.meldalio.oneapp.cmsinterface;

/**
 * Hands out the analytics settings of the current CMS configuration; null when it has none.
 */
public interface IAnalyticsSettingsProvider {

    IAnalyticsSettings provide();
}
