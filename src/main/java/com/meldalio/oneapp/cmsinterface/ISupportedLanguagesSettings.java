package com.meldalio.oneapp.cmsinterface;

/**
 * The languages the app offers, as the CMS configuration lists them.
 */
public interface ISupportedLanguagesSettings {

    String getIsoCode();

    String getName();
}
