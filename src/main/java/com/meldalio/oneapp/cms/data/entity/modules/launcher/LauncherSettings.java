package com.meldalio.oneapp.cms.data.entity.modules.launcher;

import com.meldalio.oneapp.launcherinterface.cms.settings.ILauncherSettings;

/** The launcher module of the CMS configuration ("moduleMap" / "launcher"). */
public class LauncherSettings implements ILauncherSettings {
}
