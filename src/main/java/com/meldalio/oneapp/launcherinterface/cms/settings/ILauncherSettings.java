package com.meldalio.oneapp.launcherinterface.cms.settings;

/**
 * The launcher module's CMS settings.
 */
public interface ILauncherSettings {
}
