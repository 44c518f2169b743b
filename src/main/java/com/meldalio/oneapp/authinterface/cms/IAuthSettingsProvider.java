package com.meldalio.oneapp.authinterface.cms;

/**
 * Hands out the sign-in settings of the current CMS configuration.
 */
public interface IAuthSettingsProvider {

    IAuthSettings getAuthSettings();
}
