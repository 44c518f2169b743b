package com.meldalio.oneapp.authinterface.cms;

/**
 * The sign-in settings of the CMS configuration.
 */
public interface IAuthSettings {
}
