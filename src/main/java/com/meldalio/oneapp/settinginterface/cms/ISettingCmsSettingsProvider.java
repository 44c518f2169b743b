package com.meldalio.oneapp.settinginterface.cms;

/**
 * Hands out the setting module's CMS settings as the CMS configuration holds them at call time.
 */
public interface ISettingCmsSettingsProvider {

    ISettingCmsSettings getSettingSettings();
}
