package com.meldalio.oneapp.authinterface.cms;

/**
 * The sign-in methods part of the sign-in settings.
 */
public interface IMethodsSettings {

    ILoginMethods getLoginMethods();
}
