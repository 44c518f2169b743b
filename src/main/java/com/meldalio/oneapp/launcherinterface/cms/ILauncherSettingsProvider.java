/*
 * Gives access to the launcher's CMS settings through a single getter.
 */
package com.meldalio.oneapp.launcherinterface.cms;

import com.meldalio.oneapp.launcherinterface.cms.settings.ILauncherSettings;

public interface ILauncherSettingsProvider {

    ILauncherSettings getLauncherSettings();
}
