/*
 * Declares the single call through which callers get the CMS module's settings.
 */
package com.meldalio.oneapp.cmsinterface;

public interface ICmsSettingsProvider {

    ICmsSettings getCmsSettings();
}
