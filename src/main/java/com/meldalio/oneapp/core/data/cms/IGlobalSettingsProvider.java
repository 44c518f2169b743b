package com.meldalio.oneapp.core.data.cms;

/**
 * Gives the global settings of the current CMS configuration.
 */
public interface IGlobalSettingsProvider {

    IGlobalSettings getGlobalSettings();
}
