/*
 * Gives the internal tool settings of the current CMS configuration.
 */
package com.meldalio.oneapp.core.data.cms;

public interface IInternalToolSettingsProvider {

    IInternalToolSettings getInternalToolSettings();
}
