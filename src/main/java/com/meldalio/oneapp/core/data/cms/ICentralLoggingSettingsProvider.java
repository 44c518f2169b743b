package com.meldalio.oneapp.core.data.cms;

/**
 * Provides the central logging settings of the current CMS configuration.
 */
public interface ICentralLoggingSettingsProvider {

    ICentralLoggingSettings getCentralLoggingSettings();
}
